/*
 * Marker type with no members, implemented by Loaded, Loading, LoadedCollars, ClickedNext and
 * SimpleState so they can be posted as one screen state type.
 */
package collar.support;

public interface ViewState {
}
