/*
 * Buffers log messages and writes them to daily files on one background HandlerThread, while also
 * echoing them to logcat. debug and error only post a runnable. On the IO thread each entry is
 * added to pendingLogs, and when shouldSync agrees the list is swapped for a new one and the old
 * list goes to writeToFile. flush forces that swap. Output depends on AppContext's LogSwitch, so
 * AppContext.init must run before logging.
 */
package com.sina.snbaselib.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.sina.snbaselib.AppContext;
import com.sina.snbaselib.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 日志相关操作类，主要是将日志存入文件和定时写入文件操作，同步的时间是10S 或者日志条数超过200条
 *
 */
public class Logger {
    public static String TAG = "SinaLog";
    /**
     * Read and replaced only inside runnables on the IO thread, so a swap never races with an add.
     */
    private static List<LogEntry> pendingLogs = new LinkedList<LogEntry>();
    /**
     * Both formats are used only inside writeToFile on the IO thread, which matters because
     * SimpleDateFormat is not thread-safe.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss.SSS]: ", Locale.getDefault());
    private static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Cached log directory; it stays null, and is looked up again, while storage is unmounted or
     * no context is set.
     */
    private static File currentFile = null;
    /**
     * Starts at zero, so the first entry ever enqueued triggers a write.
     */
    private static long lastSyncTime;

    //一般用来做高频率点位或者debug用来记录一个字符串
    public static void debug(String message) {
        try {
            if (isLogcatEnabled()) {
                Log.d(TAG, getLogPrefix() + message);
            }

            if (isFileLogEnabled()) {
                enqueue(LogLevel.d, null, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //不带异常信息的错误记录
    public static void info(String message) {
        // Logs at error level, to logcat and to the file queue, with no throwable.
        error(null, message);
    }

    //一般用来做异常信息记录
    public static void error(Throwable throwable, String message) {
        try {
            // error writes to logcat whatever the switches say; enqueue still checks the file
            // switch.
            Log.e(TAG, getLogPrefix() + message, throwable);
            enqueue(LogLevel.e, throwable, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isLogcatEnabled() {
        // isEnabled turns logcat output on by itself; when it is false, isLogcatEnabled decides.
        return AppContext.getInstance().getLogSwitch().isEnabled() || AppContext.getInstance().getLogSwitch().isLogcatEnabled();
    }

    private static boolean isFileLogEnabled() {
        return AppContext.getInstance().getLogSwitch().isEnabled() || AppContext.getInstance().getLogSwitch().isFileLogEnabled();
    }

    /**
     * 是否需要将队列中的对象 写到文件中
     *
     * @return 是否需要同步
     */
    private static boolean shouldSync() {
        long currentTime = System.currentTimeMillis();
        long delayTime = currentTime - lastSyncTime;
        Log.d(TAG, "isNeedSync mLogList.size() = " + pendingLogs.size() + ";delayTime = " + delayTime);
        // Example: with 150 entries queued and 4 s since the last write this returns false; the
        // 200th entry, or any entry arriving 10 s or more after the last write, returns true and
        // resets the clock.
        if (pendingLogs.size() < 200 && delayTime < 10 * 1000) {
            return false;
        }
        lastSyncTime = currentTime;
        return true;
    }

    public static void flush() {
        // The swap runs on the IO thread, after the entries logged before this call were added.
        IoThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                //把日志缓存复制，然后清空存日志到文件的队列
                List<LogEntry> tempLogs = pendingLogs;
                // A fresh list lets entries posted later pile up while the old list is being
                // written.
                pendingLogs = new ArrayList<>();
                writeToFile(tempLogs);
            }
        });
    }

    public static File getLogDir() {
        if (currentFile == null) {
            synchronized (Logger.class) {
                if (currentFile == null) {
                    try {
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            Context context = AppContext.getInstance().getContext();
                            if (context != null) {
                                // Uses the app-specific external files directory named .log.
                                currentFile = context.getExternalFilesDir(".log");
                            }
                        } else {
                            Log.e(TAG, "sdcard not mounted");
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return currentFile;
    }

    private static String getLogPrefix() {
        return "";
    }

    /**
     * synchronized covers only the switch check and the post; the list itself is changed only on
     * the IO thread.
     */
    private static synchronized void enqueue(final LogLevel level, final Throwable t, final String message) {
        // 如果文件日志不可用,直接丢弃
        if (!isFileLogEnabled()) {
            return;
        }

        IoThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                //把日志对象创建起来
                LogEntry entry = new LogEntry(level, message, t);
                //把日志对象放到缓存队列中
                pendingLogs.add(entry);
                //检查是否需要同步
                boolean needSync = shouldSync();
                if (!needSync) return;
                //copy缓存队列对象 然后把它置空
                List<LogEntry> tempLogs = pendingLogs;
                pendingLogs = new ArrayList<>();
                //存储日志到文件
                writeToFile(tempLogs);
            }
        });
    }

    private static void writeToFile(List<LogEntry> entryList) {
        // Nothing is written for empty input, such as a flush with no pending entries.
        if (entryList == null || entryList.isEmpty()) return;
        FileWriter fileWriter = null;
        BufferedWriter writer = null;
        try {
            File logDirectory = getLogDir();
            if (logDirectory == null) {
                Log.e(TAG, "saveToFile logDirectory is null");
                return;
            }
            Date now = new Date(System.currentTimeMillis());
            // One base file per day, named through fileNameFormat.
            String logFileBaseName = "log_" + fileNameFormat.format(now) + ".log";
            File destFile = new File(logDirectory, logFileBaseName);
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            int i = 1;

            // Rolls over while the file is larger than 512 KiB: log_<day>.log, then
            // log_<day>_1.log, _2 and so on, stopping at the first file at or under the limit,
            // which is created first if missing.
            while (FileUtils.getFileSize(destFile) > 1024 * 512) {
                String sureFileName = logFileBaseName.replace(".log", "_" + i++ + ".log");
                destFile = new File(logDirectory, sureFileName);
                if (!destFile.exists()) {
                    destFile.createNewFile();
                }
            }

            // Append mode keeps earlier entries in the chosen file.
            fileWriter = new FileWriter(destFile, true);
            writer = new BufferedWriter(fileWriter, 2048);

            for (LogEntry entry : entryList) {
                // Every entry in one batch gets the time of this write, not the time of its
                // original call.
                writer.write(timeFormat.format(now));
                writer.write(entry.message);

                if (entry.throwable != null) {
                    writer.write("\r\n");
                    // The stack trace follows the message on its own line.
                    writer.write("Throwable info: " + Log.getStackTraceString(entry.throwable));
                }
                writer.write("\r\n");
            }
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(writer);
            FileUtils.closeQuietly(fileWriter);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // 尝试将所有缓存的log写入文件并退出IO线程
        flush();
        IoThread.getInstance().quit();
    }

    private static class LogEntry {
        public LogEntry(LogLevel level, String message, Throwable t) {
            throwable = t;
            // A null message is stored as the text null so that writeToFile can write it.
            this.message = message == null ? "null" : message;
        }

        public final String message;
        public final Throwable throwable;
    }

    /**
     * Single background HandlerThread that runs all log runnables in the order they were posted.
     * It is created and started on the first getInstance call.
     */
    private static class IoThread {
        public static IoThread getInstance() {
            return InstanceHolder.INSTANCE;
        }

        private HandlerThread thread;
        private Handler handler;

        private IoThread() {
            thread = new HandlerThread("LogIoTask");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        private static class InstanceHolder {
            public static IoThread INSTANCE = new IoThread();
        }

        public void post(Runnable r) {
            handler.post(r);
        }

        public void quit() {
            thread.quit();
        }
    }

    public enum LogLevel {
        v("VERBOSE"), d("DEBUG"), i("INFO"), w("WARN"), e("ERROR"), a("ASSERT");

        LogLevel(String value) {
        }
    }

}
