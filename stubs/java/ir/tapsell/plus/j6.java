// Stand-in for ImageSlider (com.denzcoskun.imageslider), its slide animations under the name the
// app uses.
package ir.tapsell.plus;

public enum j6 {
    DEPTH_SLIDE
}
