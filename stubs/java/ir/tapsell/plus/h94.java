// Stand-in for ImageSlider (com.denzcoskun.imageslider), its slide model under the name the app
// uses: one image of the slider.
package ir.tapsell.plus;

public final class h94 {
    /** The image url. */
    public final String a;

    public h94(String imageUrl) {
        this.a = imageUrl;
    }
}
