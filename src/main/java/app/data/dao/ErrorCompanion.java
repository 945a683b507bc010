package app.data.dao;

public final class ErrorCompanion {
    /**
     * Single shared instance, exposed through the CsdScheduleDao interface constant.
     */
    public static final ErrorCompanion INSTANCE = new ErrorCompanion();
}
