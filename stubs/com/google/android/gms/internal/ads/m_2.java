// Stand-in for the ad SDK's internal track selection array
package com.google.android.gms.internal.ads;

public class m_2 {
    public final Object[] selections;

    public m_2(Object... selections) {
        this.selections = selections;
    }

    public Object a(int index) {
        return selections[index];
    }
}
