/*
 * Declares pet storage: load every pet, save a list, delete pets absent from given ids.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

public interface PetDao {

    public static final PetDaoCompanion Companion = PetDaoCompanion.$$INSTANCE;

    void deleteMissing(List petIds);

    ArrayList loadPets();

    void savePets(List pets);
}
