/*
 * Holds a single shared instance, created once when the class loads.
 */
package app.data.dao;

public final class CsdDoorModeDaoCompanion {
    public static final CsdDoorModeDaoCompanion instance = new CsdDoorModeDaoCompanion();
}
