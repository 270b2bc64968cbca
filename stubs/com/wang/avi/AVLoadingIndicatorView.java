// Stand-in for the loading-indicator library (not served): a plain view that i() shows and h() hides.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Show. */
    public void i() {
        setVisibility(VISIBLE);
    }

    /** Hide. */
    public void h() {
        setVisibility(GONE);
    }
}
