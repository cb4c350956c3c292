/*
 * Redraws a LinearLayout with one financial statement. Each invoke clears the container, takes the
 * statement at selectedIndex and picks its annual or quarterly table. It then adds a note caption,
 * followed by either an empty-data message or a table with its captions. selectedIndex and annual
 * are Ref holders read on every call, so code that shares them can change the selection or period
 * and invoke again to redraw.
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

public final class FundamentalRowsBuilder implements Function0<kotlin.Unit> {

    public final LinearLayout container;

    /**
     * Each element is a Map.Entry with a String statement key and a FundamentalApi.Metric value,
     * as cast in invoke.
     */
    public final List statements;

    public final Ref.IntRef selectedIndex;

    public final Ref.BooleanRef annual;

    public final FundDetailPages pages;

    public FundamentalRowsBuilder(LinearLayout container, List statements, Ref.IntRef selectedIndex, Ref.BooleanRef annual, FundDetailPages pages) {
        this.container = container;
        this.statements = statements;
        this.selectedIndex = selectedIndex;
        this.annual = annual;
        this.pages = pages;
    }

    @Override
    public final kotlin.Unit invoke() {
        ViewGroup container = this.container;
        // Clearing first makes each call replace the earlier content instead of adding to it.
        container.removeAllViews();
        // selectedIndex.element must be a valid index into statements, or get throws.
        Map.Entry entry = (Map.Entry) this.statements.get(this.selectedIndex.element);
        String key = (String) entry.getKey();
        FundamentalApi.Metric statement = (FundamentalApi.Metric) entry.getValue();
        Ref.BooleanRef annual = this.annual;
        // The chosen table can be null; columns is then empty and only the note and the empty-data
        // message are shown.
        FundamentalApi.MetricTable table = annual.element ? statement.getAnnual() : statement.getQuarterly();
        List<FundamentalApi.EpsPoint> columnsRef = table != null ? table.getColumns() : null;
        List columns = columnsRef == null ? CollectionsKt.emptyList() : columnsRef;
        // The suffix is added only for quarterly tables whose key is not "balance": quarterly with
        // key "income" gets it, while quarterly "balance" and every annual table do not.
        String note = "\u0627\u0631\u0642\u0627\u0645 \u0628\u0647 \u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u062a\u0648\u0645\u0627\u0646 \u00b7 \u0633\u0648\u062f \u0647\u0631 \u0633\u0647\u0645 \u0628\u0647 \u0631\u06cc\u0627\u0644"
                .concat(!annual.element && !Intrinsics.areEqual(key, "balance")
                ? " \u00b7 \u0647\u0631 \u0633\u062a\u0648\u0646 \u0647\u0645\u0627\u0646 \u06f3 \u0645\u0627\u0647"
                : "");
        FundDetailPages pages = this.pages;
        container.addView(pages.caption(note));
        FundViews viewFactory = pages.getV();
        // An empty column list skips the table, the caption under it and the dropped-rows caption.
        if (columns.isEmpty()) {
            container.addView(viewFactory.createEmptyMessage("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0646\u06cc\u0633\u062a"));
        } else {
            Iterable iterable = (Iterable) columns;
            // One header label per column; a null label becomes an empty string so labels stay
            // aligned with columns.
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (FundamentalApi.EpsPoint column : (Iterable<FundamentalApi.EpsPoint>) iterable) {
                String labelRef = column.getLabel();
                if (labelRef == null) {
                    labelRef = "";
                }
                labels.add(labelRef);
            }
            List<FundamentalApi.MetricRow> rowsRef = statement.getRows();
            Iterable rows = (Iterable) (rowsRef == null ? CollectionsKt.emptyList() : rowsRef);
            ArrayList rowItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
            int index = 0;
            // index counts rows from 0 and picks each row's value list; the negative check only
            // catches overflow of the counter.
            for (Object next : rows) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FundamentalApi.MetricRow statementRow = (FundamentalApi.MetricRow) next;
                List<List<Double>> valuesRef;
                List values;
                // Row i takes table.getValues()[i]; a missing values list, or one with too few
                // entries, gives an empty list, so every cell in that row receives null.
                if (table != null && (valuesRef = table.getValues()) != null) {
                    values = CollectionsKt.getOrNull(valuesRef, index);
                } else {
                    values = null;
                }
                if (values == null) {
                    values = CollectionsKt.emptyList();
                }
                MetricFormatter formatter = new MetricFormatter(statementRow);
                String labelRef = statementRow.getLabel();
                String label = labelRef == null ? "" : labelRef;
                // Cells follow the column count, not the value count: with 4 columns and values
                // [1.0, 2.0], signedCell receives 1.0, 2.0, null and null, each with this row's
                // MetricFormatter.
                IntRange indices = CollectionsKt.getIndices((Collection) columns);
                ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    cells.add(pages.signedCell((Double) CollectionsKt.getOrNull(values, iterator.nextInt()), formatter));
                }
                Boolean boldRef = statementRow.getBold();
                Boolean trueValue = Boolean.TRUE;
                // Only an explicit Boolean.TRUE sets bold or highlighted; null or false leaves
                // them off.
                boolean bold = Intrinsics.areEqual(boldRef, trueValue);
                boolean highlighted = Intrinsics.areEqual(statementRow.getHighlight(), trueValue);
                // The action holds this row's own data (labels, columns, values, formatter) and is
                // attached to its FundTableRow.
                FundamentalUpdateAction action = new FundamentalUpdateAction(pages, statementRow, labels, columns, values, formatter);
                rowItems.add(new FundTableRow(label, cells, false, highlighted, bold, action));
                index = nextIndex;
            }
            // Header labels come from pages.quarterLabels over the same columns and the annual
            // flag; the table is added with createVerticalParams.
            container.addView(pages.buildTable("\u0634\u0631\u062d",
                    pages.quarterLabels(columns, annual.element, true), rowItems),
                    viewFactory.createVerticalParams());
            container.addView(viewFactory.createCaption("\u0632\u06cc\u0631 \u0647\u0631 \u0633\u062a\u0648\u0646: \u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u0634\u0627\u0631 \u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647\u200c\u06cc \u06af\u0632\u0627\u0631\u0634 \u00b7 \u2713 \u062d\u0633\u0627\u0628\u0631\u0633\u06cc\u200c\u0634\u062f\u0647 \u00b7 \u0631\u0648\u06cc \u0647\u0631 \u0631\u062f\u06cc\u0641 \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0646\u0645\u0648\u062f\u0627\u0631\u0634 \u0631\u0627 \u0628\u0628\u06cc\u0646\u06cc\u062f"));
            // The dropped-rows caption appears only for a count above zero: null is skipped, 0 or
            // a negative count is set to null and skipped, and 3 gives a caption that starts with
            // "3 ".
            Number droppedOldRowsRef = statement.getDroppedOldRows();
            if (droppedOldRowsRef != null) {
                if (droppedOldRowsRef.intValue() <= 0) {
                    droppedOldRowsRef = null;
                }
                if (droppedOldRowsRef != null) {
                    container.addView(viewFactory.createCaption(droppedOldRowsRef.intValue()
                            + " \u0631\u062f\u06cc\u0641 \u0627\u0632 \u0642\u0627\u0644\u0628\u200c\u0647\u0627\u06cc \u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631 \u06a9\u062f\u0627\u0644 \u06a9\u0647 \u062f\u0631 \u0622\u062e\u0631\u06cc\u0646 \u06af\u0632\u0627\u0631\u0634 \u0646\u06cc\u0633\u062a\u0646\u062f \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u0646\u062f."));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
