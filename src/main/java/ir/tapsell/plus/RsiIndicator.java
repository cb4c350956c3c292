/*
 * Describes a fixed chart indicator: createIndicator builds one definition with a single numeric
 * setting and a colour setting from the palette default, and getIndicators returns it in a
 * one-element array.
 */
package ir.tapsell.plus;

public class RsiIndicator extends BaseIndicator {
    @Override  
    public final IndicatorDefinition createIndicator() {
        IndicatorSettings metaData = new IndicatorSettings(0);
        metaData.firstValue = 14.0d;
        metaData.firstKey = 150;
        metaData.setColor(4, 151, ColorPalette.defaultColor());
        return new IndicatorDefinition(23, "RSI", 4, metaData);
    }

    @Override  
    public final IndicatorDefinition[] getIndicators() {
        return new IndicatorDefinition[]{createIndicator()};
    }

    @Override  
    public final boolean isFixed() {
        return true;
    }

    @Override  
    public final boolean isFloating() {
        return false;
    }

    @Override  
    public final boolean isPanel() {
        return false;
    }

    /**
     * The no-argument constructor uses 4, the same value createIndicator puts into the definition;
     * the int constructor lets a caller pass another.
     */
    public  RsiIndicator() {
        super(4);
    }

    public  RsiIndicator(int i) {
        super(i);
    }
}
