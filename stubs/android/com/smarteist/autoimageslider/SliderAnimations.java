package com.smarteist.autoimageslider;

/**
 * Stand-in for the image-slider library's page transformations (stubs/): that library is served
 * by no registry. SIMPLETRANSFORMATION is the plain slide of androidx ViewPager.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
