// Stand-in for the maker's picker library: what a pick allows.
package pickoption;

import android.app.Activity;

public class MediaPickOptions {
    public final Activity activity;
    /** Most files the user may mark. */
    public int maxCount = 1;

    public MediaPickOptions(Activity activity) {
        this.activity = activity;
    }
}
