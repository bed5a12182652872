package RVLS;

/**
 * The standard normal distribution.
 */
public class zdist {
    /**
     * P(Z <= z) for a standard normal Z, by the series
     * Phi(z) = 1/2 + phi(z) (z + z^3/3 + z^5/(3*5) + ...), whose terms are all of one sign.
     * Beyond 8 sd the tail is below 1e-15, so 0 or 1 is returned.
     */
    public static double zprob(double z) {
        if (z < -8)
            return 0;
        if (z > 8)
            return 1;
        double z2 = z * z;
        double term = z;
        double sum = z;
        // The loop stops once a term no longer changes the sum in double precision.
        for (int i = 3; Math.abs(term) > 1e-17 * Math.abs(sum); i += 2) {
            // Each term is the previous one times z^2/i, giving z^3/3, then z^5/15.
            term *= z2 / i;
            sum += term;
        }
        return 0.5 + sum * Math.exp(-0.5 * z2) / Math.sqrt(2 * Math.PI);
    }
}
