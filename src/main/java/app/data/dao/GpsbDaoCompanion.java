/*
 * Holds the single companion instance that GpsbDao exposes as a constant.
 */
package app.data.dao;

public final class GpsbDaoCompanion {
    public static final GpsbDaoCompanion $$INSTANCE = new GpsbDaoCompanion();
}
