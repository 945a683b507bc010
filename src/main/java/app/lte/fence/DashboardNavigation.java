package app.lte.fence;

/** Where the LTE fences screen navigates next, or NavigateNone. */
public interface DashboardNavigation {
}
