// Stand-in for the ad SDK's video controller; a() is hasVideoContent, false for the blank media of the stand-in's ads.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** a() is onVideoEnd. */
    public abstract static class VideoLifecycleCallbacks {
        public void a() {}
    }
}
