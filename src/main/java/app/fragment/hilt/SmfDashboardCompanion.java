package app.fragment.hilt;

/**
 * ActSmfDashboard's companion object (the feeder dashboard's Companion).
 */
public final class SmfDashboardCompanion {
}
