package ir.tapsell.plus;

/** Taps and long presses on an IChart outside its drawings. */
public interface ChartActionListener {
    void onTap();

    void onLongPress();
}
