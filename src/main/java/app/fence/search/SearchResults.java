package app.fence.search;

/**
 * The result state of an address search: initial, loading, none found, or the found places.
 */
public interface SearchResults {
}
