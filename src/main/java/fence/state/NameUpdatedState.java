/*
 * Singleton FenceState that a kind-2 FenceNameConsumer posts through INSTANCE.
 */
package fence.state;

public final class NameUpdatedState extends FenceState {
    public static final NameUpdatedState INSTANCE = new NameUpdatedState();
}
