/*
 * Builds one candidate per item of an ItemSet and marks which items fit a viewport size limit. The
 * limit is the smallest pixel area among items that fill at least 98% of the viewport box scaled
 * to their aspect ratio. No limit applies when a viewport side is unset or when no item qualifies.
 * Each LayoutCandidate gets the group index, the set, the item index, the parameters, the item's
 * flag and that fit result.
 */
package ir.tapsell.plus;

import android.graphics.Point;

import java.util.List;

public final class GridLayoutStrategy implements LayoutStrategy {
    public final TrackSelectionParameters spec;
    public final int[] sizes;

    public GridLayoutStrategy(TrackSelectionParameters trackSelectionParameters, int[] sizes) {
        spec = trackSelectionParameters;
        this.sizes = sizes;
    }

    @Override // ir.tapsell.plus.LayoutStrategy
    public final List createLayout(int i, ItemSet itemSet, int[] itemFlags) {
        int maxPixels;
        TrackSelectionParameters trackSelectionParameters = spec;
        int size = sizes[i];
        int viewportWidth = trackSelectionParameters.viewportWidth;
        int viewportHeight = trackSelectionParameters.viewportHeight;
        boolean orientationMayChange = trackSelectionParameters.viewportOrientationMayChange;
        // Integer.MAX_VALUE for either viewport side means no constraint, so every item is
        // allowed.
        if (viewportWidth != Integer.MAX_VALUE) {
            if (viewportHeight == Integer.MAX_VALUE) {
                maxPixels = Integer.MAX_VALUE;
            } else {
                int minPixels = Integer.MAX_VALUE;
                for (int index = 0; index < itemSet.length; index++) {
                    ResponseMessage responseMessage = itemSet.messages[index];
                    int width = responseMessage.width;
                    if (width > 0) {
                        int height = responseMessage.height;
                        if (height > 0) {
                            int targetHeight = viewportHeight;
                            int targetWidth = viewportWidth;
                            // Swap the viewport sides when its orientation differs from the item's
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                targetWidth = viewportHeight;
                                targetHeight = viewportWidth;
                            }
                            int scaledWidth = width * targetHeight;
                            int scaledHeight = height * targetWidth;
                            // Fits the item's aspect ratio into the viewport box, rounding the
                            // derived side up with (n + d - 1) / d. For example, with a 1920x1080
                            // viewport and a 1280x720 item, 1280*1080 equals 720*1920, so the
                            // point is (1920, 1080).
                            Point point = scaledWidth >= scaledHeight ? new Point(targetWidth, (scaledHeight + width - 1) / width) : new Point((scaledWidth + height - 1) / height, targetHeight);
                            int itemWidth = responseMessage.width;
                            int itemHeight = responseMessage.height;
                            int pixels = itemWidth * itemHeight;
                            // Both sides must reach 98% of the fitted box, truncated. For (1920,
                            // 1080) that is 1881 by 1058, so a 1280x720 item fails and a 1920x1080
                            // item qualifies, giving a limit of 2073600 pixels.
                            if (itemWidth >= ((int) (point.x * 0.98f)) && itemHeight >= ((int) (point.y * 0.98f)) && pixels < minPixels) {
                                minPixels = pixels;
                            }
                        }
                    }
                }
                // If no item qualified, minPixels is still Integer.MAX_VALUE, and the check below
                // then allows every item.
                maxPixels = minPixels;
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ListBuilder listBuilder = new ListBuilder(4);
        for (int index = 0; index < itemSet.length; index++) {
            int pixelCount = itemSet.messages[index].getPixelCount();
            // When a limit applies, an item whose pixel count is -1 is marked as not fitting.
            listBuilder.add(new LayoutCandidate(i, itemSet, index, trackSelectionParameters, itemFlags[index], maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
        }
        return listBuilder.build();
    }
}
