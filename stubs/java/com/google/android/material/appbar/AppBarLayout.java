// Stand-in for material's AppBarLayout, whose resources Debian's aapt cannot compile.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Only what SmartRefreshLayout's class references name is here, so that its classes verify; the
 * app lays out no AppBarLayout.
 */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
