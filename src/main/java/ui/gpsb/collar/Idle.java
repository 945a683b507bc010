/*
 * Shared marker instance of CollarDetailsState with no data attached.
 */
package ui.gpsb.collar;

public final class Idle extends CollarDetailsState {
    public static final Idle INSTANCE = new Idle();
}
