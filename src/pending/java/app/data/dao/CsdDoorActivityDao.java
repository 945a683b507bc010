package app.data.dao;

public interface CsdDoorActivityDao {
    /**
     * Exposes the singleton companion. The interface declares no methods of its own.
     */
    static final ActivityCallback Companion = ActivityCallback.INSTANCE;
}
