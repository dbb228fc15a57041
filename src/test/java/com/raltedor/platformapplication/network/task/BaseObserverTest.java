/*
 * Checks BaseObserver's contract: execute() runs the given Work off the main thread and hands
 * either its value or the exception it threw to onResult or onFailure. Recorder captures whichever
 * callback fires, and awaitMainLooper drains the main looper until one of them does.
 */
package com.raltedor.platformapplication.network.task;

import com.raltedor.platformapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltedor.towncart.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest extends AppTest {

    /**
     * Whichever callback runs leaves its argument here, and the other field stays null.
     */
    private static class Recorder extends BaseObserver<String> {
        String result;
        Throwable failure;

        Recorder(Work<String> work) {
            super(work);
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }

        @Override
        public void onResult(String value) {
            result = value;
        }
    }

    /**
     * Polls for up to ten seconds, sleeping between passes and running whatever the worker posted
     * to the main looper. On timeout it returns quietly, and the assertions that follow then fail.
     */
    private static void awaitMainLooper(Recorder recorder) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (recorder.result == null && recorder.failure == null && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void workRunsOffTheMainThreadAndItsResultArrivesOnIt() throws Exception {
        String name = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // A one-slot array lets the lambda record the thread it ran on.
        Thread[] worker = new Thread[1];
        Recorder recorder = new Recorder(() -> {
            worker[0] = Thread.currentThread();
            return name.toUpperCase();
        });

        recorder.execute();
        awaitMainLooper(recorder);

        assertNull(recorder.failure);
        // The result is the app_name string upper-cased on the worker thread.
        assertEquals("TOWN CART", recorder.result);
        assertNotEquals(Looper.getMainLooper().getThread(), worker[0]);
    }

    @Test
    public void aFailingWorkIsReportedAsAFailure() throws Exception {
        Recorder recorder = new Recorder(() -> {
            // The thrown exception is delivered to onFailure unchanged, message included.
            throw new IllegalStateException("no network");
        });

        recorder.execute();
        awaitMainLooper(recorder);

        assertNull(recorder.result);
        assertEquals("no network", recorder.failure.getMessage());
    }
}
