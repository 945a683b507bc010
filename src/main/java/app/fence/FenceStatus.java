package app.fence;

/**
 * Status card shown above the fence map: what still keeps the fence from working.
 */
public interface FenceStatus {
}
