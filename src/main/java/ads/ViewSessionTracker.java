/*
 * Interface for writing a JSONObject state into a View and reading a View's state back as JSON.
 */
package ads;

import android.view.View;

import org.json.JSONObject;

public interface ViewSessionTracker {
    void inject(View view, JSONObject state, ViewVisitor visitor, boolean flag);

    JSONObject collectState(View view);
}
