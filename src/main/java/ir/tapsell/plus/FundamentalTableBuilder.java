package ir.tapsell.plus;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.lorritor.bourse.ui.fundamental.FundDetailPages;
import ir.lorritor.bourse.ui.fundamental.FundViews;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Rebuilds the ratio table inside $table on every invocation. $showAnnual is read at call time, so
 * flipping it and invoking again switches between annual and quarterly data.
 */
public final class FundamentalTableBuilder extends LambdaBase implements ReloadAction<kotlin.Unit> {
    public final FundDetailPages $screen;
    public final Ref.BooleanRef $showAnnual;
    public final FundamentalApi.RatiosPage $statements;
    public final LinearLayout $table;
    public final Object $unitLabel;

    public FundamentalTableBuilder(LinearLayout $table, Ref.BooleanRef $showAnnual, FundamentalApi.RatiosPage $statements, FundDetailPages $screen, Map unitLabels) {
        super(0);
        this.$table = $table;
        this.$showAnnual = $showAnnual;
        this.$statements = $statements;
        this.$screen = $screen;
        this.$unitLabel = unitLabels;
    }

    @Override
    public final kotlin.Unit invoke() {
        ViewGroup table = this.$table;
        // Clearing first keeps repeated invocations from stacking extra captions and tables.
        table.removeAllViews();
        Ref.BooleanRef showAnnual = this.$showAnnual;
        boolean annual = showAnnual.element;
        FundamentalApi.RatiosPage statements = this.$statements;
        FundamentalApi.RatioTable tblData;
        if (annual) {
            tblData = statements.getAnnualAlias();
        } else {
            tblData = statements.getQuarterlyAlias();
        }
        List<FundamentalApi.StatementColumn> columns;
        if (tblData != null) {
            columns = tblData.getColumnsAlias();
        } else {
            columns = null;
        }
        // A missing period table or missing columns count as no columns, which leads to the
        // empty-data message below.
        List alset = columns == null ? EmptyListHolder.EMPTY : columns;
        // The caption is chosen by the same flag as the data, so the text always matches the
        // period shown.
        String caption = !showAnnual.element
                ? "\u062d\u0627\u0634\u06cc\u0647\u200c\u0647\u0627 \u0648 \u067e\u0648\u0634\u0634 \u0647\u0632\u06cc\u0646\u0647\u200c\u06cc \u0645\u0627\u0644\u06cc: \u0647\u0645\u0627\u0646 \u06f3 \u0645\u0627\u0647 \u00b7 \u0628\u0627\u0632\u062f\u0647\u200c\u0647\u0627\u060c \u06af\u0631\u062f\u0634\u200c\u0647\u0627 \u0648 \u062f\u0648\u0631\u0647\u200c\u0647\u0627: \u06f1\u06f2 \u0645\u0627\u0647 \u0645\u0646\u062a\u0647\u06cc \u0628\u0647 \u0641\u0635\u0644 \u0628\u0627 \u0645\u0627\u0646\u062f\u0647\u200c\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0641\u0635\u0644"
                : "\u0627\u0631\u0642\u0627\u0645 \u0633\u0627\u0644 \u0645\u0627\u0644\u06cc \u0628\u0627 \u0645\u0627\u0646\u062f\u0647\u200c\u0647\u0627\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0633\u0627\u0644";
        FundDetailPages screen = this.$screen;
        table.addView(FundDetailPages.createCaption(screen, caption));
        boolean empty = alset.isEmpty();
        FundViews viewFactory = screen.viewFactory;
        if (empty) {
            table.addView(viewFactory.createEmptyMessage("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0646\u06cc\u0633\u062a"));
        } else {
            Iterable columnItems = (Iterable) alset;
            // One label per column, with null labels as empty strings, so labels stay aligned with
            // column positions.
            ArrayList columnLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(columnItems, 10));
            for (FundamentalApi.StatementColumn column : (Iterable<FundamentalApi.StatementColumn>) columnItems) {
                String label = column.getLabelRef();
                if (label == null) {
                    label = "";
                }
                columnLabels.add(label);
            }
            ArrayList rows = new ArrayList<>();
            List<FundamentalApi.RatioGroup> groups = statements.getGroupsAlias();
            if (groups == null) {
                groups = EmptyListHolder.EMPTY;
            }
            for (FundamentalApi.RatioGroup group : groups) {
                String title = group.getTitleAlias();
                // Each group opens with a title-only row that has no cells and no click action.
                rows.add(new RatioTableRow(title == null ? "" : title, EmptyListHolder.EMPTY, false, false, null, 44));
                List groupRows = group.getRowsAlias();
                if (groupRows == null) {
                    groupRows = EmptyListHolder.EMPTY;
                }
                for (FundamentalApi.RatioRow row : (List<FundamentalApi.RatioRow>) groupRows) {
                    Map<String, List<Double>> valuesByKey;
                    List values;
                    // Values are found by the row's key in the chosen period's map. A missing map
                    // or key gives an empty list, so every cell of that row is formatted from
                    // null.
                    if (tblData != null && (valuesByKey = tblData.getValuesAlias()) != null) {
                        values = valuesByKey.get(row.getKeyAlias());
                    } else {
                        values = null;
                    }
                    if (values == null) {
                        values = EmptyListHolder.EMPTY;
                    }
                    RatioValueFormatter formatter = new RatioValueFormatter(row);
                    StringBuilder builder = new StringBuilder();
                    String formula = row.getFormulaAlias();
                    // Detail text shown on click is the formula, a newline, the unit label, and an
                    // extra note only when the quarter basis equals "ttm".
                    StringBuilder withUnitLabel = builder.append(formula == null ? "" : formula).append("\n\u0648\u0627\u062d\u062f: ");
                    String unitKey = row.getUnitAlias();
                    // Unit labels come from the map given at construction. An unknown unit key
                    // falls back to the raw unit, then to an empty string.
                    String unitLabel = (String) ((Map) this.$unitLabel).get(unitKey);
                    if (unitLabel == null) {
                        unitLabel = row.getUnitAlias();
                        if (unitLabel == null) {
                            unitLabel = "";
                        }
                    }
                    String details = withUnitLabel.append(unitLabel)
                            .append(ObjectChecks.areEqual(row.getQuarterBasisAlias(), "ttm")
                            ? " \u00b7 \u062f\u0631 \u0641\u0635\u0644\u06cc: \u06f1\u06f2 \u0645\u0627\u0647 \u0645\u0646\u062a\u0647\u06cc \u0628\u0647 \u0641\u0635\u0644"
                            : "").toString();
                    String label = row.getLabelAlias();
                    String rowLabel = label == null ? "" : label;
                    // Cells follow column indices rather than the values list, so every ratio row
                    // has exactly one cell per column. getOrNull covers a values list shorter than
                    // the columns.
                    IndexRange indices = IndexRanges.indices((Collection) alset);
                    ArrayList cells = new ArrayList<>(CollectionSizes.sizeOrDefault(indices, 10));
                    IndexIterator indexIterator = indices.iterator();
                    // This relies on indices.iterator() returning a StepIndexIterator; otherwise
                    // the cast throws.
                    while (((StepIndexIterator) indexIterator).hasMore) {
                        cells.add(FundDetailPages.formatSigned(screen, (Double) CollectionUtils.getOrNull(values, indexIterator.nextInt()),
                                new ValueFormatterLambda(formatter, 0)));
                    }
                    RatioRowClickListener onClick = new RatioRowClickListener(screen, row, details, columnLabels, alset, values, formatter);
                    rows.add(new RatioTableRow(rowLabel, cells, false, false, onClick, 28));
                }
            }
            // Headers use the same columns and flag as the cells, so header and cell counts match.
            table.addView(FundDetailPages.buildTable(screen, "\u0646\u0633\u0628\u062a",
                    FundDetailPages.toPairs(screen, alset, showAnnual.element, false), rows),
                    FundViews.defaultLayoutParams(viewFactory, 0, 0, 3, null));
            // The footer caption appears only when there is at least one column.
            table.addView(viewFactory.createCaption("\u0632\u06cc\u0631 \u0647\u0631 \u0633\u062a\u0648\u0646: \u062a\u0627\u0631\u06cc\u062e \u0627\u0648\u0644\u06cc\u0646 \u0627\u0646\u062a\u0634\u0627\u0631 \u06af\u0632\u0627\u0631\u0634 \u00b7 \u0631\u0648\u06cc \u0647\u0631 \u0646\u0633\u0628\u062a \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0641\u0631\u0645\u0648\u0644 \u0648 \u0646\u0645\u0648\u062f\u0627\u0631\u0634 \u0631\u0627 \u0628\u0628\u06cc\u0646\u06cc\u062f"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
