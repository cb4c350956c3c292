/*
 * Rebuilds the list of per-type renderers for a CombinedChart. createRenderers empties g, reads
 * the chart from h and walks the chart's draw order. For each chart type whose data is present it
 * adds one renderer, so the renderers end up in draw order. Every sub-renderer receives the chart
 * plus b and a_4.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.charts.CombinedChart;

public class CombinedChartRenderer extends DataRenderer {
    public CombinedChartRenderer(CombinedChart combinedChart, AnimationPhases combinedData, MatrixZoomState matrixZoomState) {
        super(combinedChart, combinedData, matrixZoomState);
    }

    @Override
    public final void createRenderers() {
        // Clearing first makes repeated calls replace the list rather than grow it; if the chart
        // read below is null, the list stays empty.
        this.g.clear();
        CombinedChart combinedChart = (CombinedChart) this.h.get();
        if (combinedChart != null) {
            // Example: a draw order of LINE, BAR with no bar data yields only a LineChartRenderer,
            // while a type listed twice with data gets two renderers.
            for (CombinedChart.DrawOrder drawOrder : combinedChart.getDrawOrder()) {
                switch (drawOrder) {
                    case BAR:
                        // A type whose data is null is skipped, so no renderer is built for an
                        // absent data set.
                        if (combinedChart.getBarData() != null) {
                            this.g.add(new BarChartRenderer(combinedChart, this.b, this.a_4));
                            break;
                        } else {
                            break;
                        }
                    case BUBBLE:
                        if (combinedChart.getBubbleData() != null) {
                            this.g.add(new BubbleChartRenderer(combinedChart, this.b, this.a_4));
                            break;
                        } else {
                            break;
                        }
                    case LINE:
                        if (combinedChart.getLineData() != null) {
                            this.g.add(new LineChartRenderer(combinedChart, this.b, this.a_4));
                            break;
                        } else {
                            break;
                        }
                    case CANDLE:
                        if (combinedChart.getCandleData() != null) {
                            this.g.add(new CandleStickChartRenderer(combinedChart, this.b, this.a_4));
                            break;
                        } else {
                            break;
                        }
                    case SCATTER:
                        if (combinedChart.getScatterData() != null) {
                            this.g.add(new ScatterChartRenderer(combinedChart, this.b, this.a_4));
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
    }

    public CombinedChartRenderer(CombinedChart combinedChart, AnimationPhases combinedData, MatrixZoomState matrixZoomState, int i) {
        super(combinedChart, combinedData, matrixZoomState);
    }
}
