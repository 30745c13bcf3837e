package com.sina.snbaselib.threadpool.service;

/**
 * Description: 按名字查到的服务
 */
public class ServiceHandle {
}
