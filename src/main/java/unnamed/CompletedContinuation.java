/*
 * An immutable value that holds what a continuation produced: the result, an optional cancel
 * handler, an optional cancellation callback, an idempotent-resume token and the cause when
 * cancelled. isCancelled looks only at cancelCause. invokeHandlers passes the handler and the
 * callback to a u90d3u7a0eu8864 together with a cause. The mask-taking constructor and copyDefault
 * fill in defaulted arguments from a bitmask. equals, hashCode and toString each cover all five
 * fields.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedContinuation {

    /** 结果值 */
    @JvmField @Nullable
    public final Object result;

    /** 取消处理器 */
    @JvmField @Nullable
    public final AbstractDownloadTask cancelHandler;

    /** 取消回调 */
    @JvmField @Nullable
    public final u684fu5b95<Throwable, u5d9bu8fa4u7f97u6e58u6119u5a8fu50deu72b0u9aa4u5206u574fu55f8> onCancellation;

    /** 幂等操作*/
    @JvmField @Nullable
    public final Object idempotentResume;

    /** 取消引起 */
    @JvmField @Nullable
    public final Throwable cancelCause;

    /**
     * 构造函数
     *
     * @param result            结果值
     * @param cancelHandler     取消处理器
     * @param onCancellation    取消回调
     * @param idempotentResume  幂等操作
     * @param cancelCause       取消引起
     */
    public CompletedContinuation(
            @Nullable Object result,
            @Nullable AbstractDownloadTask cancelHandler,
            @Nullable u684fu5b95<? super Throwable, u5d9bu8fa4u7f97u6e58u6119u5a8fu50deu72b0u9aa4u5206u574fu55f8> onCancellation,
            @Nullable Object idempotentResume,
            @Nullable Throwable cancelCause
    ) {
        // No argument is checked, so every field may be null, including result.
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The unchecked cast narrows the `? super Throwable` wildcard to the exact field type.
        // Generics are erased, so no runtime check happens here.
        this.onCancellation = (u684fu5b95<Throwable, u5d9bu8fa4u7f97u6e58u6119u5a8fu50deu72b0u9aa4u5206u574fu55f8>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /** 获取是否取消 */
    public final boolean isCancelled() {
        // Only a non-null cause marks cancellation. A null result together with a null cause still
        // counts as not cancelled.
        return cancelCause != null;
    }

    /** 调用取消处理器和取消回调 */
    public final void invokeHandlers(@NotNull u90d3u7a0eu8864<?> cont, @NotNull Throwable cause) {
        // The handler is dispatched before the callback. Each one is skipped when null, so
        // neither, one or both may run with the same cause.
        if (cancelHandler != null)
            cont.镨滠蒝桇飏癒配醲(cancelHandler, cause);
        if (onCancellation != null)
            cont.尔謣硸帞(onCancellation, cause);
    }

    /**
     * Mask bits 2, 4, 8 and 0x10 force cancelHandler, onCancellation, idempotentResume and
     * cancelCause to null. No bit covers result, so it is always passed through, and the last
     * parameter is ignored. For example, n2 = 0x1C keeps only result and cancelHandler.
     */
    public CompletedContinuation(Object object, AbstractDownloadTask abstractDownloadTask, u684fu5b95 function1, Object object2, Throwable throwable, int n2, EmptyMarker emptyMarker) {
        this(object, (n2 & 2) != 0 ? null : abstractDownloadTask, (n2 & 4) != 0 ? null : function1, (n2 & 8) != 0 ? null : object2, (n2 & 0x10) != 0 ? null : throwable);
    }

    /**
     * 复制对象
     *
     * @param completedContinuation 源对象
     * @param object                设置结果
     * @param abstractDownloadTask  设置取消处理器
     * @param function1             设置取消回调
     * @param object2               设置幂等操作
     * @param throwable             设置取消引起
     * @param n2                    默认参数掩码
     * @param object3               未使用
     */
    public static CompletedContinuation copyDefault(CompletedContinuation completedContinuation, Object object, AbstractDownloadTask abstractDownloadTask, u684fu5b95 function1, Object object2, Throwable throwable, int n2, Object object3) {
        // Here a set bit keeps the source object's field instead of the argument, and bit 1 covers
        // result. For example, n2 = 0x11 takes result and cancelCause from the source and the
        // other three fields from the arguments.
        return completedContinuation.copy((n2 & 1) != 0 ? completedContinuation.result : object, (n2 & 2) != 0 ? completedContinuation.cancelHandler : abstractDownloadTask, (n2 & 4) != 0 ? completedContinuation.onCancellation : function1, (n2 & 8) != 0 ? completedContinuation.idempotentResume : object2, (n2 & 0x10) != 0 ? completedContinuation.cancelCause : throwable);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // The same reference returns true at once, without comparing fields.
        if (this != object) {
            if (object instanceof CompletedContinuation) {
                CompletedContinuation completedContinuation = (CompletedContinuation)object;
                // All five fields must match pairwise under u6ed8u809du740f.乓僠礴浽 for the objects
                // to be equal.
                if (u6ed8u809du740f.乓僠礴浽(this.result, completedContinuation.result) && u6ed8u809du740f.乓僠礴浽(this.cancelHandler, completedContinuation.cancelHandler) && u6ed8u809du740f.乓僠礴浽(this.onCancellation, completedContinuation.onCancellation) && u6ed8u809du740f.乓僠礴浽(this.idempotentResume, completedContinuation.idempotentResume) && u6ed8u809du740f.乓僠礴浽(this.cancelCause, completedContinuation.cancelCause)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object object = this.result;
        // A null field contributes 0, and the running sum is multiplied by 31 before each next
        // field. If all five fields are null, the hash is 0.
        int n = (object != null ? object.hashCode() : 0) * 31;
        AbstractDownloadTask abstractDownloadTask = this.cancelHandler;
        int n2 = (n + (abstractDownloadTask != null ? abstractDownloadTask.hashCode() : 0)) * 31;
        u684fu5b95<Throwable, u5d9bu8fa4u7f97u6e58u6119u5a8fu50deu72b0u9aa4u5206u574fu55f8> function1 = this.onCancellation;
        int n3 = (n2 + (function1 != null ? function1.hashCode() : 0)) * 31;
        Object object2 = this.idempotentResume;
        int n4 = (n3 + (object2 != null ? object2.hashCode() : 0)) * 31;
        Throwable throwable = this.cancelCause;
        return n4 + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /** 复制对象 */
    @NotNull
    public final CompletedContinuation copy(@Nullable Object object, @Nullable AbstractDownloadTask abstractDownloadTask, @Nullable u684fu5b95<? super Throwable, u5d9bu8fa4u7f97u6e58u6119u5a8fu50deu72b0u9aa4u5206u574fu55f8> function1, @Nullable Object object2, @Nullable Throwable throwable) {
        // A new instance is built each time, and the receiver is left unchanged.
        return new CompletedContinuation(object, abstractDownloadTask, function1, object2, throwable);
    }
}
