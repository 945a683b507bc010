package app.util3;

/** Progress of a collar update shown in a dialog: CollarUpdating (name, percentage) or CollarNameError. */
public abstract class CollarUpdateState {
}
