/*
 * Holds the single companion instance that PetDao exposes as a constant.
 */
package app.data.dao;

public final class PetDaoCompanion {
    public static final PetDaoCompanion $$INSTANCE = new PetDaoCompanion();
}
