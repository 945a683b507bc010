package app.dordavel;

/**
 * Outcome shown on the turn-fence-on/off screen while and after its settings are saved.
 */
public interface ScreenState {
}
