/*
 * Tests Logger's file output under Robolectric. A log call only queues an entry; the file is
 * written on the thread named LogIoTask, which idleIo runs. Entries are written either by flush or
 * when a batch reaches 200 entries. The daily file is named log_<yyyy-MM-dd>.log, and once that
 * file is over 512 KiB, new entries go to log_<day>_1.log.
 */
package com.sina.snbaselib.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sina.snbaselib.AppContext;
import com.sina.snbaselib.config.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private File dir;
    private String day;

    @Before
    public void setUp() {
        // Logger keeps its batch, directory and sync time in static fields from earlier tests:
        // hand over the old batch, then start a fresh 10 s window in this test's directory.
        Logger.flush();
        // Running the IO thread here makes the previous test's batch reach its own directory
        // before the static fields are reset.
        idleIo();
        ReflectionHelpers.setStaticField(Logger.class, "currentFile", null);
        ReflectionHelpers.setStaticField(Logger.class, "lastSyncTime", System.currentTimeMillis());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Settings2.debug = true;
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(".log");
        // The date is formatted with the default locale and the current time, matching the daily
        // file name the tests read.
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }

    @After
    public void tearDown() {
        Settings2.debug = false;
    }

    @Test
    public void flushWritesTodaysFile() throws Exception {
        Logger.info("hello file");
        Logger.flush();
        idleIo();
        assertTrue(read("log_" + day + ".log").contains("hello file"));
    }

    @Test
    public void fileOver512KiBRollsOver() throws Exception {
        RandomAccessFile full = new RandomAccessFile(new File(dir, "log_" + day + ".log"), "rw");
        // The length is 524289 bytes, one byte over 512 KiB, so the next write must roll over to
        // the next file.
        full.setLength(512 * 1024 + 1);
        full.close();
        Logger.info("rolled");
        Logger.flush();
        idleIo();
        assertTrue(read("log_" + day + "_1.log").contains("rolled"));
        // The oversized file keeps its exact length, which shows that nothing was appended to it.
        assertEquals(512 * 1024 + 1, new File(dir, "log_" + day + ".log").length());
    }

    @Test
    public void batchWaitsFor200EntriesOrFlush() throws Exception {
        // i runs from 1 to 199, so the batch holds one entry fewer than the 200 that trigger a
        // write.
        for (int i = 1; i < 200; i++) {
            Logger.info("entry " + i + ";");
        }
        idleIo();
        assertFalse(read("log_" + day + ".log").contains("entry 1;"));
        // The 200th entry completes the batch, which is written without a flush.
        Logger.info("entry 200;");
        idleIo();
        assertTrue(read("log_" + day + ".log").contains("entry 1;"));
        // The late entry starts a new batch, which waits until the flush below.
        Logger.info("late;");
        idleIo();
        assertFalse(read("log_" + day + ".log").contains("late;"));
        Logger.flush();
        idleIo();
        assertTrue(read("log_" + day + ".log").contains("late;"));
    }

    /**
     * Waits until Logger's IO thread has run everything posted so far.
     */
    private static void idleIo() {
        // The looper is found by its thread's name; if no such thread exists yet, nothing runs.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("LogIoTask".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
    }

    private String read(String name) throws Exception {
        File file = new File(dir, name);
        // A missing file reads as an empty string, so the assertFalse checks hold before anything
        // has been written.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }
}
