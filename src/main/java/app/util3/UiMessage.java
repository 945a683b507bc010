package app.util3;

/**
 * A message a screen's UI state carries for the user (ActivityUiState's calibratingMessage). The
 * first commit only passes it along, so it has no members yet.
 */
public final class UiMessage {
}
