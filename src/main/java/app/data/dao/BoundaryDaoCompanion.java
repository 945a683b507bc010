package app.data.dao;

public final class BoundaryDaoCompanion {
    /**
     * Single shared instance, exposed through the BoundaryDao interface constant.
     */
    public static final BoundaryDaoCompanion INSTANCE = new BoundaryDaoCompanion();
}
