package app.lte.fence;

/** The selected collar's state on the LTE home screen: initial, loading, loaded (charging or not) or error. */
public interface CollarOtaState {
}
