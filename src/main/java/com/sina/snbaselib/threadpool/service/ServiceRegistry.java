package com.sina.snbaselib.threadpool.service;

/**
 * Description: 服务注册表
 */
public class ServiceRegistry {
    /**
     * Nothing registers a service, so every name is unknown and gives null.
     */
    public ServiceHandle getService(String name) {
        return null;
    }
}
