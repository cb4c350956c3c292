/*
 * Computes the keyline layout for a carousel. It measures the child and the container, derives
 * small, medium, large and focal sizes, and tries every combination of large, medium and small
 * counts through Arrangement. It keeps the lowest-cost arrangement and turns it into a
 * KeylineState with a gone keyline at each edge. The right-aligned flag only changes which medium
 * counts are tried.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class MultiBrowseCarouselStrategy extends CarouselArrangementStrategy {
    /**
     * Small counts to try: exactly one small item.
     */
    public static final int[] SINGLE_SMALL_MASK = {1};

    /**
     * Medium counts tried when not right-aligned: one first, then zero.
     */
    public static final int[] STARTING_ORDER = {1, 0};

    /**
     * Medium counts tried when right-aligned: zero only.
     */
    public static final int[] ENDING_ORDER = {0};

    public MultiBrowseCarouselStrategy() {
        this(false);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MultiBrowseCarouselStrategy(boolean isRightAligned) {
        super(0);
        this.isRtl = isRightAligned;
    }

    public final boolean isRtl;

    @Override
    public final KeylineState createKeylines(CarouselLayoutManager carousel, View child) {
        float availableSpace = carousel.getContainerWidth();
        // Horizontal margins are added to each derived size; the masks below subtract childMargin
        // again.
        float childMargin =
                ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin
                        + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
        float smallMinSize =
                child.getContext().getResources()
                        .getDimension(com.google.android.material.R.dimen.m3_carousel_small_item_size_min)
                        + childMargin;
        float smallMaxSize =
                child.getContext().getResources()
                        .getDimension(com.google.android.material.R.dimen.m3_carousel_small_item_size_max)
                        + childMargin;
        // mediumSize is the measured width plus margins, capped at the container width. largeSize
        // is a third of the measured width plus margins, clamped into the small min-max range.
        // Example: width 300, margin 0, container 1000 and small range 40 to 100 give medium 300,
        // large clamp(100, 40, 100) = 100 and focal 200.
        float mediumSize = Math.min(child.getMeasuredWidth() + childMargin, availableSpace);
        float largeSize =
                MathUtils.clamp(
                        child.getMeasuredWidth() / 3F + childMargin, smallMinSize, smallMaxSize);
        float focalSize = (mediumSize + largeSize) / 2F;

        int[] mediumCounts = isRtl ? ENDING_ORDER : STARTING_ORDER;
        // The two loops find the largest medium and small counts to try: 1 and 1 for
        // STARTING_ORDER, or 0 and 1 for ENDING_ORDER.
        int maxMediumCount = Integer.MIN_VALUE;
        for (int count : mediumCounts) {
            if (count > maxMediumCount) {
                maxMediumCount = count;
            }
        }
        int maxSmallCount = Integer.MIN_VALUE;
        for (int count : SINGLE_SMALL_MASK) {
            if (count > maxSmallCount) {
                maxSmallCount = count;
            }
        }
        // minLargeCount is how many mediumSize slots fit after the largest medium and small items,
        // and is at least one. maxLargeCount is how many slots cover the whole container. Example:
        // container 1000, medium 300, focal 200, smallMax 100, one medium and one small give
        // floor(700 / 300) = 2 and ceil(1000 / 300) = 4. The large counts are therefore tried as
        // 4, 3, 2.
        int minLargeCount = (int) Math.max(1.0, Math.floor(
                (availableSpace - maxMediumCount * focalSize - maxSmallCount * smallMaxSize) / mediumSize));
        int maxLargeCount = (int) Math.ceil(availableSpace / mediumSize);
        int largeCountOptions = maxLargeCount - minLargeCount + 1;
        int[] largeCounts = new int[largeCountOptions];
        for (int k = 0; k < largeCountOptions; k++) {
            largeCounts[k] = maxLargeCount - k;
        }

        // Try every count combination and keep the cheapest one; a perfect fit ends the search.
        Arrangement arrangement = null;
        // priority counts candidates in search order, largest large count first, and is passed to
        // each Arrangement.
        int priority = 1;
        search:
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : SINGLE_SMALL_MASK) {
                    Arrangement candidate = new Arrangement(priority, largeSize, smallMinSize, smallMaxSize,
                            smallCount, focalSize, mediumCount, mediumSize, largeCount, availableSpace);
                    float cost = candidate.cost;
                    // A candidate replaces the best one only when its cost is strictly lower, so
                    // the earlier candidate wins a tie. A zero cost is taken at once, and the
                    // labeled break leaves all three loops.
                    if (arrangement == null || cost < arrangement.cost) {
                        if (cost == 0.0F) {
                            arrangement = candidate;
                            break search;
                        }
                        arrangement = candidate;
                    }
                    priority++;
                }
            }
        }

        float goneSize = child.getContext().getResources()
                .getDimension(com.google.android.material.R.dimen.m3_carousel_gone_size) + childMargin;
        float halfGoneSize = goneSize / 2.0F;
        // Positions run left to right from 0. A gone keyline sits half a gone size before the
        // start, then the large items follow back to back, then the medium and small items.
        float startGoneCenter = 0.0F - halfGoneSize;
        float firstLargeCenter = arrangement.largeSize / 2.0F + 0.0F;
        int largeCount = arrangement.largeCount;
        // largeSpan is clamped at 0, so with largeCount 0 lastLargeCenter equals firstLargeCenter
        // and largeEnd still equals one largeSize.
        float largeSpan = Math.max(0, largeCount - 1);
        float lastLargeCenter = largeSpan * arrangement.largeSize + firstLargeCenter;
        float largeEnd = arrangement.largeSize / 2.0F + lastLargeCenter;
        int mediumCount = arrangement.mediumCount;
        float mediumCenter = lastLargeCenter;
        if (mediumCount > 0) {
            mediumCenter = arrangement.mediumSize / 2.0F + largeEnd;
        }
        // Without a medium item, mediumEnd falls back to largeEnd, but mediumCenter stays at
        // lastLargeCenter. firstSmallCenter uses that center when there is no small item either.
        float mediumEnd = mediumCount > 0 ? arrangement.mediumSize / 2.0F + mediumCenter : largeEnd;
        int smallCount = arrangement.smallCount;
        float firstSmallCenter = smallCount > 0 ? arrangement.smallSize / 2.0F + mediumEnd : mediumCenter;
        float endGoneCenter = carousel.getContainerWidth() + halfGoneSize;
        float focalItemSize = arrangement.largeSize;
        // Each mask is 1 minus the item size over the focal size, with margins removed from both,
        // so an item as wide as the focal item gets mask 0. Example: focal 300, small 100, margin
        // 0 gives a mask of 1 - 100 / 300 ≈ 0.67.
        float goneMask = 1.0F - (goneSize - childMargin) / (focalItemSize - childMargin);
        float smallMask = 1.0F - (arrangement.smallSize - childMargin) / (focalItemSize - childMargin);
        float mediumMask = 1.0F - (arrangement.mediumSize - childMargin) / (focalItemSize - childMargin);

        KeylineStateBuilder builder = new KeylineStateBuilder(focalItemSize);
        builder.addKeyline(startGoneCenter, goneMask, goneSize, false);
        float largeItemSize = arrangement.largeSize;
        // Large keylines get mask 0 and are the only ones added with true as the last argument.
        // They are skipped when the count is zero or the size is not positive.
        if (largeCount > 0 && !(largeItemSize <= 0.0F)) {
            for (int k = 0; k < largeCount; k++) {
                builder.addKeyline(k * largeItemSize + firstLargeCenter, 0.0F, largeItemSize, true);
            }
        }
        if (mediumCount > 0) {
            builder.addKeyline(mediumCenter, mediumMask, arrangement.mediumSize, false);
        }
        if (smallCount > 0) {
            float smallItemSize = arrangement.smallSize;
            if (smallCount > 0 && !(smallItemSize <= 0.0F)) {
                for (int k = 0; k < smallCount; k++) {
                    builder.addKeyline(k * smallItemSize + firstSmallCenter, smallMask, smallItemSize, false);
                }
            }
        }
        // The closing gone keyline sits half a gone size past the container width and reuses the
        // starting gone mask.
        builder.addKeyline(endGoneCenter, goneMask, goneSize, false);
        return builder.build();
    }
}
