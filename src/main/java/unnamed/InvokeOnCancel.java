/*
 * Wraps a cancellation callback: invoke casts its argument to Throwable and passes it through
 * onCancellation to the handler, which may receive null. toString shows the handler's class name
 * and this object's hex address.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancel extends AbstractDownloadTask {
    public final Function1<? super Throwable, Unit> handler;

    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> block) {
        this.handler = block;
    }

    @Override
    public Object invoke(Object throwable) {
        // Any argument that is not a Throwable or null causes a ClassCastException here.
        this.onCancellation((Throwable) throwable);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCancel[" + DebugUtils.getClassName(this.handler) + '@' + DebugUtils.getHexAddress(this) + ']';
    }

    @Override
    public void onCancellation(@Nullable Throwable cause) {
        this.handler.invoke(cause);
    }
}
