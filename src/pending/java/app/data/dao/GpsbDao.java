package app.data.dao;

public interface GpsbDao {

    /**
     * Shared singleton reached as GpsbDao.Companion.
     */
    public static final GpsbDaoCompanion Companion = GpsbDaoCompanion.$$INSTANCE;
}
