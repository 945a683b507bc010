package fence.state;

/**
 * State of loading the product and saving its fence name: empty, loading, loaded, name updated or failed.
 */
public abstract class FenceState {
}
