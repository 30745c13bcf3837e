package com.sina.snbaselib.threadpool.service;

/**
 * Description: 后台服务
 */
public class SNIntentService {
}
