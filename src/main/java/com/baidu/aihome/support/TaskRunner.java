package com.baidu.aihome.support;

import java.util.concurrent.Executor;

/**
 * Runs background tasks on the executor set, or on a new thread each where none is set.
 */
public class TaskRunner {
    private static volatile Executor executor;

    public static void setExecutor(Executor executor) {
        TaskRunner.executor = executor;
    }

    // priority is a java.lang.Thread priority, applied to the thread that runs the task.
    public static void runWithPriority(final int priority, final Runnable task) {
        Runnable prioritized = new Runnable() {
            @Override
            public void run() {
                // On a pooled thread the priority stays after the task ends, so later tasks on
                // that thread inherit it unless they set their own.
                Thread.currentThread().setPriority(priority);
                task.run();
            }
        };
        Executor current = executor;
        if (current != null) {
            current.execute(prioritized);
        } else {
            // With no executor each call starts its own thread, and nothing bounds how many run at
            // once.
            new Thread(prioritized, "TaskRunner").start();
        }
    }
}
