/*
 * Precomputed double constants: the natural log of 2 and powers of the machine epsilon.
 */
package ir.tapsell.plus;

public abstract class MathConstants {

    public static final double LN_2 = Math.log(2.0);
    /**
     * ulp(1.0) is 2^-52, so this is 2^-26, about 1.49e-8. The fourth root is 2^-13, and the
     * inverses are 2^26 and 8192.
     */
    public static final double SQRT_EPSILON = Math.sqrt(Math.ulp(1.0));
    public static final double FOURTH_ROOT_EPSILON = Math.sqrt(SQRT_EPSILON);
    public static final double INV_SQRT_EPSILON = 1d / SQRT_EPSILON;
    public static final double INV_FOURTH_ROOT_EPSILON = 1d / FOURTH_ROOT_EPSILON;
}
