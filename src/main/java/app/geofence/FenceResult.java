package app.geofence;

/**
 * One finding of the fence geometry check (too many posts, posts too close, crossing lines, sharp
 * corners, corridors, a complex shape); the view model maps each to the error it shows.
 */
public interface FenceResult {
}
