package app.data.dao;

public interface PetDao {

    /**
     * Shared singleton reached as PetDao.Companion.
     */
    public static final PetDaoCompanion Companion = PetDaoCompanion.$$INSTANCE;
}
