/*
 * Search state that VelnoNixSearchingObserver posts when the collar search reports an error.
 */
package app.collar;

public final class CollarSearchError extends CollarSearchBaseState {
}
