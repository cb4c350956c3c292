package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ir.lorritor.bourse.App;
import ir.tapsell.plus.MarketMap.MarketItem;

import java.util.Locale;

/**
 * One tile of a TreemapView: either a group (group set) or a stock (item set). Coordinates are in
 * the scaled layout space; the view's offsets are added when drawing and hit testing.
 */
public class TreemapRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public MarketMap group;
    public MarketItem item;

    private static final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.BLACK);
        border.setStrokeWidth(2.0f);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public TreemapRect(float x, float y, float width, float height, MarketMap group) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.group = group;
    }

    public TreemapRect(float x, float y, float width, float height, MarketItem item) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.item = item;
    }

    public boolean contains(float px, float py, float offsetX, float offsetY) {
        float left = x + offsetX;
        float top = y + offsetY;
        return px >= left && px <= left + width && py >= top && py <= top + height;
    }

    private static void setFont() {
        text.setTextSize(TreemapConstants.fontSize);
        if (App.fontPersian != null) {
            text.setTypeface(App.fontPersian);
        }
    }

    /** Dark frame with the group's name along the top. */
    public void drawGroup(Canvas canvas, float offsetX, float offsetY, float scale) {
        float left = x + offsetX;
        float top = y + offsetY;
        fill.setColor(Color.DKGRAY);
        canvas.drawRect(left, top, left + width * scale, top + height * scale, fill);
        canvas.drawRect(left, top, left + width * scale, top + height * scale, border);
        if (group != null && group.name != null && height > TreemapConstants.fontSize) {
            setFont();
            canvas.drawText(ellipsize(group.name, width), left + width / 2.0f,
                    top + TreemapConstants.padding + TreemapConstants.fontSize * 0.8f, text);
        }
    }

    /**
     * Tile in the item's colour with its name and value. Text is drawn only where it fits, unless
     * forceText is set; inside an open group the text is always drawn.
     */
    public void drawItem(Canvas canvas, float offsetX, float offsetY, double totalValue, double displayValue,
                         boolean inGroup, float scale, boolean forceText) {
        float left = x + offsetX;
        float top = y + offsetY;
        fill.setColor(item.getColor());
        canvas.drawRect(left, top, left + width * scale, top + height * scale, fill);
        canvas.drawRect(left, top, left + width * scale, top + height * scale, border);
        setFont();
        float line = TreemapConstants.fontSize;
        boolean fits = height >= line * 2.2f && width >= text.measureText(item.name);
        if (fits || forceText || inGroup) {
            float cx = left + width / 2.0f;
            float cy = top + height / 2.0f;
            canvas.drawText(ellipsize(item.name, width), cx, cy, text);
            canvas.drawText(String.format(Locale.US, "%.2f%%", displayValue), cx, cy + line, text);
        }
    }

    private static String ellipsize(String s, float maxWidth) {
        if (text.measureText(s) <= maxWidth) {
            return s;
        }
        int n = text.breakText(s, true, Math.max(0.0f, maxWidth - text.measureText("…")), null);
        return n <= 0 ? "" : s.substring(0, n) + "…";
    }
}
