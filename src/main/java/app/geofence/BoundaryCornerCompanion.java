package app.geofence;

/**
 * Companion object of BoundaryCorner; nothing in the app calls a member of it.
 */
public final class BoundaryCornerCompanion {
}
