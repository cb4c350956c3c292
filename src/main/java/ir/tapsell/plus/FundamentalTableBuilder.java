/*
 * Rebuilds a fundamentals ratio table inside a LinearLayout each time invoke() runs. It clears the
 * layout and picks the annual or quarterly RatioTable from the RatiosPage according to the shared
 * showAnnual flag. It then adds a caption, followed by either an empty-data message or a table
 * built by the FundDetailPages screen. Each group adds a header row followed by one row per ratio,
 * with one cell per column of the chosen table. Every ratio row carries a FundamentalUpdateTask
 * click handler that holds its detail text, column labels and values.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.lorritor.bourse.ui.fundamental.FundDetailPages;
import ir.lorritor.bourse.ui.fundamental.FundViews;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FundamentalTableBuilder implements Function0<kotlin.Unit> {
    public final FundDetailPages $screen;
    public final Ref.BooleanRef $showAnnual;
    public final FundamentalApi.RatiosPage $statements;
    public final LinearLayout $table;
    /**
     * Holds the unit-label map passed to the constructor; invoke() casts it back to Map to look up
     * a display label for each ratio's unit.
     */
    public final Object $unitLabel;

    public FundamentalTableBuilder(LinearLayout $table, Ref.BooleanRef $showAnnual, FundamentalApi.RatiosPage $statements, FundDetailPages $screen, Map unitLabels) {
        this.$table = $table;
        this.$showAnnual = $showAnnual;
        this.$statements = $statements;
        this.$screen = $screen;
        this.$unitLabel = unitLabels;
    }

    @Override
    public final kotlin.Unit invoke() {
        ViewGroup table = this.$table;
        // Clearing first means repeated calls replace the previous content instead of appending to
        // it.
        table.removeAllViews();
        Ref.BooleanRef showAnnual = this.$showAnnual;
        boolean annual = showAnnual.element;
        FundamentalApi.RatiosPage statements = this.$statements;
        FundamentalApi.RatioTable tblData;
        // The Ref is read at call time, so changing showAnnual.element and invoking again switches
        // between the annual and quarterly tables.
        if (annual) {
            tblData = statements.getAnnual();
        } else {
            tblData = statements.getQuarterly();
        }
        List<FundamentalApi.EpsPoint> columns;
        if (tblData != null) {
            columns = tblData.getColumns();
        } else {
            columns = null;
        }
        // A missing table and a null column list both become an empty list, which sends control to
        // the empty-data branch below.
        List alset = columns == null ? CollectionsKt.emptyList() : columns;
        // The first text is used when showAnnual is false and the second when it is true.
        String caption = !showAnnual.element
                ? "\u062d\u0627\u0634\u06cc\u0647\u200c\u0647\u0627 \u0648 \u067e\u0648\u0634\u0634 \u0647\u0632\u06cc\u0646\u0647\u200c\u06cc \u0645\u0627\u0644\u06cc: \u0647\u0645\u0627\u0646 \u06f3 \u0645\u0627\u0647 \u00b7 \u0628\u0627\u0632\u062f\u0647\u200c\u0647\u0627\u060c \u06af\u0631\u062f\u0634\u200c\u0647\u0627 \u0648 \u062f\u0648\u0631\u0647\u200c\u0647\u0627: \u06f1\u06f2 \u0645\u0627\u0647 \u0645\u0646\u062a\u0647\u06cc \u0628\u0647 \u0641\u0635\u0644 \u0628\u0627 \u0645\u0627\u0646\u062f\u0647\u200c\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0641\u0635\u0644"
                : "\u0627\u0631\u0642\u0627\u0645 \u0633\u0627\u0644 \u0645\u0627\u0644\u06cc \u0628\u0627 \u0645\u0627\u0646\u062f\u0647\u200c\u0647\u0627\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0633\u0627\u0644";
        FundDetailPages screen = this.$screen;
        table.addView(screen.caption(caption));
        boolean empty = alset.isEmpty();
        FundViews viewFactory = screen.getV();
        if (empty) {
            table.addView(viewFactory.createEmptyMessage("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0646\u06cc\u0633\u062a"));
        } else {
            Iterable columnItems = (Iterable) alset;
            // Column labels are collected once, with null labels turned into empty strings, so
            // every click handler receives the same list, aligned by index with the columns.
            ArrayList columnLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columnItems, 10));
            for (FundamentalApi.EpsPoint column : (Iterable<FundamentalApi.EpsPoint>) columnItems) {
                String label = column.getLabel();
                if (label == null) {
                    label = "";
                }
                columnLabels.add(label);
            }
            ArrayList rows = new ArrayList<>();
            List<FundamentalApi.RatioGroup> groups = statements.getGroups();
            if (groups == null) {
                groups = CollectionsKt.emptyList();
            }
            for (FundamentalApi.RatioGroup group : groups) {
                String title = group.getTitle();
                // Group titles become header rows with no cells, the third flag set and no click
                // handler.
                rows.add(new FundTableRow(title == null ? "" : title, CollectionsKt.emptyList(), true, false, false, null));
                List groupRows = group.getRows();
                if (groupRows == null) {
                    groupRows = CollectionsKt.emptyList();
                }
                for (FundamentalApi.Ratio row : (List<FundamentalApi.Ratio>) groupRows) {
                    Map<String, List<Double>> valuesByKey;
                    List values;
                    // Values are looked up by each ratio's key in the chosen table. A null table,
                    // a null value map or a missing key all give an empty list, so the ratio still
                    // gets a row.
                    if (tblData != null && (valuesByKey = tblData.getValues()) != null) {
                        values = valuesByKey.get(row.getKey());
                    } else {
                        values = null;
                    }
                    if (values == null) {
                        values = CollectionsKt.emptyList();
                    }
                    LabelFormatterImpl formatter = new LabelFormatterImpl(row);
                    StringBuilder builder = new StringBuilder();
                    String formula = row.getFormula();
                    // The detail text is the formula, a line break, a fixed unit caption and the
                    // unit label, plus a suffix only when the quarter basis equals "ttm".
                    StringBuilder withUnitLabel = builder.append(formula == null ? "" : formula).append("\n\u0648\u0627\u062d\u062f: ");
                    String unitKey = row.getUnit();
                    // The label comes from the map when present, otherwise from the raw unit
                    // string, otherwise it is empty; for example, unit "x" with no map entry shows
                    // "x".
                    String unitLabel = (String) ((Map) this.$unitLabel).get(unitKey);
                    if (unitLabel == null) {
                        unitLabel = row.getUnit();
                        if (unitLabel == null) {
                            unitLabel = "";
                        }
                    }
                    String details = withUnitLabel.append(unitLabel)
                            .append(Intrinsics.areEqual(row.getQuarterBasis(), "ttm")
                            ? " \u00b7 \u062f\u0631 \u0641\u0635\u0644\u06cc: \u06f1\u06f2 \u0645\u0627\u0647 \u0645\u0646\u062a\u0647\u06cc \u0628\u0647 \u0641\u0635\u0644"
                            : "").toString();
                    String label = row.getLabel();
                    String rowLabel = label == null ? "" : label;
                    // One cell is made per column index, not per value. With three columns and two
                    // values, index 2 yields null through getOrNull, so signedCell receives null
                    // for the last cell.
                    IntRange indices = CollectionsKt.getIndices((Collection) alset);
                    ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    IntIterator indexIterator = indices.iterator();
                    while (indexIterator.hasNext()) {
                        cells.add(screen.signedCell((Double) CollectionsKt.getOrNull(values, indexIterator.nextInt()), formatter));
                    }
                    // The handler is built with the same values list and formatter that were used
                    // for the cells.
                    FundamentalUpdateTask onClick = new FundamentalUpdateTask(screen, row, details, columnLabels, alset, values, formatter);
                    rows.add(new FundTableRow(rowLabel, cells, false, false, false, onClick));
                }
            }
            // The header is derived from the same column list and the current flag, and the table
            // is added with vertical layout params from the view factory.
            table.addView(screen.buildTable("\u0646\u0633\u0628\u062a",
                    screen.quarterLabels(alset, showAnnual.element, false), rows),
                    viewFactory.createVerticalParams());
            // This footnote caption is added only when there are columns to show.
            table.addView(viewFactory.createCaption("\u0632\u06cc\u0631 \u0647\u0631 \u0633\u062a\u0648\u0646: \u062a\u0627\u0631\u06cc\u062e \u0627\u0648\u0644\u06cc\u0646 \u0627\u0646\u062a\u0634\u0627\u0631 \u06af\u0632\u0627\u0631\u0634 \u00b7 \u0631\u0648\u06cc \u0647\u0631 \u0646\u0633\u0628\u062a \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0641\u0631\u0645\u0648\u0644 \u0648 \u0646\u0645\u0648\u062f\u0627\u0631\u0634 \u0631\u0627 \u0628\u0628\u06cc\u0646\u06cc\u062f"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
