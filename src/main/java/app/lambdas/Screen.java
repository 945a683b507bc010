/*
 * Marker type with no members; ScreenName implements it.
 */
package app.lambdas;

public interface Screen {
}
