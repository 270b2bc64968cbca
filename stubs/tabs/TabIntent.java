// Stand-in for androidx.browser's CustomTabsIntent under another name (hands on to it)
package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;

public final class TabIntent {
    public final CustomTabsIntent tabs;
    public final Intent intent;

    private TabIntent(CustomTabsIntent tabs) {
        this.tabs = tabs;
        this.intent = tabs.intent;
    }

    public void launchUrl(Context context, Uri uri) {
        tabs.launchUrl(context, uri);
    }

    public static final class Builder {
        private final CustomTabsIntent.Builder builder;

        public Builder(TabSession session) {
            builder = new CustomTabsIntent.Builder(session == null ? null : session.session);
        }

        public TabIntent build() {
            return new TabIntent(builder.build());
        }
    }
}
