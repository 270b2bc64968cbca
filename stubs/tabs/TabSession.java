// Stand-in for androidx.browser's custom tabs session under another name
package tabs;

import androidx.browser.customtabs.CustomTabsSession;

public final class TabSession {
    public final CustomTabsSession session;

    public TabSession(CustomTabsSession session) {
        this.session = session;
    }
}
