package RVLS;

import java.util.Locale;

/**
 * Helpers for writing numbers.
 */
public class Utility {
    /**
     * x rounded to the given number of decimal places, written with a decimal point in every
     * locale.
     */
    public static String format(double x, int places) {
        // Locale.ROOT keeps a decimal point even where the default locale writes a comma.
        return String.format(Locale.ROOT, "%." + places + "f", x);
    }
}
