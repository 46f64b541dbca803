// Stand-in for the maker's library (stark.common): time labels.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** "mm:ss" of a length in ms. */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** "HH:mm:ss" of a length in ms. */
    public static String getHHmmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
