/*
 * Builds a list of Android TableRow editors for one chart indicator from an IndicatorConfig, and
 * later writes the edited rows back into that config. createRows picks the set of rows from the
 * indicator type, using the XChartSettings.Factory builders. applyRowsToConfig walks the same list
 * at fixed positions. It uses the read helpers to take a number, a spinner position, a swatch
 * color or a checkbox state out of each row's child views. Every read helper starts from a default
 * given by the caller and keeps it when the expected child view is absent, is of another type, or
 * fails to parse. Up to three optional limit levels are written as three rows by addLimitRows and
 * read back by collectLimits.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import java.util.ArrayList;

import ir.lorritor.bourse.ui.XChartSettings;

/**
 * Holds only static helpers and three small result classes; the only static data are the two label
 * arrays below, which are passed to the spinner rows.
 */
public class IndicatorRowBuilder {
    /**
     * Labels for the price-source spinner; readInt later stores the selected spinner position into
     * priceSource.
     */
    public static final String[] SOURCE_NAMES = {"Close", "Low", "Open", "High", "(H+L)/2", "(H+L+C)/3", "(O+H+L+C)/4"};
    /**
     * Labels for the smoothing moving-average spinner; the selected position goes into maType
     * through readIntAndFlag.
     */
    public static final String[] MA_NAMES = {"SMA", "EMA", "WMA"};

    /**
     * Always appends exactly three limit rows, one for each possible level. Row i gets levels[i-1]
     * and a checked box when that entry exists, otherwise 0 with an unchecked box. Example: levels
     * {30, 70} gives (30, checked), (70, checked), (0, unchecked). Null gives three unchecked
     * zeros, and entries past the third are not shown. collectLimits reads these three rows back
     * in the same order.
     */
    public static void addLimitRows(Context context, ArrayList<TableRow> rows, float[] levels) {
        for (int i = 1; i <= 3; i++) {
            if (levels != null && i <= levels.length) {
                // The label is built from the 1-based row number i and the text "Limits".
                rows.add(XChartSettings.Factory.createFloatCheckRow(context, io.netty.util.internal.SharedHelpers.prefixedInt(i, "Limits"), levels[i - 1], true));
            } else {
                rows.add(XChartSettings.Factory.createFloatCheckRow(context, io.netty.util.internal.SharedHelpers.prefixedInt(i, "Limits"), 0f, false));
            }
        }
    }

    /**
     * Returns a new list of rows for the config's indicator type, or an empty list for any type
     * not listed. The order of adds in each case is a contract: applyRowsToConfig reads the same
     * list by index. Adding, removing or reordering a row here needs the matching change in that
     * type's case there. Line rows get a width, a color and either a hidden flag or null.
     */
    public static ArrayList<TableRow> createRows(Context context, IndicatorConfig config) {
        XChartSettings.Factory factory = XChartSettings.Factory;
        ArrayList<TableRow> rows = new ArrayList<>();
        // Types that share a case get identical rows and are read back by one shared case in
        // applyRowsToConfig.
        switch (config.getIndicatorType()) {
            case TEMA:
            case MOMENTUM:
            case EMA:
            case SMA:
            case WMA:
                // The source spinner is filled from SOURCE_NAMES and seeded with priceSource;
                // readInt returns the selected position for it.
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                // The single line row carries width, color and, when present, a checkbox;
                // readFullRow reads all three back from row 2.
                rows.add(factory.createLineRow(context, "Width", config.line1Width, config.line1Color, null));
                break;
            case BB:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                // line5Width holds the band multiplier rather than a line width; applyRowsToConfig
                // reads it back from row 2 with readFloat.
                rows.add(factory.createFloatRow(context, "Multiplier", config.line5Width, true));
                rows.add(factory.createLineRow(context, "Upper", config.line1Width, config.line1Color, config.line1Hidden));
                rows.add(factory.createLineRow(context, "Median", config.line2Width, config.line2Color, config.line2Hidden));
                rows.add(factory.createLineRow(context, "Lower", config.line3Width, config.line3Color, config.line3Hidden));
                break;
            case KELTNER:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Multiplier", config.line5Width, true));
                // The ATR length is kept in period2, so the three line rows move down to indices 4
                // to 6, unlike BB where they sit at 3 to 5.
                rows.add(factory.createFloatRow(context, "ATR Length", config.period2, false));
                rows.add(factory.createLineRow(context, "Upper", config.line1Width, config.line1Color, config.line1Hidden));
                rows.add(factory.createLineRow(context, "Median", config.line2Width, config.line2Color, config.line2Hidden));
                rows.add(factory.createLineRow(context, "Lower", config.line3Width, config.line3Color, config.line3Hidden));
                break;
            case PSAR:
                // PSAR keeps start, increment and maximum in line2Width, line3Width and
                // line4Width. line1Width and line1Color describe the radius swatch in row 3.
                rows.add(factory.createFloatRow(context, "Start", config.line2Width, true));
                rows.add(factory.createFloatRow(context, "Increment", config.line3Width, true));
                rows.add(factory.createFloatRow(context, "Maximum", config.line4Width, true));
                rows.add(factory.createFloatSwatchRow(context, "Radius", config.line1Width, config.line1Color, null));
                break;
            case RSI:
                // The source row also carries line1Hidden next to the spinner; applyRowsToConfig
                // stores the negated checkbox state from this row into line1Hidden.
                rows.add(factory.createSpinnerCheckRow(context, "Source", config.priceSource, SOURCE_NAMES, config.line1Hidden));
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                rows.add(factory.createLineRow(context, "Width", config.line1Width, config.line1Color, null));
                // The smoothing spinner carries line2Hidden; its negated checkbox is read back
                // into line2Hidden by readIntAndFlag.
                rows.add(factory.createSpinnerCheckRow(context, "Smoothing MA", config.maType, MA_NAMES, config.line2Hidden));
                rows.add(factory.createFloatRow(context, "Smoothing Length", config.period2, false));
                rows.add(factory.createLineRow(context, "Smoothing Line", config.line2Width, config.line2Color, null));
                // For RSI the limit rows are indices 6 to 8 and the limit swatch is index 9;
                // applyRowsToConfig reaches index 9 through collectLimits(rows, 6, config).
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case MFI:
            case CCI:
                // MFI and CCI put the visibility checkbox on the Length row, seeded with the
                // negation of line1Hidden, so a checked box means the line is shown.
                // readIntAndFlag negates it again on read, which turns a checked box into
                // line1Hidden false.
                rows.add(factory.createFloatCheckRow(context, "Length", config.period1, !config.line1Hidden));
                rows.add(factory.createLineRow(context, "Width", config.line1Width, config.line1Color, null));
                rows.add(factory.createSpinnerCheckRow(context, "Smoothing MA", config.maType, MA_NAMES, config.line2Hidden));
                rows.add(factory.createFloatRow(context, "Smoothing Length", config.period2, false));
                rows.add(factory.createLineRow(context, "Smoothing Line", config.line2Width, config.line2Color, null));
                // Limit rows here are indices 5 to 7, with the swatch at 8, matching
                // collectLimits(rows, 5, config).
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case MACD:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "Fast Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Slow Length", config.period2, false));
                rows.add(factory.createFloatRow(context, "Signal Length", config.period3, false));
                // MACD line rows sit at indices 4 and 5, after the source row and three length
                // rows.
                rows.add(factory.createLineRow(context, "MACD", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "Signal", config.line2Width, config.line2Color, null));
                break;
            case AROON:
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                rows.add(factory.createLineRow(context, "Up", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "Down", config.line2Width, config.line2Color, null));
                break;
            case WILLIAMSR:
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                rows.add(factory.createLineRow(context, "Width", config.line1Width, config.line1Color, null));
                // Only one line row precedes the limits here, so the limits start at index 2 and
                // the swatch is at 5.
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case AC:
                rows.add(factory.createFloatRow(context, "Long Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Short Length", config.period2, false));
                // AC and AO use plain color rows with no width, read back with readColor.
                rows.add(factory.createColorRow(context, "رنگ 1", config.line1Color));
                rows.add(factory.createColorRow(context, "رنگ 2", config.line2Color));
                break;
            case AO:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                // AO orders its lengths short then long in period1 and period2, the reverse of
                // AC's long then short.
                rows.add(factory.createFloatRow(context, "Short Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Long Length", config.period2, false));
                rows.add(factory.createColorRow(context, "رنگ 1", config.line1Color));
                rows.add(factory.createColorRow(context, "رنگ 2", config.line2Color));
                break;
            case VOLUME:
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                rows.add(factory.createLineRow(context, "Width", config.line1Width, config.line1Color, null));
                break;
            case STOCHASTIC:
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                // The K and D labels appear twice: first as length rows in period2 and period3,
                // then as line rows in line1 and line2.
                rows.add(factory.createFloatRow(context, "K", config.period2, false));
                rows.add(factory.createFloatRow(context, "D", config.period3, false));
                rows.add(factory.createLineRow(context, "K", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "D", config.line2Width, config.line2Color, null));
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case STOCHRSI:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "RSI Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Stoch Length", config.period2, false));
                rows.add(factory.createFloatRow(context, "K", config.period3, false));
                rows.add(factory.createFloatRow(context, "D", config.period4, false));
                rows.add(factory.createLineRow(context, "K", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "D", config.line2Width, config.line2Color, null));
                // With five number rows and two line rows first, the limits start at index 7 and
                // the swatch is at 10.
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case ICHI:
                rows.add(factory.createFloatRow(context, "Conversion Line Periods", config.period1, false));
                rows.add(factory.createFloatRow(context, "Base Line Periods", config.period2, false));
                rows.add(factory.createFloatRow(context, "Lagging Span 2 Periods", config.period3, false));
                rows.add(factory.createFloatRow(context, "Displacement", config.period4, false));
                // Display order differs from field numbering. Conversion uses the line5 fields,
                // Base line4, Lagging line1, Lead1 line2 and Lead2 line3. applyRowsToConfig uses
                // the same mapping for rows 4 to 8.
                rows.add(factory.createLineRow(context, "Conversion Line", config.line5Width, config.line5Color, config.line5Hidden));
                rows.add(factory.createLineRow(context, "Base Line", config.line4Width, config.line4Color, config.line4Hidden));
                rows.add(factory.createLineRow(context, "Lagging Span", config.line1Width, config.line1Color, config.line1Hidden));
                rows.add(factory.createLineRow(context, "Lead1", config.line2Width, config.line2Color, config.line2Hidden));
                rows.add(factory.createLineRow(context, "Lead2", config.line3Width, config.line3Color, config.line3Hidden));
                break;
            case TSI:
                rows.add(factory.createSpinnerRow(context, "Source", config.priceSource, SOURCE_NAMES));
                rows.add(factory.createFloatRow(context, "Long Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "Short Length", config.period2, false));
                rows.add(factory.createFloatRow(context, "Signal Length", config.period3, false));
                rows.add(factory.createLineRow(context, "TSI", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "Signal", config.line2Width, config.line2Color, null));
                // Limits start at index 6 after the source, three lengths and two line rows; the
                // swatch is at 9.
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case ADX:
                rows.add(factory.createFloatRow(context, "DI Length", config.period1, false));
                rows.add(factory.createFloatRow(context, "ADX Smoothing", config.period2, false));
                rows.add(factory.createLineRow(context, "ADX", config.line1Width, config.line1Color, null));
                rows.add(factory.createLineRow(context, "-DI", config.line2Width, config.line2Color, null));
                rows.add(factory.createLineRow(context, "+DI", config.line3Width, config.line3Color, null));
                // Three line rows precede the limits, so they start at index 5 and the swatch is
                // at 8.
                addLimitRows(context, rows, config.getLevels());
                rows.add(factory.createFloatSwatchRow(context, "Limits(W,C)", config.limitLineWidth, config.limitLineColor, null));
                break;
            case PIVOTPOINTS:
                // One width row in line1Width covers all three colored lines, which follow as
                // color-only rows 1 to 3.
                rows.add(factory.createFloatRow(context, "پهنای خطوط", config.line1Width, true));
                rows.add(factory.createColorRow(context, "خط حمایتی", config.line1Color));
                rows.add(factory.createColorRow(context, "خط مبنا", config.line2Color));
                rows.add(factory.createColorRow(context, "خط مقاومتی", config.line3Color));
                break;
            case SUPERTREND:
                rows.add(factory.createFloatRow(context, "Length", config.period1, false));
                // Factor is kept in line5Width; the two colors use line2Color and line3Color and
                // leave line1Color untouched.
                rows.add(factory.createFloatRow(context, "Factor", config.line5Width, true));
                rows.add(factory.createColorRow(context, "رنگ 1", config.line2Color));
                rows.add(factory.createColorRow(context, "رنگ 2", config.line3Color));
                break;
            // Unlisted types get no rows; the default case in applyRowsToConfig does nothing for
            // them either.
            default:
                break;
        }
        return rows;
    }

    /**
     * Returns the color of a swatch row. Child 1 must be a RelativeLayout whose first child is an
     * ImageView with a ColorDrawable background. Any other layout, including a background that is
     * not a plain ColorDrawable, yields defaultColor.
     */
    public static int readColor(final TableRow row, final int defaultColor) {
        View view;
        int color = defaultColor;
        view = row.getChildAt(1);
        // Exceptions are swallowed so that a malformed row keeps the default instead of stopping
        // the remaining reads in applyRowsToConfig.
        try {
            if (view instanceof RelativeLayout) {
                view = ((RelativeLayout) view).getChildAt(0);
                if (view instanceof ImageView) {
                    Drawable background = view.getBackground();
                    if (background instanceof ColorDrawable) {
                        color = ((ColorDrawable) background).getColor();
                    }
                }
            }
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Reads the swatch color like readColor from child 1, plus a CheckBox at child 2 whose checked
     * state is stored negated as hidden. value stays -1 because no number is read. Each part has
     * its own try, so a failed color lookup does not skip the checkbox.
     */
    public static RowValueHolder readColorAndFlag(final TableRow row, final int defaultColor, final boolean defaultHidden) {
        RowValueHolder result = new RowValueHolder(defaultColor, -1f, defaultHidden);
        View view;
        try {
            view = row.getChildAt(1);
            if (view instanceof RelativeLayout) {
                view = ((RelativeLayout) view).getChildAt(0);
                if (view instanceof ImageView) {
                    Drawable background = view.getBackground();
                    if (background instanceof ColorDrawable) {
                        result.color = ((ColorDrawable) background).getColor();
                    }
                }
            }
        } catch (Exception e) {
        }
        // A separate try block keeps a failure in the color part from discarding the hidden flag,
        // and the reverse.
        try {
            view = row.getChildAt(2);
            if (view instanceof CheckBox) {
                result.hidden = !((CheckBox) view).isChecked();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reads a row that may hold a value field, a color swatch and a visibility checkbox. The value
     * comes from an EditText parsed as float or from a Spinner's selected position. The color is
     * read as in readColor, and hidden is the negated checkbox at child 3. Each field falls back
     * to its own default, so width text "abc" keeps defaultValue while color and flag are still
     * read.
     */
    public static RowValueHolder readFullRow(final TableRow row, final int defaultColor, final float defaultValue, final boolean defaultHidden) {
        View view;
        RowValueHolder result = new RowValueHolder(defaultColor, defaultValue, defaultHidden);
        // The color swatch comes either right after the label or after the value field
        int checkboxIndex = 1, colorIndex = 2;
        try {
            // Example: when child 1 is a RelativeLayout, colorIndex is 1 and the value is read
            // from child 2; otherwise the value is read from child 1 and the color from child 2.
            // Either way the checkbox is looked for at child 3.
            colorIndex = row.getChildAt(1) instanceof RelativeLayout ? 1 : 2;
            checkboxIndex = colorIndex == 1 ? 2 : 1;
        } catch (Exception e) {
        }
        try {
            view = row.getChildAt(checkboxIndex);
            if (view instanceof EditText) {
                // Empty or non-numeric text makes parseFloat throw NumberFormatException, which is
                // caught below and leaves defaultValue.
                result.value = Float.parseFloat(((EditText) view).getText().toString());
            }
            if (view instanceof Spinner) {
                // A spinner position is widened to float, so position 2 becomes 2.0f in value.
                result.value = ((Spinner) view).getSelectedItemPosition();
            }
        } catch (Exception e) {
        }
        try {
            view = row.getChildAt(colorIndex);
            if (view instanceof RelativeLayout) {
                view = ((RelativeLayout) view).getChildAt(0);
                if (view instanceof ImageView) {
                    Drawable background = view.getBackground();
                    if (background instanceof ColorDrawable) {
                        result.color = ((ColorDrawable) background).getColor();
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            // The checkbox is always at child 3; a row with fewer children, or another view there,
            // keeps defaultHidden.
            view = row.getChildAt(3);
            if (view instanceof CheckBox) {
                result.hidden = !((CheckBox) view).isChecked();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the checked state of a CheckBox that is the first child of the view at child 1, or
     * defaultChecked when that first child is not a CheckBox.
     */
    public static boolean readCheckbox(final TableRow row, final boolean defaultChecked) {
        View view;
        boolean checked = defaultChecked;
        view = row.getChildAt(1);
        view = ((RelativeLayout) view).getChildAt(0);
        try {
            if (view instanceof CheckBox) {
                checked = ((CheckBox) view).isChecked();
            }
        } catch (Exception e) {
        }
        return checked;
    }

    /**
     * Parses the EditText at child 1 as float. Text "1.5" gives 1.5f; empty text, non-numeric text
     * or a non-EditText child gives defaultFloat.
     */
    public static float readFloat(final TableRow row, final float defaultFloat) {
        View view;
        float value = defaultFloat;
        view = row.getChildAt(1);
        try {
            if (view instanceof EditText) {
                value = Float.parseFloat(((EditText) view).getText().toString());
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Reads a limit row: the EditText at child 1 is parsed as float, and the CheckBox at child 2
     * is copied into enabled without negation. So a checked box means collectLimits keeps the
     * level. The flag comes first and the float second, the reverse of readIntAndFlag's parameter
     * order.
     */
    public static FloatRowValue readFloatAndFlag(final TableRow row, final boolean defaultHidden, final float defaultFloat) {
        FloatRowValue result = new FloatRowValue(defaultHidden, defaultFloat);
        View view;
        try {
            view = row.getChildAt(1);
            if (view instanceof EditText) {
                result.value = Float.parseFloat(((EditText) view).getText().toString());
            }
        } catch (Exception e) {
        }
        try {
            view = row.getChildAt(2);
            if (view instanceof CheckBox) {
                result.enabled = ((CheckBox) view).isChecked();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reads an integer from an EditText at child 1, or the selected position of a Spinner there.
     * Text "14" gives 14, but "3.5" makes Integer.parseInt throw, so defaultInt is kept.
     */
    public static int readInt(final TableRow row, final int defaultInt) {
        View view;
        int value = defaultInt;
        view = row.getChildAt(1);
        try {
            if (view instanceof EditText) {
                value = Integer.parseInt(((EditText) view).getText().toString());
            } else if (view instanceof Spinner) {
                value = ((Spinner) view).getSelectedItemPosition();
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Reads child 1 as readInt does, then stores the negated checkbox state from child 2 into
     * enabled, so a checked box yields false. The RSI, MFI and CCI cases store that result
     * directly into a hidden flag.
     */
    public static IntRowValue readIntAndFlag(final TableRow row, final int defaultInt, final boolean defaultFlag) {
        IntRowValue result = new IntRowValue(defaultFlag, defaultInt);
        View view;
        try {
            view = row.getChildAt(1);
            if (view instanceof EditText) {
                result.value = Integer.parseInt(((EditText) view).getText().toString());
            } else if (view instanceof Spinner) {
                result.value = ((Spinner) view).getSelectedItemPosition();
            }
        } catch (Exception e) {
        }
        try {
            view = row.getChildAt(2);
            if (view instanceof CheckBox) {
                result.enabled = !((CheckBox) view).isChecked();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the raw text of the EditText at child 1 without trimming or parsing; any other view
     * gives defaultText.
     */
    public static String readText(final TableRow row, final String defaultText) {
        View view;
        String value = defaultText;
        view = row.getChildAt(1);
        try {
            if (view instanceof EditText) {
                value = ((EditText) view).getText().toString();
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Writes the edited rows back into config, indexing rows in exactly the order createRows added
     * them for the same type. A list built for another type, or one that is too short, makes
     * rows.get throw IndexOutOfBoundsException. Each field is read with its current value as the
     * default, so an entry that cannot be parsed leaves that field unchanged.
     */
    public static void applyRowsToConfig(final ArrayList<TableRow> rows, final IndicatorConfig config) {
        RowValueHolder rowValueHolder;
        IntRowValue intRowValue;
        switch (config.getIndicatorType()) {
            case TEMA:
            case MOMENTUM:
            case EMA:
            case SMA:
            case WMA:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                // Width, color and hidden flag are taken together from the single line row at
                // index 2.
                rowValueHolder = readFullRow(rows.get(2), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                break;
            case PIVOTPOINTS:
                // Pivot points read the shared width with readFloat and the three colors with
                // readColor, matching the width-then-colors rows from createRows.
                config.line1Width = readFloat(rows.get(0), config.line1Width);
                config.line1Color = readColor(rows.get(1), config.line1Color);
                config.line2Color = readColor(rows.get(2), config.line2Color);
                config.line3Color = readColor(rows.get(3), config.line3Color);
                break;
            case BB:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                config.line5Width = readFloat(rows.get(2), config.line5Width);//multiplier
                rowValueHolder = readFullRow(rows.get(3), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(4), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(5), config.line3Color, config.line3Width, config.line3Hidden);
                config.line3Width = rowValueHolder.value;
                config.line3Color = rowValueHolder.color;
                config.line3Hidden = rowValueHolder.hidden;
                break;
            case KELTNER:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                config.line5Width = readFloat(rows.get(2), config.line5Width);//multiplier
                config.period2 = readInt(rows.get(3), config.period2);//ATR length
                rowValueHolder = readFullRow(rows.get(4), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(5), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(6), config.line3Color, config.line3Width, config.line3Hidden);
                config.line3Width = rowValueHolder.value;
                config.line3Color = rowValueHolder.color;
                config.line3Hidden = rowValueHolder.hidden;
                break;
            case PSAR:
                config.line2Width = readFloat(rows.get(0), config.line2Width);//start
                config.line3Width = readFloat(rows.get(1), config.line3Width);//increment
                config.line4Width = readFloat(rows.get(2), config.line4Width);//maximum
                rowValueHolder = readFullRow(rows.get(3), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                break;
            case RSI:
                // Row 0 gives both the source spinner position and, negated, the checkbox state,
                // which goes into line1Hidden.
                intRowValue = readIntAndFlag(rows.get(0), config.priceSource, config.line1Hidden);
                config.priceSource = intRowValue.value;
                config.line1Hidden = intRowValue.enabled;
                config.period1 = readInt(rows.get(1), config.period1);
                // Only color and width are applied from this row; line1Hidden keeps the value just
                // read from row 0.
                rowValueHolder = readFullRow(rows.get(2), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Color = rowValueHolder.color;
                config.line1Width = rowValueHolder.value;
                // The smoothing row gives maType and, negated, line2Hidden in the same way as row
                // 0.
                intRowValue = readIntAndFlag(rows.get(3), config.maType, config.line2Hidden);
                config.maType = intRowValue.value;
                config.line2Hidden = intRowValue.enabled;
                config.period2 = readInt(rows.get(4), config.period2);
                rowValueHolder = readFullRow(rows.get(5), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Color = rowValueHolder.color;
                config.line2Width = rowValueHolder.value;
                // collectLimits(rows, 6, config) reads rows 6 to 8, replaces the levels and
                // returns 9. Row 9, the limit swatch, then supplies the limit line color and
                // width; its hidden result is not stored.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 6, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case MFI:
            case CCI:
                // The Length row gives period1, and its negated checkbox gives line1Hidden, so a
                // checked box means the line is shown.
                intRowValue = readIntAndFlag(rows.get(0), config.period1, config.line1Hidden);
                config.period1 = intRowValue.value;
                config.line1Hidden = intRowValue.enabled;
                // readFullRow then overwrites line1Hidden with its own result, which defaults to
                // the value just read when the line row has no checkbox at child 3.
                rowValueHolder = readFullRow(rows.get(1), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                intRowValue = readIntAndFlag(rows.get(2), config.maType, config.line2Hidden);
                config.maType = intRowValue.value;
                config.line2Hidden = intRowValue.enabled;
                config.period2 = readInt(rows.get(3), config.period2);
                rowValueHolder = readFullRow(rows.get(4), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Color = rowValueHolder.color;
                config.line2Width = rowValueHolder.value;
                // Limits are rows 5 to 7; the returned 8 is the limit swatch row.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 5, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case WILLIAMSR:
                config.period1 = readInt(rows.get(0), config.period1);
                rowValueHolder = readFullRow(rows.get(1), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                // Limits are rows 2 to 4; the returned 5 is the limit swatch row.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 2, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case ICHI:
                config.period1 = readInt(rows.get(0), config.period1);//Conversion Line Periods
                config.period2 = readInt(rows.get(1), config.period2);//Base Line Periods
                config.period3 = readInt(rows.get(2), config.period3);//Lagging Span 2 Periods
                config.period4 = readInt(rows.get(3), config.period4);//Displacement
                // Rows 4 to 8 use the same field mapping as createRows: Conversion to line5, Base
                // to line4, Lagging to line1, Lead1 to line2, Lead2 to line3.
                rowValueHolder = readFullRow(rows.get(4), config.line5Color, config.line5Width, config.line5Hidden);
                config.line5Width = rowValueHolder.value;
                config.line5Color = rowValueHolder.color;
                config.line5Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(5), config.line4Color, config.line4Width, config.line4Hidden);
                config.line4Width = rowValueHolder.value;
                config.line4Color = rowValueHolder.color;
                config.line4Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(6), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(7), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(8), config.line3Color, config.line3Width, config.line3Hidden);
                config.line3Width = rowValueHolder.value;
                config.line3Color = rowValueHolder.color;
                config.line3Hidden = rowValueHolder.hidden;
                break;
            case MACD:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                config.period2 = readInt(rows.get(2), config.period2);
                config.period3 = readInt(rows.get(3), config.period3);
                rowValueHolder = readFullRow(rows.get(4), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(5), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                break;
            case STOCHASTIC:
                config.period1 = readInt(rows.get(0), config.period1);
                config.period2 = readInt(rows.get(1), config.period2);
                config.period3 = readInt(rows.get(2), config.period3);
                rowValueHolder = readFullRow(rows.get(3), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(4), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                // Limits are rows 5 to 7, and the swatch is row 8.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 5, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case STOCHRSI:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                config.period2 = readInt(rows.get(2), config.period2);
                config.period3 = readInt(rows.get(3), config.period3);
                config.period4 = readInt(rows.get(4), config.period4);
                rowValueHolder = readFullRow(rows.get(5), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(6), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                // Limits are rows 7 to 9, and the swatch is row 10.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 7, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case TSI:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);
                config.period2 = readInt(rows.get(2), config.period2);
                config.period3 = readInt(rows.get(3), config.period3);
                rowValueHolder = readFullRow(rows.get(4), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(5), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                // Limits are rows 6 to 8, and the swatch is row 9.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 6, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case ADX:
                config.period1 = readInt(rows.get(0), config.period1);
                config.period2 = readInt(rows.get(1), config.period2);
                rowValueHolder = readFullRow(rows.get(2), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(3), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(4), config.line3Color, config.line3Width, config.line3Hidden);
                config.line3Width = rowValueHolder.value;
                config.line3Color = rowValueHolder.color;
                config.line3Hidden = rowValueHolder.hidden;
                // Limits are rows 5 to 7 after the three line rows, and the swatch is row 8.
                rowValueHolder = readFullRow(rows.get(collectLimits(rows, 5, config)), config.limitLineColor, config.limitLineWidth, true);
                config.limitLineColor = rowValueHolder.color;
                config.limitLineWidth = rowValueHolder.value;
                break;
            case AROON:
                config.period1 = readInt(rows.get(0), config.period1);
                rowValueHolder = readFullRow(rows.get(1), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                config.line1Hidden = rowValueHolder.hidden;
                rowValueHolder = readFullRow(rows.get(2), config.line2Color, config.line2Width, config.line2Hidden);
                config.line2Width = rowValueHolder.value;
                config.line2Color = rowValueHolder.color;
                config.line2Hidden = rowValueHolder.hidden;
                break;
            case AO:
                config.priceSource = readInt(rows.get(0), config.priceSource);
                config.period1 = readInt(rows.get(1), config.period1);//short length
                config.period2 = readInt(rows.get(2), config.period2);//long length
                // The AO colors come from plain color rows, so readColor looks only at child 1.
                config.line1Color = readColor(rows.get(3), config.line1Color);
                config.line2Color = readColor(rows.get(4), config.line2Color);
                break;
            case AC:
                config.period1 = readInt(rows.get(0), config.period1);//long length
                config.period2 = readInt(rows.get(1), config.period2);//short length
                config.line1Color = readColor(rows.get(2), config.line1Color);
                config.line2Color = readColor(rows.get(3), config.line2Color);
                break;
            case VOLUME:
                config.period1 = readInt(rows.get(0), config.period1);
                // For VOLUME only width and color are copied from the line row; line1Hidden is
                // left as it was.
                rowValueHolder = readFullRow(rows.get(1), config.line1Color, config.line1Width, config.line1Hidden);
                config.line1Width = rowValueHolder.value;
                config.line1Color = rowValueHolder.color;
                break;
            case SUPERTREND:
                config.period1 = readInt(rows.get(0), config.period1);
                config.line5Width = readFloat(rows.get(1), config.line5Width);//multiplier
                // SUPERTREND colors go into line2Color and line3Color, the same fields createRows
                // used to seed rows 2 and 3.
                config.line2Color = readColor(rows.get(2), config.line2Color);
                config.line3Color = readColor(rows.get(3), config.line3Color);
                break;
            default:
                break;
        }
    }

    // Reads the three limit rows starting at idx, stores the checked levels and returns the index of the next row
    public static int collectLimits(ArrayList<TableRow> rows, int idx, IndicatorConfig config) {
        // Holds checked values in row order. Unchecked rows are dropped, so the number of levels
        // can shrink from three down to zero.
        ArrayList<Float> vals = new ArrayList<>();
        float[] oldLevels = config.getLevels();
        // Null levels are treated as empty, so all three rows default to unchecked with value 0.
        if (oldLevels == null) oldLevels = new float[0];
        for (int i = 0; i < 3; i++) {
            // The default flag is whether an old level existed at that position. Example: old
            // levels {30, 70}; the user unchecks the first row and checks the third with 80, which
            // gives vals {70, 80}. idx moves on three times, so a start of 6 returns 9.
            FloatRowValue rowValue = readFloatAndFlag(rows.get(idx++), i < oldLevels.length, i < oldLevels.length ? oldLevels[i] : 0f);
            if (rowValue.enabled) {
                vals.add(rowValue.value);
            }
        }
        // The values are unboxed into a primitive array. When every row is unchecked this is an
        // array of length 0, not null.
        float[] levels = new float[vals.size()];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = vals.get(i);
        }
        // Levels are always replaced, even when no row changed.
        config.setLevels(levels);
        return idx;
    }

    /**
     * Mutable result of readFullRow and readColorAndFlag; each field starts at its default and is
     * overwritten only by a read that succeeds.
     */
    public static class RowValueHolder {
        public int color;
        /**
         * A width, a parsed number or a spinner position as float; readColorAndFlag leaves it at
         * -1.
         */
        public float value;
        /**
         * The negation of the row's visibility checkbox, so a checked box gives false.
         */
        public boolean hidden;

        public RowValueHolder(final int color, final float value, final boolean hidden) {
            this.color = color;
            this.value = value;
            this.hidden = hidden;
        }
    }

    /**
     * Result of readFloatAndFlag; enabled is the checkbox state as is, and collectLimits keeps
     * value only when enabled is true.
     */
    public static class FloatRowValue {
        public boolean enabled;
        public float value;

        public FloatRowValue(final boolean enabled, final float value) {
            this.enabled = enabled;
            this.value = value;
        }
    }

    /**
     * Result of readIntAndFlag; enabled holds the negated checkbox state, which the callers store
     * as a hidden flag.
     */
    public static class IntRowValue {
        public boolean enabled;
        public int value;

        public IntRowValue(final boolean enabled, final int value) {
            this.enabled = enabled;
            this.value = value;
        }
    }
}
