// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label of a value is the label at its
// index (ir.tapsell.plus.StringValueSet, the library's class under its renamed name), or "" outside
// the list or off a whole index.
package com.github.mikephil.charting.formatter;

import ir.tapsell.plus.StringValueSet;

import java.util.Collection;

public class IndexAxisValueFormatter extends StringValueSet {
    public IndexAxisValueFormatter(Collection<String> values) {
        super(values);
    }

    public IndexAxisValueFormatter(String[] values) {
        super(values);
    }
}
