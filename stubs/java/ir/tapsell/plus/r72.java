// Stand-in for ImageSlider (com.denzcoskun.imageslider), its item click listener under the name
// the app uses: a(position) on a tap on an image; the stand-in never calls b.
package ir.tapsell.plus;

public interface r72 {
    void a(int position);

    void b(int position);
}
