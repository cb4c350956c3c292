// Stand-in for ImageSlider (com.denzcoskun.imageslider), its touch actions under the name the
// app's ImageSliderTouchListener uses.
package ir.tapsell.plus;

public enum TouchAction {
    DOWN, UP, MOVE
}
