/*
 * Dialog click listener that stores the index of the clicked item or button in a shared
 * AtomicInteger, so other code, even on another thread, can read the latest choice.
 */
package app.ads.bridge;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public SelectionClickListener(AtomicInteger selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection.set(which);
    }
}
