/*
 * Contract for a cancellable fetch step whose FetchCallback reports loaded data, a failure, or a
 * request to reschedule back to whoever started the load.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface ResourceFetcher {

    interface FetchCallback {
        /**
         * 数据加载完成时回调
         */
        void onDataReady(Transformation sourceKey, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, Transformation alternateKey);

        /**
         * 数据加载失败时回调
         */
        void onLoadFailed(Transformation attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        /**
         * 请求重新调度加载
         */
        void onReschedule();
    }

    void cancel();

    boolean isCancelled();
}
