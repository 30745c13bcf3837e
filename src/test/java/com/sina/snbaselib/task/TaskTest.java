/*
 * Checks that a posted Task runs its runnable on the pool within five seconds, and that a Task
 * with a null runnable, a null execute and a TaskRunnable with an empty name are never run. The
 * second test waits 200 ms for the latch and then expects two lines under ThreadLog.TAG.
 */
package com.sina.snbaselib.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sina.snbaselib.task.log.ThreadLog;
import com.sina.snbaselib.task.pool.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Test
    public void postedTaskRunsOnPool() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        new Task(latch::countDown).post();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void nullRunnableAndEmptyNameAreDropped() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        new Task(null).post();
        TaskManager.getInstance().execute(null);
        TaskManager.getInstance().execute(new TaskRunnable("", "TaskTest", latch::countDown));
        // The latch is only counted down by the empty-name runnable, so staying at 1 after 200 ms
        // shows that it was not run.
        assertFalse(latch.await(200, TimeUnit.MILLISECONDS));
        assertEquals(2, ShadowLog.getLogsForTag(ThreadLog.TAG).size());
    }
}
