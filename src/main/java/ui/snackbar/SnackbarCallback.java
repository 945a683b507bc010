package ui.snackbar;

/**
 * What the SnackbarManager asks of the snackbar that a record holds: show it, or dismiss it with
 * an event (1 action, 2 timeout, 3 manual, 4 a consecutive snackbar).
 */
public interface SnackbarCallback {
	void show();

	void dismiss(int event);
}
