package app.data.dao;

public interface CsdScheduleDao {
    /**
     * Exposes the shared ErrorCompanion instance as Companion.
     */
    ErrorCompanion Companion = ErrorCompanion.INSTANCE;
}
