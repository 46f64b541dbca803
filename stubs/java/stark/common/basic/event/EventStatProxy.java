// Stand-in for the maker's library (stark.common): the ad/statistics service; shows no ad.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would put an ad into the container; the stand-in leaves it empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
