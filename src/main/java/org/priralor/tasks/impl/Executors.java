/*
 * Holds three process-wide executors, created once in a static singleton: a background thread
 * pool, one that runs work on the caller's thread, and one that posts work to the Android main
 * thread. The static accessors always return these same instances.
 */
package org.priralor.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池组
 * @see Executor
 */
public final class Executors {

    private static final Executors INSTANCE = new Executors();
    private final ExecutorService mBackground;
    private final Executor mImmediate;
    private final Executor mUiThread;

    private Executors() {
        mBackground = createThreadPoolExecutor();
        mImmediate = new ImmediateExecutor();
        mUiThread = new UIThreadExecutor();
    }

    /**
     * 获得后台线程池
     * @return 后台线程池
     */
    public static ExecutorService background() {
        return INSTANCE.mBackground;
    }

    /**
     * 获得在当前线程直接执行的执行器
     * @return 当前线程执行器
     */
    public static Executor immediate() {
        return INSTANCE.mImmediate;
    }

    /**
     * 获得主线程执行器
     * @return 主线程执行器
     */
    public static Executor uiThread() {
        return INSTANCE.mUiThread;
    }


    private ExecutorService createThreadPoolExecutor() {
        // With 4 processors the core size is 5 and the maximum 9. Because of the timeout flag set
        // below, the one-second keep-alive applies to core threads too, so an idle pool can shrink
        // to no threads.
        int processors = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(processors + 1,
                processors * 2 + 1, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    private final static class UIThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The command is queued on the main looper and runs later, even when execute is called
            // from the main thread.
            handler.post(command);
        }
    }

    private final static class ImmediateExecutor implements  Executor{

        @Override
        public final void execute(Runnable command) {
            // Runs on the calling thread before execute returns.
            command.run();
        }
    }
}
