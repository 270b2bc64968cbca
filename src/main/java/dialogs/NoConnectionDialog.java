/*
 * Builds a one-button alert whose OK press dismisses the fragment; it holds no arguments or state.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valtavo.unblock.proxyfree.R;

/**
 * Tells the user that there is no network connection.
 */
public class NoConnectionDialog extends DialogFragment {
    public static NoConnectionDialog newInstance() {
        return new NoConnectionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, so this relies on the framework
        // calling it while attached.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.no_connection)
                .setPositiveButton(R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
