// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: keeps the enabled
// flag the code sets.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
