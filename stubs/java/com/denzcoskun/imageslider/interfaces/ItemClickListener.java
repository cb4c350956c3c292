// Stand-in for ImageSlider (com.denzcoskun.imageslider), its item click listener: onItemSelected(position)
// on a tap on an image; the stand-in never calls doubleClick.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);

    void doubleClick(int position);
}
