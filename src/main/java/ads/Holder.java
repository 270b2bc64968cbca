/*
 * Holds one i2_2 reference, fixed at construction, in a public field.
 */
package ads;

import com.google.android.gms.internal.ads.i2_2;

public final class Holder {
    public final i2_2 delegate;
    public Holder(i2_2 delegate) {
        this.delegate = delegate;
    }

}
