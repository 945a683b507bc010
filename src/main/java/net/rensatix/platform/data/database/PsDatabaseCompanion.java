package net.rensatix.platform.data.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Builds the app's one PsDatabase on first use and hands the same object to every later caller.
 */
public final class PsDatabaseCompanion {
    public static final String DATABASE_NAME = "ps_database";

    /**
     * Double-checked on PsDatabase.lock. The steps carry stored data from version 1 on; a database
     * whose version no step covers is rebuilt empty, since every table is a cache of the backend.
     * Callers such as AnalyticsRecorder.record write on the caller's thread, the main thread included.
     */
    public static PsDatabase getInstance(Context context) {
        PsDatabase database = PsDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (PsDatabase.lock) {
            if (PsDatabase.instance == null) {
                PsDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), PsDatabase.class, DATABASE_NAME)
                        .addMigrations(PsDatabase.versionStep1, PsDatabase.versionStep2, PsDatabase.versionStep3,
                                PsDatabase.versionStep4, PsDatabase.versionStep5, PsDatabase.versionStep6,
                                PsDatabase.versionStep7, PsDatabase.versionStep8, PsDatabase.versionStep9,
                                PsDatabase.versionStep10, PsDatabase.versionStep11, PsDatabase.versionStep12,
                                PsDatabase.versionStep13, PsDatabase.versionStep14, PsDatabase.versionStep15,
                                PsDatabase.versionStep16, PsDatabase.versionStep17, PsDatabase.versionStep18,
                                PsDatabase.versionStep19, PsDatabase.versionStep20, PsDatabase.versionStep21,
                                PsDatabase.versionStep22, PsDatabase.versionStep23, PsDatabase.versionStep24,
                                PsDatabase.versionStep25, PsDatabase.versionStep26, PsDatabase.versionStep27,
                                PsDatabase.versionStep28, PsDatabase.versionStep29)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build();
            }
            return PsDatabase.instance;
        }
    }

    public static PsDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
