// Stand-in for ImageSlider (com.denzcoskun.imageslider), its scale types under the name the app
// uses: how an image fills its page.
package ir.tapsell.plus;

public enum zx3 {
    FIT
}
