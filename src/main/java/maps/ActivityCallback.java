package maps;

/**
 * A camera move to hand to the map: the update object it wraps is sent in the map's binder call.
 */
public final class ActivityCallback {
    public final Object wrapped;

    public ActivityCallback(Object wrapped) {
        this.wrapped = wrapped;
    }
}
