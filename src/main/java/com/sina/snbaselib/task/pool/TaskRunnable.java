/*
 * Pairs a task with a name and its poster; run just calls the wrapped task on the current thread.
 */
package com.sina.snbaselib.task.pool;

/**
 * Description: 带名字和提交者信息的任务
 */
public class TaskRunnable implements Runnable {
    private final String name;
    /**
     * Who posted the task, as given by CallerInfo.
     */
    private final String dispatcher;
    private final Runnable runnable;

    public TaskRunnable(String name, String dispatcher, Runnable runnable) {
        this.name = name;
        this.dispatcher = dispatcher;
        this.runnable = runnable;
    }

    public String getName() {
        return name;
    }

    @Override
    public void run() {
        // An exception from the wrapped task passes straight out of run.
        runnable.run();
    }
}
