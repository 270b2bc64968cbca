/*
 * Robolectric tests that drive runtime pieces directly: a binder proxy against a fake service,
 * dispatch of JSON state to registered sessions, a MediaCodec wrapper over Robolectric's shadow
 * codec, MP3 timestamp tracking, buffer throttling, a future-based task pipeline, and two small
 * listeners. The session test empties the shared registry when done.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRuntimePiecesTest {

    @Test
    public void omidProxyCarriesArgumentsAndResultsThroughBinder() {
        IObjectWrapper view = ObjectWrapper.wrap("view");
        List<Object> seen = new ArrayList<>();
        // The fake service records each transaction code and the arguments it reads, and writes
        // replies by code: 2 returns 1, 6 returns "1.4", and 10 returns the view's binder.
        StubBase service = new StubBase("com.google.android.gms.ads.omid.IOmid") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                seen.add(code);
                if (code == 10) {
                    seen.add(data.readString());
                    // The binder sent with createSession is read past without being recorded.
                    data.readStrongBinder();
                    for (int i = 0; i < 7; i++) seen.add(data.readString());
                }
                if (code == 5) seen.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                // Every reply starts with the no-exception header, as generated AIDL proxies
                // expect before reading a result.
                reply.writeNoException();
                if (code == 2) reply.writeInt(1);
                if (code == 6) reply.writeString("1.4");
                if (code == 10) reply.writeStrongBinder(view.asBinder());
                return true;
            }
        };
        OmidServiceProxy proxy = new OmidServiceProxy(service);
        // init succeeds because code 2 replied 1.
        assertTrue(proxy.init(view));
        assertEquals("1.4", proxy.getVersion());
        assertSame(view, proxy.createSession("p", view, "k", "id", "vk", "url", "params", "c", "ua"));
        proxy.registerView(view, view);
        // The order is init, getVersion, createSession, registerView; createSession's "k" and "id"
        // are expected to go out as "" and "javascript", and registerView's first binder unwraps
        // to "view".
        assertEquals(Arrays.asList(2, 6, 10, "p", "", "javascript", "vk", "url", "params", "c", "ua", 5, "view"), seen);
        assertNull(MeasurementManagerStub.asMeasurementManager(null));
        // A null binder yields null, and any binder yields the proxy type.
        assertTrue(MeasurementManagerStub.asMeasurementManager(new Binder()) instanceof MeasurementManagerProxy);
    }

    @Test
    public void dispatchTaskDeliversStateToSessionsInItsSet() throws Exception {
        List<String> delivered = new ArrayList<>();
        // Two sessions go into the shared registry; each delivery records its id followed by both
        // values passed to the bridge.
        for (String id : new String[] {"a", "b"}) {
            SessionRegistry.getInstance().getSessions().add(new AdSession() {
                public String getId() { return id; }
                public SessionBridge getBridge() { return (s, t) -> delivered.add(id + s + t); }
            });
        }
        List<SessionTask> done = new ArrayList<>();
        // Only id "b" is in the target set, so only that session receives the JSON and 7; the
        // executor runs inline, and idling the main looper before asserting lets main-thread work
        // finish.
        new DispatchTask(done::add, new HashSet<>(Collections.singleton("b")), new JSONObject("{\"x\":1}"), 7, null)
                .executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("b{\"x\":1}7"), delivered);
        // The completion callback fires once.
        assertEquals(1, done.size());
        // Empties the shared registry, so other tests start without these sessions.
        SessionRegistry.getInstance().getSessions().clear();
    }

    @Test
    public void mediaCodecWrapperPassesCallsToCodec() throws Exception {
        // Registers a shadow decoder with 64-byte buffers that copies each input into its output.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/mpeg");
        codec.configure(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2), null, null, 0);
        codec.start();
        MediaCodecWrapper wrapper = new MediaCodecWrapper(codec, null, null);
        int in = wrapper.dequeueInputBuffer();
        wrapper.getInputBuffer(in).put(new byte[] {1, 2, 3});
        wrapper.queueInputBuffer(in, 0, 3, 99, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        // Spins until the shadow codec produces output; a negative return means none is ready yet.
        while ((out = wrapper.dequeueOutputBuffer(info)) < 0) { }
        assertEquals(99, info.presentationTimeUs);
        assertEquals(3, info.size);
        // Index 1 of the copied input {1, 2, 3} is 2, and the size and the 99 µs timestamp pass
        // through.
        assertEquals(2, wrapper.getOutputBuffer(out).get(1));
        wrapper.releaseOutputBuffer(out, false);
        wrapper.release();
    }

    @Test
    public void mp3TimestampsFollowFrameSamplesAfterDecoderDelay() {
        Mp3TimestampTracker tracker = new Mp3TimestampTracker();
        TrackFormat format = new TrackFormat();
        format.sampleRate = 44100;
        u2_2 buffer = new u2_2();
        // A four-byte frame header; the first call returns the buffer's own time of 1000, and
        // later calls count from it.
        buffer.c = ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64});
        buffer.e = 1000;
        assertEquals(1000, tracker.trackTimestamp(format, buffer));
        buffer.e = 5000;
        // Worked: 623_000_000 / 44100 is 14126 in integer math, giving 15126; the next call gives
        // 1000 + 40249 = 41249, and the two offsets are 1152 samples apart at 44100 Hz.
        assertEquals(1000 + 623_000_000L / 44100, tracker.trackTimestamp(format, buffer));
        assertEquals(1000 + 1775_000_000L / 44100, tracker.trackTimestamp(format, buffer));
        buffer.c = ByteBuffer.wrap(new byte[4]);
        // An all-zero header returns the buffer time 5000 unchanged and marks the tracker invalid
        // until reset.
        assertEquals(5000, tracker.trackTimestamp(format, buffer));
        assertTrue(tracker.invalid);
        tracker.reset();
        assertFalse(tracker.invalid);
    }

    @Test
    public void throttleKeepsLoadingBelowLowMarkUntilBudgetIsFilled() {
        ThrottleConfig config = new ThrottleConfig();
        MediaTrack audio = () -> 1, video = () -> 2;
        config.updateBudget(new MediaTrack[] {audio, video}, null, new m_2(new Object(), null));
        // 54 * 65536 is 3,538,944, and the same number becomes the buffer's target.
        assertEquals(54 * 65536, config.budget);
        assertEquals(config.budget, config.getBuffer().targetBytes);
        // The answer depends on the previous state: 20_000_000 first gives false, 10_000_000 gives
        // true, and then 20_000_000 gives true.
        assertFalse(config.updateState(20_000_000));
        assertTrue(config.updateState(10_000_000));
        assertTrue(config.updateState(20_000_000));
        config.getBuffer().allocatedBytes = config.budget;
        // Once allocation reaches the budget, the answer is false even at 20_000_000, and
        // 31_000_000 is false too.
        assertFalse(config.updateState(20_000_000));
        assertFalse(config.updateState(31_000_000));
        // Before setMinIntervalMs, 2_500_000 counts as expired unless the second argument is true;
        // after the minimum interval is set to 0, even 0 is expired.
        assertTrue(config.isExpired(2_500_000, false));
        assertFalse(config.isExpired(2_500_000, true));
        config.setMinIntervalMs(0);
        assertTrue(config.isExpired(0, false));
    }

    /**
     * Test task manager: it records each started task's name, runs callbacks inline, names tasks
     * "task-" plus the tag, and builds follow-up tasks on the previous future.
     */
    static class Manager extends TaskManager {
        Manager(List<String> started) {
            super(t -> started.add(t.name), Runnable::run, Executors.newSingleThreadScheduledExecutor());
        }

        public String nameFor(Object tag) { return "task-" + tag; }

        public TaskFuture newTask(Object tag, NamedFuture previous) {
            return new TaskFuture(this, tag, null, previous, Collections.emptyList(), previous);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taskPipelineEndsInTransformedCaughtOrTimedOutResult() throws Exception {
        List<String> started = new ArrayList<>();
        Manager manager = new Manager(started);
        ListenableFuture<Integer> two = new NamedFuture<>(null, null, Futures.immediateFuture(2));
        // Base task tagged "t" over an already completed future holding 2.
        TaskFuture<Integer> base = new TaskFuture<>(manager, "t", null, two, Collections.emptyList(), two);
        // The transform gives 2 * 10 = 20, and starting the task records the name "task-t".
        assertEquals(20, base.transformWith((Function<Integer, Object>) i -> i * 10).start().get());
        assertEquals(Collections.singletonList("task-t"), started);

        TaskFuture failing = base.transform((AsyncFunction<Integer, Object>) i -> Futures.immediateFailedFuture(new Exception("x")));
        // catching maps the failure through ExceptionMapper to "", and named renames this task, so
        // "n" is recorded.
        assertEquals("", failing.catching(Exception.class,
                e -> Futures.immediateFuture(ExceptionMapper.INSTANCE.mapError(e))).named("n").start().get());
        // Without the catching step the same chain fails with cause "x", and "task-t" is recorded
        // again.
        ExecutionException error = assertThrows(ExecutionException.class, () -> failing.start().get());
        assertEquals("x", error.getCause().getMessage());
        assertEquals(Arrays.asList("task-t", "n", "task-t"), started);

        SettableFuture<Object> never = SettableFuture.create();
        // Chained to a future that never completes, the task times out after 10 ms; the 5 s bound
        // on get keeps the test from hanging.
        TaskFuture waiting = base.chain(new NamedFuture<>(null, null, never)).withTimeout(10, TimeUnit.MILLISECONDS);
        error = assertThrows(ExecutionException.class, () -> waiting.start().get(5, TimeUnit.SECONDS));
        assertTrue(error.getCause() instanceof TimeoutException);
        // withValue changes the tag to "b" but keeps the result 2.
        assertEquals(2, base.withValue("b").start().get());
        assertEquals("task-b", started.get(started.size() - 1));
    }

    @Test
    public void heightMessageSetsViewHeightAndToggleSwitchesAdapter() {
        m2_2 view = new m2_2(RuntimeEnvironment.getApplication());
        HeightUpdateListener listener = new HeightUpdateListener(view);
        // A numeric height of "120" is applied; "tall" and the null map below leave it at 120.
        listener.handle(null, Collections.singletonMap("height", "120"));
        assertEquals(120, m2_2.n0(view));
        listener.handle(null, Collections.singletonMap("height", "tall"));
        listener.handle(null, null);
        assertEquals(120, m2_2.n0(view));
        x_2 adapter = new x_2();
        // Each ToggleListener copies its boolean into adapter.cellular.
        new ToggleListener(adapter).onToggle(true);
        assertTrue(adapter.cellular);
        new ToggleListener(adapter).onToggle(false);
        assertFalse(adapter.cellular);
    }
}
