/*
 * Holds the platform line separator, falling back to a newline when the property is unset.
 */
package app.util2;

public abstract class LineSeparators {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
}
