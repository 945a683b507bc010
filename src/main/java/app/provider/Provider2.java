package app.provider;

/**
 * Supplies an instance on each call; the injection code's provider type.
 */
public interface Provider2<T> {
    T get();
}
