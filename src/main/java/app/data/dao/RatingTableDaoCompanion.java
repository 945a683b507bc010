/*
 * Holds one shared instance, reached through the DAO interface's Companion field.
 */
package app.data.dao;

public final class RatingTableDaoCompanion {
   public static final RatingTableDaoCompanion INSTANCE = new RatingTableDaoCompanion();
}
