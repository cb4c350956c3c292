// Stand-in for ImageSlider (com.denzcoskun.imageslider), its slide animations.
package com.denzcoskun.imageslider.constants;

public enum AnimationTypes {
    DEPTH_SLIDE
}
