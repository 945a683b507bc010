package app.data.dao;

/**
 * Single shared instance; it holds no state or methods.
 */
public final class LteCollarDaoCompanion {
   public static final LteCollarDaoCompanion INSTANCE = new LteCollarDaoCompanion();
}
