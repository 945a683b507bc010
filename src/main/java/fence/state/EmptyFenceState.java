/*
 * Singleton FenceState reached through INSTANCE, with no data.
 */
package fence.state;

public final class EmptyFenceState extends FenceState {
    public static final EmptyFenceState INSTANCE = new EmptyFenceState();
}
