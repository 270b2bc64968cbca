/*
 * Turns an i0_2 request object into an AdRequestData by reading its getters one by one. It
 * combines the request's child-directed tag with the configuration returned by k0_2.d().a(), and
 * adds the underage tag and content rating from that same configuration. When an application
 * context exists, it also records the calling class from the current stack trace. Unset or empty
 * inputs become markers such as -1 or null instead of being passed on as they are.
 */
package ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Utility class for creating {@link AdRequestData} instances.
 */
public final class AdRequestBuilder {

    /**
     * The class keeps no per-call state, so callers share this single instance.
     */
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();


    /**
     * Utility method to convert a {@link com.google.android.gms.internal.ads.i0_2} to a
     * {@link AdRequestData}.
     *
     * @param context The {@link Context} associated with the ad request.
     * @param adRequest The {@link com.google.android.gms.internal.ads.i0_2} to convert.
     */
    public AdRequestData buildAdRequest(Context context, com.google.android.gms.internal.ads.i0_2 adRequest) {
        Date birthday = adRequest.n();
        // -1 marks an absent birthday; otherwise the value is epoch milliseconds, for example a
        // Date at the epoch gives 0.
        long birthdayLong = birthday != null ? birthday.getTime() : -1;
        String contentUrl = adRequest.k();
        int gender = adRequest.a();
        Set<String> keywords = adRequest.r();
        // An empty keyword set becomes null, not an empty list; a non-empty set is copied into an
        // unmodifiable list.
        List<String> keywordList = !keywords.isEmpty() ? Collections.unmodifiableList(new ArrayList(keywords)) : null;
        boolean isTestDevice = adRequest.t(context);
        Location location = adRequest.d();
        Bundle networkExtras = adRequest.f(AdMobAdapter.class);
        adRequest.h();
        String requestAgent = adRequest.l();
        adRequest.i();
        Context applicationContext = context.getApplicationContext();
        String callingClass;
        // The caller lookup filters the stack trace by package name, so with no application
        // context callingClass stays null.
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            SdkComponents.get();
            callingClass = StackTraceUtil.findCaller(Thread.currentThread().getStackTrace(), packageName);
        } else {
            callingClass = null;
        }
        boolean requestFlag = adRequest.s();
        com.google.android.gms.ads.c_2 configuration = com.google.android.gms.internal.ads.k0_2.d().a();
        // The larger tag wins, so a request value of 0 and a configured value of 1 give 1.
        int childDirectedTag = Math.max(adRequest.c(), configuration.b());
        // Values below -1 are raised to -1, so a configured -5 becomes -1.
        int underAgeTag = Math.max(-1, configuration.c());
        // Picks the larger of an unset (null) value and the configured one.
        String maxAdContentRating = Collections.max(Arrays.asList(new String[]{null, configuration.a()}), StringComparator.INSTANCE);
        List<String> categoryExclusions = adRequest.o();
        // Arguments are positional and must follow AdRequestData's constructor order; q() is also
        // copied into an unmodifiable list.
        return new AdRequestData(8, birthdayLong, networkExtras, gender, keywordList, isTestDevice, childDirectedTag, false,
                requestAgent, null, location, contentUrl, adRequest.g(), adRequest.e(),
                Collections.unmodifiableList(new ArrayList<>(adRequest.q())), adRequest.m(), callingClass, requestFlag, null,
                underAgeTag, maxAdContentRating, categoryExclusions, adRequest.b(), adRequest.j());
    }

}
