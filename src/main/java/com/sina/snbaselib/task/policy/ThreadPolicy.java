package com.sina.snbaselib.task.policy;

/**
 * Description: 线程策略
 */
public class ThreadPolicy {
}
