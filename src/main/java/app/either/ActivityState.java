package app.either;

/**
 * The outcome a screen observes: Left for a failure or a state to show, Right for a success, each
 * holding its value.
 */
public abstract class ActivityState {
}
