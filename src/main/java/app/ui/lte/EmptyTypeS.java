/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.lte;

public final class EmptyTypeS {
}
