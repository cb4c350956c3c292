// Stand-in for ImageSlider (com.denzcoskun.imageslider), its scale types: how an image fills its page.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT
}
