// Stand-in for ImageSlider (com.denzcoskun.imageslider), its touch listener under the name the
// app's ImageSliderTouchListener uses.
package ir.tapsell.plus;

public interface TouchCallback {
    void onTouched(TouchAction touched, int position);
}
