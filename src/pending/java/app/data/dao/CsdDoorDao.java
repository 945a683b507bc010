package app.data.dao;

public interface CsdDoorDao {
    /**
     * Exposes the singleton companion. The interface declares no methods of its own.
     */
    static final CsdDoorDaoCompanion Companion = CsdDoorDaoCompanion.INSTANCE;
}
