/*
 * Runs background work on one process-wide fixed thread pool that is created lazily. getInstance
 * uses double-checked locking on a volatile field, so only one pool is built even when several
 * threads make the first call at the same time.
 */
package com.yang.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public final class ThreadPoolUtil {

    private static volatile ThreadPoolUtil instance;
    private final ExecutorService mExecutor;

    private ThreadPoolUtil() {
        // 守护线程，不阻止进程退出
        mExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
            Thread thread = new Thread(r, "ThreadPoolUtil");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ThreadPoolUtil getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolUtil.class) {
                if (instance == null) {
                    instance = new ThreadPoolUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 在子线程执行
     */
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
