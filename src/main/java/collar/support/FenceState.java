package collar.support;

/** State of getting the collars of a fence save ready (loading, summary, searching, found, not found, required permissions, error). */
public interface FenceState {
}
