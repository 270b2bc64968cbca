// Stand-in for the SDK's partner request cipher (the SDK is not served).
package com.anchorfree.partner.celpher;

import android.content.Context;

public class PartnerCelpher {
    public PartnerCelpher(Context context) {
    }
}
