// Stand-in for the ad SDK's internal signal collector
package com.google.android.gms.internal.ads;

import ads.ContextHolder;
import ads.TagSetter;

public final class a0_2 {
    public final ContextHolder context;
    public TagSetter tag;

    public a0_2(ContextHolder context) {
        this.context = context;
    }

    public void b(TagSetter tag) {
        this.tag = tag;
    }
}
