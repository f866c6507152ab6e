// Stand-in for the app maker's base library.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    public static String getMmss(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
