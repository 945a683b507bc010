/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.components;

/** The chart's description text, drawn in the lower right corner when enabled. */
public class Description extends ComponentBase {
    private String text = "";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
