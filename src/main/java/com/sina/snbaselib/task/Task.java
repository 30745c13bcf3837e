/*
 * Wraps a Runnable in a TaskRunnable tagged with a pool name and a dispatcher name, then hands it
 * to the TaskManager singleton on post. The public constructor always chooses the default-priority
 * pool and takes the dispatcher name from CallerInfo.
 */
package com.sina.snbaselib.task;

import android.text.TextUtils;

import com.sina.snbaselib.task.pool.TaskRunnable;
import com.sina.snbaselib.task.util.CallerInfo;

/**
 * Description: 默认以普通优先级提交任务
 */
public class Task {
    private TaskRunnable runnableHolder;
    public Task(Runnable task) {
        prepare(task, null, false);
    }

    private void prepare(Runnable runnable, String name, boolean isHighPriority) {
        // A null runnable leaves runnableHolder null, so post does nothing.
        if (runnable == null) {
            return;
        }
        String dispatcher = name;
        if (TextUtils.isEmpty(dispatcher)) {
            dispatcher = CallerInfo.getCallerName(3);
        }
        runnableHolder = isHighPriority ? new TaskRunnable("SNTHREAD_HIGH", dispatcher, runnable) : new TaskRunnable("SNTHREAD_DEFAULT", dispatcher, runnable);
    }

    /**
     * Fun: 把任务交给{@link TaskManager}执行
     */
    public void post() {
        if (runnableHolder != null) {
            TaskManager.getInstance().execute(runnableHolder);
        }
    }
}
