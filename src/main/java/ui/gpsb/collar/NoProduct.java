/*
 * Data-free CollarDetailsState, posted on a failure when no product was stored.
 */
package ui.gpsb.collar;

public final class NoProduct extends CollarDetailsState {
}
