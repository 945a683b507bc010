/*
 * Stateless FenceState singleton, compared by identity because equals is not overridden.
 */
package app.dordavel;

public final class Initial implements FenceState {

	public static final Initial INSTANCE = new Initial();
}
