package app.data.dao;

/**
 * Stateless singleton, reached through INSTANCE or WelraLixDao.Companion.
 */
public final class WelraLixDaoCompanion {
    public static final WelraLixDaoCompanion INSTANCE = new WelraLixDaoCompanion();
}
