package app.geofence;

/**
 * Companion object of FenceShapes; nothing in the app calls a member of it.
 */
public final class FenceShapesCompanion {
}
