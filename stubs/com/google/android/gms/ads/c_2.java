// Stand-in for the ad SDK's request configuration
package com.google.android.gms.ads;

public final class c_2 {
    public final String maxAdContentRating;
    public final int childDirectedTag;
    public final int underAgeTag;

    public c_2(String maxAdContentRating, int childDirectedTag, int underAgeTag) {
        this.maxAdContentRating = maxAdContentRating;
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
    }

    public String a() {
        return maxAdContentRating;
    }

    public int b() {
        return childDirectedTag;
    }

    public int c() {
        return underAgeTag;
    }
}
