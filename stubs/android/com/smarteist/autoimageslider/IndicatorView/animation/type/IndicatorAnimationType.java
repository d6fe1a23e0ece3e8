package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the image-slider library's indicator animations (stubs/): that library is served
 * by no registry. The stand-in's indicator moves without animation, whatever is chosen.
 */
public enum IndicatorAnimationType {
    WORM
}
