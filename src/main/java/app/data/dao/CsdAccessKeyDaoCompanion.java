/*
 * Provides one shared companion instance, created when the class loads.
 */
package app.data.dao;

public final class CsdAccessKeyDaoCompanion {
    public static final CsdAccessKeyDaoCompanion instance = new CsdAccessKeyDaoCompanion();
}
