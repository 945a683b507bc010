/*
 * Empty abstract base class declaring no members or behavior.
 */
package app.util3;

public abstract class PlaceholderBase {
}
