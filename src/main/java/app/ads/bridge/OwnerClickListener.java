/*
 * Dialog click listener that dismisses its DialogOwner on any click, whichever button was pressed.
 */
package app.ads.bridge;

import android.content.DialogInterface;

public final class OwnerClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public OwnerClickListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }
}
