/*
 * Takes a Context and a SessionConfig and returns the SessionConfig to use.
 */
package app.vpn.diagnostics;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

public interface SessionConfigModifier {
    SessionConfig apply(Context context, SessionConfig sessionConfig);
}
