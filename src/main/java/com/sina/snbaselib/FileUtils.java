/*
 * File helpers used by the log code. They are a cached cache-directory lookup that needs
 * AppContext to hold a context, a byte-size query that Logger uses to roll over log files, and a
 * close that swallows errors.
 */
package com.sina.snbaselib;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
    static private File cacheDir = null;

    /**
     * 得到缓存目录
     * 如果sdcard可用,得到sdcard上的缓存目录
     * 否则使用应用内部的缓存目录
     */
    public static File getCacheDir() {
        Context context = AppContext.getInstance().getContext();
        // Before AppContext.init there is no context, so null is returned and nothing is cached.
        if (context == null) return null;
        if (cacheDir == null) {
            synchronized (FileUtils.class) {
                // Double-checked lock: the directory is resolved once and then reused by every
                // later call.
                if (cacheDir == null) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        try {
                            // External cache is preferred when storage is mounted; a null result
                            // or an exception falls back to the internal cache below.
                            cacheDir = context.getExternalCacheDir();
                        } catch (Exception e) {
                        }
                    }
                    if (cacheDir == null) {
                        cacheDir = context.getCacheDir();
                    }
                }
            }
        }
        return cacheDir;
    }

    /**
     * 获得指定文件的byte大小, 文件不存在时尝试创建它
     */
    public static long getFileSize(File file) {
        long size = 0L;
        if (null != file && file.isFile() && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available on a freshly opened file stream gives the remaining byte count, which
                // is used here as the file size.
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fis);
            }
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("获取文件大小", "文件不存在!");
        }
        // Stays 0 when the file was missing or the read failed.
        return size;
    }

    /**
     * 安静地关闭{@link Closeable }, 不抛出异常
     *
     * @param closeable 为null时直接忽略
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
