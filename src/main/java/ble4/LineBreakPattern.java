/*
 * Compiles once a regex matching any single carriage return or line feed.
 */
package ble4;

import kotlin.text.Regex;

public abstract class LineBreakPattern {
    public static final Regex lineBreakRegex;

    static {
        String pattern = "([\\r\\n])";
        lineBreakRegex = new Regex(pattern);
    }

}
