// Stand-in for the ad SDK's internal ad request
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class i0_2 {
    public Date birthday;
    public String contentUrl;
    public int gender = -1;
    public Set<String> keywords = new HashSet<>();
    public boolean testDevice;
    public Location location;
    /** Extras per adapter class name. */
    public Bundle adapterExtras = new Bundle();
    public String publisherProvidedId;
    public boolean designedForFamilies;
    public int childDirectedTag = -1;
    public Bundle networkExtras = new Bundle();
    public Bundle customTargeting = new Bundle();
    public Collection<String> categoryExclusions = new HashSet<>();
    public String requestAgent;
    public List<String> neighboringUrls = new ArrayList<>();
    public int timeoutMs = 60000;
    public String adString;

    public Date n() { return birthday; }

    public String k() { return contentUrl; }

    public int a() { return gender; }

    public Set<String> r() { return keywords; }

    public boolean t(Context context) { return testDevice; }

    public Location d() { return location; }

    public Bundle f(Class<?> adapter) { return adapterExtras.getBundle(adapter.getName()); }

    public void h() { }

    public String l() { return publisherProvidedId; }

    public void i() { }

    public boolean s() { return designedForFamilies; }

    public int c() { return childDirectedTag; }

    public Bundle g() { return networkExtras; }

    public Bundle e() { return customTargeting; }

    public Collection<String> q() { return categoryExclusions; }

    public String m() { return requestAgent; }

    public List<String> o() { return neighboringUrls; }

    public int b() { return timeoutMs; }

    public String j() { return adString; }
}
