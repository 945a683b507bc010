/*
 * Singleton FenceState reached through INSTANCE, with no data.
 */
package fence.state;

public final class LoadingFenceState extends FenceState {
    public static final LoadingFenceState INSTANCE = new LoadingFenceState();
}
