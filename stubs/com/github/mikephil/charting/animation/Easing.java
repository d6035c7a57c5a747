// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing: only the easing
// option the code passes to PieChart.animateY. No animation is run.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
