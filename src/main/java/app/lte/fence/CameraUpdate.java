/*
 * Common contract for camera moves: each one says whether the move should animate.
 */
package app.lte.fence;

public interface CameraUpdate {
    boolean shouldAnimateCamera();
}
