package app.data.dao;

public interface WelraLixDao {
    /**
     * Every implementation shares the single WelraLixDaoCompanion instance.
     */
    WelraLixDaoCompanion Companion = WelraLixDaoCompanion.INSTANCE;
}
