/*
 * A memberless singleton, held by CsdDoorDao as its Companion.
 */
package app.data.dao;

public final class CsdDoorDaoCompanion {
    public static final CsdDoorDaoCompanion INSTANCE = new CsdDoorDaoCompanion();
}
