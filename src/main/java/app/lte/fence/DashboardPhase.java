package app.lte.fence;

/** The phase of the LTE fences dashboard: initial or loaded. */
public interface DashboardPhase {
}
