/*
 * Message handler that parses the "height" entry of the message map and, when it differs from what
 * m2_2.n0 returns for the held view, passes it to m2_2.q0 and requests a layout.
 */
package ads;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.m2_2;

import java.util.Map;

public final class HeightUpdateListener implements MessageHandler {
    public final m2_2 view;

    public HeightUpdateListener(m2_2 view) {
        this.view = view;
    }

    @Override
    public final void handle(Object obj, Map map) {
        j2_2 sender = (j2_2) obj;
        if (map == null) {
            return;
        }
        String str = (String) map.get("height");
        // A null map or an empty or missing height does nothing; a non-numeric value throws
        // NumberFormatException, which the catch logs.
        if (!TextUtils.isEmpty(str)) {
            try {
                int height = Integer.parseInt(str);
                synchronized (this.view) {
                    int currentHeight = m2_2.n0(this.view);
                    if (currentHeight != height) {
                        m2_2.q0(this.view, height);
                        this.view.requestLayout();
                    }
                }
            } catch (Exception e) {
                AdLog.error("Exception occurred while getting webview content height", e);
            }
        }
    }
}
