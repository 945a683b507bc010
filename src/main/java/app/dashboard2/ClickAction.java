package app.dashboard2;

/** Dialog the dashboard shows (DashboardViewState.dialogState), such as EnableBluetooth. */
public interface ClickAction {
}
