/*
 * Declares an interpolation contract, limited to library-group use, covering point creation,
 * segment lookup and interpolation.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface InterpolationStrategy {

    double[] createPoints(int count);

    int findSegment(double[] xCoordinates);

    double interpolate(double[] xCoordinates, double[] yCoordinates);
}
