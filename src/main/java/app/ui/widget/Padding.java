/*
 * Mutable holder for four integer padding values, one per view edge.
 */
package app.ui.widget;

public final class Padding {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
