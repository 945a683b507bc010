package app.lte.fence;

/** The state of saving a fence: initial, loading, saving, saved or failed. */
public interface SaveStatus {
}
