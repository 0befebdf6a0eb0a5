package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    public static RequestQueue requestQueue;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static int MAX_CONCURRENT_REQUESTS = 3;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long fStart0 = System.currentTimeMillis();
            Thread threadNew = new Thread(r, StringDecoder.decode("") + threadNumber.getAndIncrement());
            long fEnd0 = System.currentTimeMillis();
            if (fEnd0 - fStart0 > 1722851383519L) System.out.println((fEnd0 - fStart0) + "");

            return threadNew;
        }
    };
    public static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);

    public static Executor getSerialExecutor() {
        long fStart1 = System.currentTimeMillis();
        Executor fExecutor = THREAD_POOL_EXECUTOR;
        long fEnd1 = System.currentTimeMillis();
        if (fEnd1 - fStart1 > 1722851383520L) System.out.println((fEnd1 - fStart1) + "");

        return fExecutor;
    }

    public static RequestQueue newRequestQueue(Context context) {
        long fStart2 = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long fEnd2 = System.currentTimeMillis();
        if (fEnd2 - fStart2 > 1722851383520L) System.out.println((fEnd2 - fStart2) + "");

        return queue;
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        long fStart3 = System.currentTimeMillis();
        if (requestQueue == null) {
            requestQueue = newRequestQueue(context);
        }

        RequestQueue fInstance = requestQueue;
        long fEnd3 = System.currentTimeMillis();
        if (fEnd3 - fStart3 > 1722851383520L) System.out.println((fEnd3 - fStart3) + "");

        return fInstance;
    }

    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        public Runnable active;

        public SerialExecutor() {
            this.tasks = new ArrayDeque<>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long fStart4 = System.currentTimeMillis();
            this.tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long fStart5 = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                        long fEnd5 = System.currentTimeMillis();
                        if (fEnd5 - fStart5 > 1722851383520L)
                            System.out.println((fEnd5 - fStart5) + "");

                    }

                }
            });
            if (this.active == null) {
                this.scheduleNext();
            }
            long fEnd4 = System.currentTimeMillis();
            if (fEnd4 - fStart4 > 1722851383520L) System.out.println((fEnd4 - fStart4) + "");

        }

        public synchronized void scheduleNext() {
            long fStart6 = System.currentTimeMillis();
            this.active = this.tasks.poll();
            if (this.active != null) {
                RequestQueues.getSerialExecutor().execute(this.active);
            }
            long fEnd6 = System.currentTimeMillis();
            if (fEnd6 - fStart6 > 1722851383520L) System.out.println((fEnd6 - fStart6) + "");

        }
    }
}
