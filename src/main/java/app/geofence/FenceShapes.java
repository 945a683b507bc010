/*
 * Abstract holder whose only member is a shared companion instance exposed as a static field.
 */
package app.geofence;

public abstract class FenceShapes {

    public static final FenceShapesCompanion Companion = new FenceShapesCompanion();
}
