// Stand-in for the EasingInterpolator library (not served by Maven Central): the easing ShineButton names.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
