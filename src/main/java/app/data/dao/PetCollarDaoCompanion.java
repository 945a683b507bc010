/*
 * Holds one eagerly created instance, reached as PetCollarDao.Companion.
 */
package app.data.dao;

public final class PetCollarDaoCompanion {
   public static final PetCollarDaoCompanion INSTANCE = new PetCollarDaoCompanion();
}
