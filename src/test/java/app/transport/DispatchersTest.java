/*
 * Checks that the callback wrappers hand each call to their executor instead of running it in
 * place, and that SafeScheduledExecutor keeps running tasks after one throws. The first executor
 * only queues runnables, so nothing is seen until the test drains the queue by hand. That shows
 * every call was deferred and keeps its submission order. The throwing task is expected to be
 * logged under the executor's logger tag.
 */
package app.transport;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcelable;

import callbacks.Callbacks;
import connection.ConnectionStatus;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import jobs.Job;
import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import routing.Update;
import status.StatusUpdate;
import tracking.Event;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchersTest {
    @Test
    public void callbacksRunOnTheExecutorAndSafeExecutorSurvivesThrows() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Queues instead of running, so the test controls when every dispatched callback happens.
        Executor executor = queued::add;
        List<Object> seen = new ArrayList<>();
        TransportListener listener = new TransportListener() {
            public void onStatus(StatusUpdate s) { seen.add(s); }
            public void onProgress(long progress, long total) { seen.add(progress + "/" + total); }
            public void onData(Parcelable data) { seen.add(data); }
            public void onFinished() { seen.add("finished"); }
        };
        StatusUpdate status = new StatusUpdate() {};
        AsyncCallbackDispatcher async = new AsyncCallbackDispatcher(listener, executor);
        async.onStatus(status);
        async.onProgress(1, 2);
        async.onFinished();
        new ExecutorStatusDispatcher(seen::add, executor).onStatusChanged("up");
        Event event = new Event() {};
        new ExecutorCallbacks(executor, new Callbacks() {
            public void onEvent(Event e) { seen.add(e); }
            public void onUpdate(Job job, Update update) { seen.add(update); }
            public void onStatus(ConnectionStatus s) { seen.add(s); }
        }).onEvent(event);
        // Nothing has been delivered yet, so none of the five calls ran on the caller's thread.
        assertTrue(seen.isEmpty());
        queued.forEach(Runnable::run);
        // Draining the queue in order gives the calls in submission order across all three
        // wrappers, with progress rendered as "1/2".
        assertEquals(asList(status, "1/2", "finished", "up", event), seen);

        SafeScheduledExecutor safe = new SafeScheduledExecutor(Executors.newSingleThreadScheduledExecutor(), Logger.create("safe"));
        safe.execute(() -> { throw new IllegalStateException("boom"); });
        CountDownLatch ran = new CountDownLatch(1);
        safe.execute(ran::countDown);
        // The second task still runs after the first threw, within five seconds on the single
        // worker thread.
        assertTrue(ran.await(5, SECONDS));
        safe.shutdown();
        // The exception from the first task is logged under the tag given to Logger.create.
        assertTrue(ShadowLog.getLogsForTag("safe").get(0).throwable instanceof IllegalStateException);
    }
}
