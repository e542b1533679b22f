// Stand-in for the EasingInterpolator library (not served by Maven Central): ShineButton's animations
// run through it with Ease.QUART_OUT, the only easing it names, a quartic ease-out.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1 - input;
        return 1 - rest * rest * rest * rest;
    }
}
