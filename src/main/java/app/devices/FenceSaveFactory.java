package app.devices;

/**
 * The LTE product repository as the view models receive it. The implementation is
 * {@link CollarRepository}; callers cast to it for its members.
 */
public interface FenceSaveFactory {
}
