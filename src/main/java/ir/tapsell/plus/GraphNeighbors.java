/*
 * Static helpers that return the nodes with an edge into, or out of, a given node of a ValueGraph.
 */
package ir.tapsell.plus;

import com.google.common.graph.ValueGraph;

public abstract class GraphNeighbors {

    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors_2(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors_2(node);
    }
}
