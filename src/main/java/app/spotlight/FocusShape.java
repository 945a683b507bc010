/*
 * Lists the two outline shapes a spotlight focus area can take.
 */
package app.spotlight;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
