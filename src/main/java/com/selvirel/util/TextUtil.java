/*
 * Formats counts for display; a negative count shows as "0".
 */
package com.selvirel.util;

import java.util.Locale;

public class TextUtil {
    /** Counts below 10000 as they are, larger ones in units of ten thousand: 12345 gives "1.2w". */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        // Locale.US keeps a dot as the separator. 19999 gives 1.9999, which rounds to "2.0w".
        return String.format(Locale.US, "%.1fw", count / 10000f);
    }
}
