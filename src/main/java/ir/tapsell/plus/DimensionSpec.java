/*
 * Holds one size, copied from the constructor's measureSpec argument.
 */
package ir.tapsell.plus;

public final class DimensionSpec {
    public final int size;

    public DimensionSpec(int measureSpec, int padding, boolean isDecor) {
        this.size = measureSpec;
    }
}
