/*
 * FenceState without data; a new instance is posted for each error.
 */
package fence.state;

public final class FenceErrorState extends FenceState {
}
