// Stand-in for ImageSlider (com.denzcoskun.imageslider), its slide model: one image of the slider.
package com.denzcoskun.imageslider.models;

public final class SlideModel {
    /** The image url. */
    public final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
