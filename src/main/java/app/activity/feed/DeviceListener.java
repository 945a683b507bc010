package app.activity.feed;

/**
 * Declares no methods: the list rows hand their clicks to the screen that implements it.
 */
public interface DeviceListener {
}
