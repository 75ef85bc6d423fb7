/*
 * Runs tasks on at most four daemon threads, named TaskPool-1, TaskPool-2 and so on, taken from an
 * unbounded queue.
 */
package com.baidu.aihome.support;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pooled executor of the main process; idle threads end after 30 s.
 */
public class ThreadPoolTaskExecutor extends ThreadPoolExecutor {
    /**
     * Static, so thread numbers keep rising across every pool made in the process.
     */
    private static final AtomicInteger count = new AtomicInteger();

    public ThreadPoolTaskExecutor() {
        // With an unbounded queue the pool never grows past four; extra tasks wait instead of
        // being refused.
        super(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TaskPool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Core and maximum sizes are equal, so the 30 s keep-alive takes effect only through this
        // call.
        allowCoreThreadTimeOut(true);
    }
}
