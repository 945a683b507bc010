/*
 * Empty marker interface; implementing it adds no methods.
 */
package app.collar.state;

public interface UiState {
}
