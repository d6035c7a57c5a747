// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: keeps the
// text and the enabled flag the code sets.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }
}
