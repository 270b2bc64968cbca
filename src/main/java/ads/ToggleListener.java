/*
 * Listener that forwards each toggle to x_2 with the held adapter: true calls x_2.g, and false
 * calls x_2.h.
 */
package ads;

import com.google.android.gms.internal.ads.x_2;

public final class ToggleListener implements Listener {

    public final x_2 adapter;

    public ToggleListener(x_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onToggle(boolean isCellular) {
        if (isCellular) {
            x_2.g(adapter);
        } else {
            x_2.h(adapter);
        }
    }
}
