package app.fences.state;

/** State of naming or renaming a fence. */
public interface FenceNameState {
}
