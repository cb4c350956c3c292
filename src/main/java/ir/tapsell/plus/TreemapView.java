/*
 * Interactive treemap of market groups and their items, drawn as nested rectangles sized by
 * volume. setData sorts the groups, and relayout recursively splits the scaled area with
 * layoutGroup and, inside each group, layoutStocks, filling groupRects and stockRects. onDraw
 * paints both lists shifted by the pan offset. onTouch turns two-finger pinches into zoomAt calls,
 * one-finger moves into clamped panning, and taps into clicks reported to the listener; opening a
 * group makes it the only one laid out. Font size lives in the static TreemapConstants.fontSize,
 * shared by all instances.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import ir.tapsell.plus.MarketMap.MarketItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TreemapView extends View implements View.OnTouchListener {
    public TreemapListener listener;
    /**
     * Sum of the volumes being laid out, passed to each item's draw call.
     */
    public double totalValue;
    /**
     * Last finger position, updated on down and on every move, so panning uses only the step since
     * the previous event.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Item or group under the finger at down; a click fires only if the up lands on one with the
     * same name.
     */
    public MarketItem pressedStock = null;
    public MarketMap pressedGroup = null;
    public final ArrayList<TreemapRect> stockRects = new ArrayList<>();
    public final ArrayList<TreemapRect> groupRects = new ArrayList<>();
    /**
     * Content size at the current zoom, the view size times zoomScale; layout fills this area.
     */
    public float scaledWidth = 0.0f;
    public float scaledHeight = 0.0f;
    public float viewWidth = 0.0f;
    public float viewHeight = 0.0f;
    /**
     * Pan offsets, kept by zoomAt and panning between 0 and view size minus content size, so the
     * content always covers the view.
     */
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float zoomScale = 1.0f;
    public boolean pinching = false;
    /**
     * Finger distance at the previous two-pointer event; 0 means the next pinch event only records
     * a baseline.
     */
    public float previousPinchDistance = 0.0f;
    public final ArrayList<MarketMap> data = new ArrayList<>();
    /**
     * Group opened by a tap; while non-null only it is laid out, filling the whole area.
     */
    public MarketMap group = null;
    public float fontSize = 1.0f;
    /**
     * Set once a move exceeds 5 px or a pinch ends, so the following up is not taken as a tap.
     */
    public boolean dragged = false;
    public boolean forceText = false;

    public TreemapView(Context context) {
        super(context);
        setOnTouchListener(this);
        resetView();
    }

    /**
     * Returns m's entries reordered by SortByValueComparator(2) in a LinkedHashMap, whose
     * iteration keeps that order; m itself is not changed.
     */
    public static <K> LinkedHashMap<K, Double> sortEntriesByValue(HashMap<K, Double> m) {
        List<Map.Entry<K, Double>> list = new LinkedList<>(m.entrySet());
        Collections.sort(list, new SortByValueComparator(2));
        LinkedHashMap<K, Double> temp = new LinkedHashMap<>();
        for (Map.Entry<K, Double> entry : list) {
            temp.put(entry.getKey(), entry.getValue());
        }
        return temp;
    }

    // Splits the area into two parts by accumulated volume and recurses until each part holds one group.
    public final void layoutGroup(float x, float y, float width, float height, ArrayList<MarketMap> col) {
        // Empty lists and zero-sized areas produce no rectangles; until the first draw the view
        // size is 0, so a relayout then lays out nothing. col is emptied by the split below.
        if (col.isEmpty() || width == 0.0f || height == 0.0f) {
            return;
        }
        if (col.size() == 1) {
            this.groupRects.add(new TreemapRect(x, y, width, height, col.get(0)));
            float padding = TreemapConstants.padding;
            float fontHeight = TreemapConstants.fontSize;
            HashMap<MarketItem, Double> stocks = new HashMap<>();
            Iterator<MarketItem> iter = col.get(0).items.iterator();
            while (iter.hasNext()) {
                MarketItem item = iter.next();
                stocks.put(item, item.volume);
            }
            // Items are sorted by volume, then reversed by inserting each at index 0, so
            // layoutStocks receives them in the opposite of comparator order.
            LinkedHashMap<MarketItem, Double> sortedStocks = sortEntriesByValue(stocks);
            ArrayList<MarketItem> sorted = new ArrayList<>();
            Iterator<MarketItem> iter2 = sortedStocks.keySet().iterator();
            while (iter2.hasNext()) {
                sorted.add(0, iter2.next());
            }
            // Leaves room for the group title above the stocks.
            layoutStocks(x + padding, y + padding + fontHeight, (width - padding) - padding, ((height - padding) - padding) - fontHeight, sorted);
            return;
        }
        double total = 0.0d;
        Iterator<MarketMap> iter3 = col.iterator();
        while (iter3.hasNext()) {
            MarketMap item2 = iter3.next();
            total += item2.totalVolume();
        }
        ArrayList<MarketMap> listA = new ArrayList<>();
        ArrayList<MarketMap> listB = new ArrayList<>();
        double sum = 0.0d;
        while (true) {
            // At least one group always goes to listA and at least one is left for listB; groups
            // move over until listA reaches half the total. Example: volumes 50, 30, 20 give listA
            // [50] and listB [30, 20].
            if ((sum < total / 2.0d || listA.isEmpty()) && col.size() > 1) {
                MarketMap item3 = col.remove(0);
                sum += item3.totalVolume();
                listA.add(item3);
            } else {
                while (!col.isEmpty()) {
                    listB.add(col.remove(0));
                }
                // Narrow areas are cut across their height, wide ones across their width, each
                // part sized by its volume share; in the example above listA gets 50% of the side.
                if (width < height * TreemapConstants.groupSplitRatio) {
                    float splitY = (float) ((height * sum) / total);
                    layoutGroup(x, y, width, splitY, listA);
                    layoutGroup(x, y + splitY, width, height - splitY, listB);
                    return;
                }
                float splitX = (float) ((width * sum) / total);
                layoutGroup(x, y, splitX, height, listA);
                layoutGroup(x + splitX, y, width - splitX, height, listB);
                return;
            }
        }
    }

    /**
     * Same halving split as layoutGroup, applied to the items of one group with stockSplitRatio;
     * each single item becomes one rectangle in stockRects.
     */
    public final void layoutStocks(float x, float y, float width, float height, ArrayList<MarketItem> col) {
        // A group with no items is logged and leaves its area empty.
        if (col.isEmpty()) {
            Log.e("drawInGroup", "group with zero stock!!!");
            return;
        }
        if (col.size() == 1) {
            TreemapRect rect = new TreemapRect(x, y, width, height, col.get(0));
            this.stockRects.add(rect);
            return;
        }
        double total = 0.0d;
        Iterator<MarketItem> iter = col.iterator();
        while (iter.hasNext()) {
            MarketItem item = iter.next();
            total += item.volume;
        }
        ArrayList<MarketItem> listA = new ArrayList<>();
        ArrayList<MarketItem> listB = new ArrayList<>();
        double sum = 0.0d;
        while (true) {
            if ((sum < total / 2.0d || listA.isEmpty()) && col.size() > 1) {
                MarketItem item2 = col.remove(0);
                sum += item2.volume;
                listA.add(item2);
            } else {
                while (!col.isEmpty()) {
                    MarketItem item3 = col.remove(0);
                    listB.add(item3);
                }
                if (width < height * TreemapConstants.stockSplitRatio) {
                    float splitY = (float) ((height * sum) / total);
                    layoutStocks(x, y, width, splitY, listA);
                    layoutStocks(x, y + splitY, width, height - splitY, listB);
                    return;
                }
                float splitX = (float) ((width * sum) / total);
                layoutStocks(x, y, splitX, height, listA);
                layoutStocks(x + splitX, y, width - splitX, height, listB);
                return;
            }
        }
    }

    public final boolean isZoomed() {
        return this.zoomScale != 1.0f;
    }

    /**
     * Rebuilds both rectangle lists from scratch for the current scaled size, then requests a
     * redraw.
     */
    public final void relayout() {
        this.stockRects.clear();
        this.groupRects.clear();
        this.totalValue = 0.0d;
        ArrayList<MarketMap> groups = new ArrayList<>();
        MarketMap marketMap = this.group;
        // Overview mode lays out a copy of each group and totals their volumes; an open group is
        // laid out alone over the whole area.
        if (marketMap == null) {
            Iterator<MarketMap> iter = this.data.iterator();
            while (iter.hasNext()) {
                MarketMap item = iter.next();
                groups.add(item.copy());
                this.totalValue += item.totalVolume();
            }
        } else {
            groups.add(marketMap);
            this.totalValue = this.group.totalVolume();
        }
        layoutGroup(0.0f, 0.0f, this.scaledWidth, this.scaledHeight, groups);
        invalidate();
    }

    public final boolean isPinching() {
        return this.pinching;
    }

    /**
     * Undoes one level: first a zoom (returns true), otherwise an open group (returns false); with
     * neither, nothing changes and false is returned.
     */
    public final boolean resetZoomOrGroup() {
        if (this.zoomScale != 1.0f) {
            resetView();
            relayout();
            return true;
        }
        if (this.group != null) {
            this.group = null;
            resetView();
            relayout();
            return false;
        }
        return false;
    }

    /**
     * Back to scale 1 with no pan; rectangles are not rebuilt here, relayout does that.
     */
    public final void resetView() {
        this.zoomScale = 1.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.scaledHeight = this.viewHeight;
        this.scaledWidth = this.viewWidth;
        TreemapConstants.fontSize = this.fontSize * TreemapConstants.baseFontSize;
    }

    public MarketMap getGroup() {
        return this.group;
    }

    /**
     * Scales by factor around the view point (fx, fy), keeping that point fixed, then clamps the
     * pan and lays out again.
     */
    public final void zoomAt(float fx, float fy, float factor) {
        // Zooming out at scale 1 or below is ignored, and a product under 1 is clamped to exactly
        // 1.
        if (this.zoomScale <= 1.0f && factor < 1.0f) {
            return;
        }
        if (this.zoomScale * factor < 1.0f) {
            this.zoomScale = 1.0f;
        } else {
            this.zoomScale *= factor;
        }
        float fontSize = this.fontSize;
        float baseSize = TreemapConstants.baseFontSize * fontSize;
        float scale = this.zoomScale;
        // Font grows linearly with zoom, by zoomStep per unit of scale above 1.
        TreemapConstants.fontSize = baseSize + (TreemapConstants.zoomStep * (scale - 1.0f));
        // The distance from the pan origin to the focus point scales with factor. Example: offset
        // 0, fx 100 and factor 2 give offsetX -100, so content x 100, now at 200, stays under fx.
        float deltaX = (fx - this.offsetX) * factor;
        float deltaY = (fy - this.offsetY) * factor;
        float width = this.viewWidth;
        float height = this.viewHeight;
        this.scaledWidth = width * scale;
        this.scaledHeight = height * scale;
        float zoomedWidth = this.scaledWidth;
        this.offsetX = fx - deltaX;
        this.offsetY = fy - deltaY;
        // Clamps keep the content covering the view: far edges not inside it, near edges not past
        // 0. At scale 1 these force both offsets back to 0.
        if (this.offsetX + zoomedWidth < width) {
            this.offsetX = width - zoomedWidth;
        }
        if (this.offsetY + this.scaledHeight < height) {
            this.offsetY = height - this.scaledHeight;
        }
        if (this.offsetY > 0.0f) {
            this.offsetY = 0.0f;
        }
        if (this.offsetX > 0.0f) {
            this.offsetX = 0.0f;
        }
        relayout();
    }

    /**
     * Doubles around the view center, but only while the scale is below 8.
     */
    public final void zoomIn() {
        float scale = this.zoomScale;
        if (scale < 8.0f) {
            zoomAt(this.viewWidth / 2.0f, this.viewHeight / 2.0f, 2.0f);
        }
    }

    /**
     * Halves around the view center; zoomAt leaves scale 1 unchanged.
     */
    public final void zoomOut() {
        double scale = this.zoomScale;
        if (scale > 0.2d) {
            zoomAt(this.viewWidth / 2.0f, this.viewHeight / 2.0f, 0.5f);
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // View size is re-read on every draw, and the scaled size follows it.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        float width = this.viewWidth;
        float scale = this.zoomScale;
        this.scaledWidth = width * scale;
        this.scaledHeight = this.viewHeight * scale;
        canvas.drawColor(-16777216);
        // Groups are drawn first so item rectangles paint over them.
        for (TreemapRect groupRect : this.groupRects) {
            canvas.save();
            groupRect.drawGroup(canvas, this.offsetX, this.offsetY, 1.0f);
            canvas.restore();
        }
        Iterator<TreemapRect> it = this.stockRects.iterator();
        while (it.hasNext()) {
            TreemapRect rect = it.next();
            canvas.save();
            // The boolean passed is true only while a single group is open.
            rect.drawItem(canvas, this.offsetX, this.offsetY, this.totalValue, rect.item.share, (this.group == null ? 0 : 1) != 0, 1.0f, this.forceText);
            canvas.restore();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent e) {
        // Without a listener, or with three or more fingers, events are consumed and ignored.
        if (this.listener == null || e.getPointerCount() > 2) {
            return true;
        }
        if (e.getPointerCount() == 2) {
            float x1 = e.getX(0);
            float x2 = e.getX(1);
            float y1 = e.getY(0);
            float y2 = e.getY(1);
            float dx = x1 - x2;
            float dy = y1 - y2;
            double distance = Math.sqrt((dx * dx) + (dy * dy));
            float previous = this.previousPinchDistance;
            // The first two-finger event only records a baseline; later ones zoom by the distance
            // ratio around the midpoint, e.g. 100 px to 150 px gives factor 1.5.
            if (previous == 0.0f) {
                this.previousPinchDistance = (float) distance;
                return true;
            }
            this.previousPinchDistance = (float) distance;
            this.pinching = true;
            zoomAt((x1 + x2) / 2.0f, (y1 + y2) / 2.0f, (float) (distance / previous));
            return true;
        }
        // The first single-finger event after a pinch resets the pan origin and marks a drag, so
        // lifting the remaining finger is not a tap.
        if (this.pinching) {
            this.touchStartX = e.getX();
            this.touchStartY = e.getY();
            this.previousPinchDistance = 0.0f;
            this.pinching = false;
            this.dragged = true;
            return true;
        }
        // Action 0 (down) starts a new gesture, then falls through to the hit testing below.
        if (e.getAction() == 0) {
            this.touchStartX = e.getX();
            this.touchStartY = e.getY();
            this.dragged = false;
        }
        // Action 2 (move) pans by the step since the last event; a move over 5 px on either axis
        // counts as a drag.
        if (e.getAction() == 2) {
            float dx1 = this.touchStartX - e.getX();
            float dy1 = this.touchStartY - e.getY();
            if (Math.abs(dx1) > 5.0f || Math.abs(dy1) > 5.0f) {
                this.dragged = true;
            }
            this.touchStartX = e.getX();
            this.touchStartY = e.getY();
            float startX = this.offsetX;
            float contentWidth = this.scaledWidth;
            float visibleWidth = this.viewWidth;
            // dx1 and dy1 are subtracted from the offsets; these adjustments cap them so each new
            // offset stays between view size minus content size and 0.
            if (startX - dx1 + contentWidth < visibleWidth) {
                dx1 = (startX - visibleWidth) + contentWidth;
            }
            float startY = this.offsetY;
            float contentHeight = this.scaledHeight;
            float visibleHeight = this.viewHeight;
            if (startY - dy1 + contentHeight < visibleHeight) {
                dy1 = (startY - visibleHeight) + contentHeight;
            }
            if (startX - dx1 > 0.0f) {
                dx1 = this.offsetX;
            }
            if (this.offsetY - dy1 > 0.0f) {
                dy1 = startY;
            }
            this.offsetX = startX - dx1;
            this.offsetY = startY - dy1;
            invalidate();
            return true;
        } else if (e.getAction() == 1 && this.dragged) {
            return true;
        }
        // With several group rectangles, taps target groups; with one group or none, taps target
        // items.
        if (this.groupRects.size() > 1) {
            Iterator<TreemapRect> it = this.groupRects.iterator();
            while (it.hasNext()) {
                TreemapRect rect = it.next();
                if (rect.contains(e.getX(), e.getY(), this.offsetX, this.offsetY)) {
                    if (e.getAction() == 0) {
                        this.pressedGroup = rect.group;
                        return true;
                    }
                    if (e.getAction() == 1) {
                        MarketMap marketMap = this.pressedGroup;
                        // Fires only if down and up hit groups of the same name; the group is
                        // opened, zoom reset and layout rebuilt before the listener is told.
                        if (marketMap != null && marketMap.name.equals(rect.group.name)) {
                            this.group = rect.group;
                            resetView();
                            relayout();
                            this.listener.onGroupClick(rect.group);
                            this.pressedGroup = null;
                        }
                    }
                    return true;
                }
            }
        } else if (this.stockRects.size() > 0) {
            Iterator<TreemapRect> it2 = this.stockRects.iterator();
            while (it2.hasNext()) {
                TreemapRect rect2 = it2.next();
                if (rect2.contains(e.getX(), e.getY(), this.offsetX, this.offsetY)) {
                    if (e.getAction() == 0) {
                        this.pressedStock = rect2.item;
                        return true;
                    }
                    if (e.getAction() == 1) {
                        MarketItem marketItem = this.pressedStock;
                        if (marketItem != null && marketItem.name.equals(rect2.item.name)) {
                            this.listener.onItemClick(rect2.item);
                            this.pressedStock = null;
                        }
                    }
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the groups with those in data, ordered by total volume and reversed from comparator
     * order by inserting each at the front. Groups equal as HashMap keys keep only one entry. The
     * view is then reset and laid out again.
     */
    public void setData(ArrayList<MarketMap> data) {
        resetView();
        HashMap<MarketMap, Double> groupVolumes = new HashMap<>();
        for (MarketMap group : data) {
            groupVolumes.put(group, group.totalVolume());
        }
        this.data.clear();
        Iterator<MarketMap> it = sortEntriesByValue(groupVolumes).keySet().iterator();
        while (it.hasNext()) {
            MarketMap group1 = it.next();
            this.data.add(0, group1);
        }
        relayout();
    }

    /**
     * Updates the shared font size at once; rectangles and the screen are not refreshed here.
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        TreemapConstants.fontSize = this.fontSize * TreemapConstants.baseFontSize;
    }

    public void setForceText(Boolean forceText) {
        this.forceText = forceText.booleanValue();
    }

    /**
     * Only stores the group; the layout changes at the next relayout.
     */
    public void setGroup(MarketMap group) {
        this.group = group;
    }

    public void setIsInGroup(Boolean IsInGroup) {
    }

    public void setListener(TreemapListener listener) {
        this.listener = listener;
    }

    public void setOverallValue(Double OverallValue) {
    }
}
