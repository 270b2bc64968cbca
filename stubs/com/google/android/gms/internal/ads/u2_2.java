// Stand-in for the ad SDK's internal decoder input buffer
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class u2_2 {
    public ByteBuffer c;
    public long e;
}
