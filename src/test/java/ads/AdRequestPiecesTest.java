/*
 * Robolectric tests that check ad-request pieces one at a time, each with inputs built inline from
 * lambdas and anonymous classes. They cover request data built from a request plus the shared
 * configuration, app info JSON, query assembly and sending, record and details builders, the
 * rewarded ad factory, and the processor-set factory under its flag.
 */
package ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.k0_2;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequestPiecesTest {
    /**
     * The Robolectric application is the context every piece is built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsRequestDataFromRequestAndGlobalConfiguration() {
        i0_2 request = new i0_2();
        request.birthday = new Date(1000);
        request.keywords.add("vpn");
        request.childDirectedTag = 0;
        request.categoryExclusions.add("games");
        request.requestAgent = "agent";
        Bundle extras = new Bundle();
        request.adapterExtras.putBundle("com.google.ads.mediation.admob.AdMobAdapter", extras);
        // Shared state that outlives the test; the second half overwrites it.
        k0_2.d().configuration = new c_2("PG", 1, 0);
        AdRequestData data = AdRequestBuilder.INSTANCE.buildAdRequest(context, request);
        // The Date's 1000 ms arrives as the number 1000.
        assertEquals(1000, data.birthday);
        assertEquals(Collections.singletonList("vpn"), data.keywords);
        assertSame(extras, data.extras);
        // The request set 0 but the result is 1, the configuration's second value; in the second
        // half that value is -1, and the request's 0 comes through.
        assertEquals(1, data.childDirectedTag);
        assertEquals(0, data.underAgeTag);
        assertEquals("PG", data.maxAdContentRating);
        assertEquals(Collections.singletonList("games"), data.categoryExclusions);
        assertEquals("agent", data.requestAgent);
        assertNull(data.requestPackage);

        // With -5 as the third value the under-age tag comes out -1, and a null rating stays null.
        k0_2.d().configuration = new c_2(null, -1, -5);
        request.birthday = null;
        request.keywords.clear();
        data = AdRequestBuilder.INSTANCE.buildAdRequest(context, request);
        // A null birthday becomes -1, and an emptied keyword list becomes null rather than an
        // empty list.
        assertEquals(-1, data.birthday);
        assertNull(data.keywords);
        assertEquals(0, data.childDirectedTag);
        assertEquals(-1, data.underAgeTag);
        assertNull(data.maxAdContentRating);
    }

    @Test
    public void appInfoJsonHoldsNamePackageAndIcon() throws Exception {
        JSONObject json = new AppInfoJsonBuilder(context).buildAppInfoJson();
        assertEquals(context.getPackageName(), json.getString("packageName"));
        assertEquals(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()), json.get("name"));
        assertFalse(json.getString("icon").isEmpty());
        // The icon is expected as a non-empty string with 48 by 48 pixel dimensions.
        assertEquals(48, json.getInt("iconWidthPx"));
        assertEquals(48, json.getInt("iconHeightPx"));
    }

    @Test
    public void queryIsBuiltFromCollectedParamsAndSent() {
        List<String> sent = new ArrayList<>();
        // Sorting through TreeMap makes the rendered query independent of map order, giving "{a=1,
        // b=2}".
        QueryBuilder builder = p -> new TreeMap<>(p).toString();
        // Runnable::run executes work inline, so the send completes before the assertions run.
        QueryParamsProvider request = new QueryParamsProvider(Runnable::run, null, p -> p.put("a", "1"), builder);
        QuerySigner signer = new QuerySigner(sent::add, builder, p -> p.put("b", "2"), null);
        signer.send(request);
        assertEquals(Collections.singletonList("{a=1, b=2}"), sent);
        // The signer's b reaches the sent query, while the request's own params keep only a.
        assertEquals(Collections.singletonMap("a", "1"), request.getQueryParams());
    }

    @Test
    public void recordsHoldOriginTagSizeAndEndpoint() {
        b0_2 origin = new b0_2();
        Dimensions size = new Dimensions() {};
        // One-element arrays let the anonymous context below write back results that the test can
        // read.
        String[] endpoint = new String[1];
        RecordProto[] record = {RecordProto.getDefaultInstance()};
        RecordDetails[] details = {RecordDetails.getDefaultInstance()};
        new RequestConfigurer(origin, "tag", size, "https://localhost/e").apply(new RequestContext() {
            public RecordProto getRecord() { return record[0]; }
            public void setRecord(RecordBuilder b) { record[0] = b.build(); }
            public RecordDetails getDetails() { return details[0]; }
            public void setDetails(DetailsBuilder b) { details[0] = b.build(); }
            public void setEndpoint(String e) { endpoint[0] = e; }
        });
        assertSame(origin, record[0].getOrigin());
        assertEquals("tag", details[0].getTag());
        assertSame(size, details[0].getSize());
        assertEquals("https://localhost/e", endpoint[0]);
        // Applying the configurer leaves the shared default record without an origin.
        assertNull(RecordProto.getDefaultInstance().getOrigin());

        RecordBuilder builder = new RecordBuilder().setDetails(details[0].toBuilder());
        // Each build snapshots the builder: first, built before setOrigin, has no origin, while
        // second has one and keeps the details tag.
        RecordProto first = builder.build();
        RecordProto second = builder.setOrigin(origin).build();
        assertNull(first.getOrigin());
        assertSame(origin, second.getOrigin());
        assertEquals("tag", second.getDetails().getTag());
        // dynamicMethod with 4 yields a fresh SignalsProto, and with 6 it yields the default
        // instance.
        assertTrue(SignalsProto.getDefaultInstance().dynamicMethod(4, null, null) instanceof SignalsProto);
        assertSame(SignalsProto.getDefaultInstance(), SignalsProto.getDefaultInstance().dynamicMethod(6, null, null));
    }

    @Test
    public void rewardedAdComesFromLocalCreatorFallbackOrRemoteClient() {
        AdRequestOptions options = new AdRequestOptions() {};
        RewardedAdFactory factory = new RewardedAdFactory(null, context, "unit", options);
        // With these inputs the factory builds a local session holding the unit and options, and
        // createRewardedAd returns the fallback type.
        LocalAdSessions local = (LocalAdSessions) factory.createAdSession();
        assertEquals("unit", local.adUnitId);
        assertSame(options, local.options);
        assertTrue(factory.createRewardedAd() instanceof FallbackRewardedAd);
        // The lambda returns loadAd's four arguments, so the test can inspect the wrapped context,
        // the unit, the options and the fixed integer.
        Object[] remote = (Object[]) factory.loadAd((w, id, o, v) -> new Object[] {w, id, o, v});
        assertSame(context, com.google.android.gms.dynamic.ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) remote[0]));
        assertEquals(Arrays.asList("unit", options, 214106000), Arrays.asList(remote).subList(1, 4));
    }

    @Test
    public void processorSetHasOneListenerOrIsEmptyWhenFlagOff() {
        Map<com.google.android.gms.internal.ads.t5_2, Processor> map = new HashMap<>();
        ProcessorSetFactory factory = new ProcessorSetFactory((TagModule) () -> "tag", (ContextModule) () -> context,
                null, (MapProvider) () -> map);
        Set<?> set = (Set<?>) factory.get();
        ListenerEntry entry = (ListenerEntry) set.iterator().next();
        ProcessorDispatcher dispatcher = (ProcessorDispatcher) entry.listener;
        // With the flag on, the set holds one listener entry whose dispatcher reuses the given
        // map, tag and context.
        assertEquals(1, set.size());
        assertSame(map, dispatcher.processors);
        assertEquals("tag", dispatcher.collector.tag.tag);
        assertSame(context, dispatcher.collector.context.context);
        // The flag is static, so finally restores it for other tests even when the assertion
        // fails.
        Flags.processorsEnabled.value = false;
        try {
            assertTrue(((Set<?>) factory.get()).isEmpty());
        } finally {
            Flags.processorsEnabled.value = true;
        }
    }
}
