/*
 * Three stateless instances that equal only themselves, usable as either ScreenState or
 * SearchError.
 */
package app.dordavel;

public final class Unselected implements ScreenState, SearchError {

	public static final Unselected NONE = new Unselected();

	public static final Unselected PENDING = new Unselected();

	public static final Unselected DONE = new Unselected();
}
