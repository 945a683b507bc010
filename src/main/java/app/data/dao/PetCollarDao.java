/*
 * Declares the pet collar DAO type with its shared companion singleton.
 */
package app.data.dao;

public interface PetCollarDao {
   PetCollarDaoCompanion Companion = PetCollarDaoCompanion.INSTANCE;
}
