package app.belnelix.ui;

/**
 * HomeUiState.dialogState: the offline notice the litter box 3 home shows, none, offline or no
 * tray (OfflineState).
 */
public interface IconHolder {
}
