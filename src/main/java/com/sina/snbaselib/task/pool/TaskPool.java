package com.sina.snbaselib.task.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 线程池, 执行提交的任务
 */
public class TaskPool {
    /**
     * Threads are made as needed and end after 60 s idle.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Runs the runnable on a pool thread. An exception it throws is not caught here.
     */
    public void submit(TaskRunnable runnable) {
        executor.execute(runnable);
    }
}
