/*
 * Checks zprob against known normal probabilities, deep in the tails too, and checks that huge or
 * infinite z gives exactly 1 or 0. Also checks that format rounds to six places and writes a
 * decimal point even when the default locale writes a comma.
 */
package RVLS;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class zdistTest {
    @Test
    public void zprobIsTheNormalCumulativeProbability() {
        assertEquals(0.5, zdist.zprob(0), 1e-15);
        assertEquals(0.8413447460685429, zdist.zprob(1), 1e-12);
        assertEquals(0.0249978951482204, zdist.zprob(-1.96), 1e-12);
        assertEquals(0.9999683287581669, zdist.zprob(4), 1e-12);
        assertEquals(3.1671241833119863e-05, zdist.zprob(-4), 1e-12);
        assertEquals(1.2798125438858352e-12, zdist.zprob(-7), 1e-15);
        // The tolerance is zero because, past 8 sd, zprob returns the constants 1 and 0 without
        // summing the series.
        assertEquals(1, zdist.zprob(99999.9), 0);
        assertEquals(0, zdist.zprob(-99999.9), 0);
        assertEquals(1, zdist.zprob(Double.POSITIVE_INFINITY), 0);
    }

    @Test
    public void formatRoundsWithAPointInEveryLocale() {
        Locale before = Locale.getDefault();
        // German formatting uses a comma, so a locale-dependent format would fail here; the
        // finally restores the default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.158655", Utility.format(0.158655254, 6));
            assertEquals("0.024998", Utility.format(0.0249978951, 6));
        } finally {
            Locale.setDefault(before);
        }
    }
}
