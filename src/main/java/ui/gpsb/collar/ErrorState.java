/*
 * Shared marker instance of CollarDetailsState for the error case.
 */
package ui.gpsb.collar;

public final class ErrorState extends CollarDetailsState {
    public static final ErrorState INSTANCE = new ErrorState();
}
