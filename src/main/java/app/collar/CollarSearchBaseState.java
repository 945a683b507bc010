package app.collar;

/** State of a collar search: CollarSearchState while searching, CollarSearchError once it failed. */
public abstract class CollarSearchBaseState {
}
