/*
 * Marker type for the states the update view models publish.
 */
package app.cradle.state;

public interface UpdateState {}
