/*
 * FenceState without data, posted as a new instance by a kind-0 FenceNameConsumer.
 */
package fence.state;

public final class ProductLoadedState extends FenceState {
}
