// Stand-in for MPAndroidChart's Legend: only switched on or off by the app; it draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ir.tapsell.plus.ChartComponentBase {
}
