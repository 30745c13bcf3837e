/*
 * Process-wide entry point that forwards TaskRunnables to one TaskPool and looks up services in
 * one ServiceRegistry, both built in the constructor. getInstance returns a lazily created shared
 * instance, though the public constructor also allows separate instances, each with its own pool
 * and registry.
 */
package com.sina.snbaselib.task;

import android.text.TextUtils;

import com.sina.snbaselib.task.log.ThreadLog;
import com.sina.snbaselib.task.pool.TaskPool;
import com.sina.snbaselib.task.pool.TaskRunnable;
import com.sina.snbaselib.threadpool.service.ServiceHandle;
import com.sina.snbaselib.threadpool.service.ServiceRegistry;

/**
 * Description: 任务管理
 */
public class TaskManager {
    private TaskPool mPool;
    private ServiceRegistry mRegistry;

    public static TaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static TaskManager INSTANCE = new TaskManager();
    }

    public TaskManager() {
        mPool = new TaskPool();
        mRegistry = new ServiceRegistry();
    }


    public void execute(TaskRunnable runnable) {
        if (mPool == null) {
            ThreadLog.log("mPool is null!!!");
            return;
        }
        // Null runnables and runnables with an empty name are logged through ThreadLog and
        // dropped.
        if (runnable == null || TextUtils.isEmpty(runnable.getName())) {
            ThreadLog.log("runnable is null!!!");
            return;
        }
        mPool.submit(runnable);
    }


    public ServiceHandle getServiceByName(String serviceName) {
        return mRegistry.getService(serviceName);
    }
}
