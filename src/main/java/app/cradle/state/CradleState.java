/*
 * Marker interface with no methods; NoneState implements it directly.
 */
package app.cradle.state;

public interface CradleState {
}
