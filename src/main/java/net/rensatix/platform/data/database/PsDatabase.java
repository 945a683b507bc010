/*
 * Declares the app's database type: one abstract accessor per DAO, implemented in PsDatabase_Impl,
 * plus static values built once when the class loads. getDatabase is the static entry point and
 * hands the context to PsDatabaseCompanion.getInstance. lock and the volatile instance field are
 * the class's shared static slots. The VersionStep and ConverterSet constants exist before any
 * database is opened.
 */
package net.rensatix.platform.data.database;

import app.work.PetsBreedDao;
import app.data.dao.AnalyticsDao;
import app.data.dao.BoundaryDao;
import app.data.dao.CsdAccessKeyDaoContract;
import app.data.dao.CsdDoorActivityDao;
import app.data.dao.CsdDoorDao;
import app.data.dao.CsdDoorModeDaoContract;
import app.data.dao.CsdDoorModeDaoHolder;
import app.data.dao.CsdScheduleDao;
import app.data.dao.CsdSmartOverrideDaoContract;
import app.data.dao.DefaultsHolder;
import app.data.dao.DeviceDao;
import app.data.dao.EmptyCompanionHolder;
import app.data.dao.GpsbDao;
import app.data.dao.GpsbProductDao;
import app.data.dao.WelraLixDao;
import app.data.dao.PetCollarDao;
import app.data.dao.PetDao;
import app.data.dao.ProductDao;
import app.data.dao.ProductSummaryDao;
import app.data.dao.RatingTableDao;
import app.data.dao.SdtProductDao;
import app.data.dao.SdtProductLocalDataDao;
import app.data.dao.ShadowCompanionHolder;
import app.data.dao.SelreTraActivityDao;
import app.data.dao.SelreTraProductDao;

import android.content.Context;

import dbsupport.ConverterSet;

import app.db.room.AppDatabase;

import schema.VersionStep;

public abstract class PsDatabase extends AppDatabase {
    /**
     * Static and final, so every caller that synchronizes on it contends on one monitor for the
     * whole process.
     */
    public static final Object lock = new Object();
    /**
     * volatile, so a value written by one thread is visible to other threads without taking lock.
     */
    public static volatile PsDatabase instance;
    public static final PsDatabaseCompanion Companion = new PsDatabaseCompanion();

    /**
     * Only forwards the context; all the work happens in PsDatabaseCompanion.getInstance.
     */
    public static PsDatabase getDatabase(Context context) {
        return PsDatabaseCompanion.getInstance(context);
    }

    /**
     * Built in order at class load and numbered 1 through 29; versionStep4 is the only one with a
     * second argument, 0.
     */
    public static final VersionStep versionStep1 = new VersionStep(1);
    public static final VersionStep versionStep2 = new VersionStep(2);
    public static final VersionStep versionStep3 = new VersionStep(3);
    public static final VersionStep versionStep4 = new VersionStep(4, 0);
    public static final VersionStep versionStep5 = new VersionStep(5);
    public static final VersionStep versionStep6 = new VersionStep(6);
    public static final VersionStep versionStep7 = new VersionStep(7);
    public static final VersionStep versionStep8 = new VersionStep(8);
    public static final VersionStep versionStep9 = new VersionStep(9);
    public static final VersionStep versionStep10 = new VersionStep(10);
    public static final VersionStep versionStep11 = new VersionStep(11);
    public static final VersionStep versionStep12 = new VersionStep(12);
    public static final VersionStep versionStep13 = new VersionStep(13);
    public static final VersionStep versionStep14 = new VersionStep(14);
    public static final VersionStep versionStep15 = new VersionStep(15);
    public static final VersionStep versionStep16 = new VersionStep(16);
    public static final VersionStep versionStep17 = new VersionStep(17);
    public static final VersionStep versionStep18 = new VersionStep(18);
    public static final VersionStep versionStep19 = new VersionStep(19);
    public static final VersionStep versionStep20 = new VersionStep(20);
    public static final VersionStep versionStep21 = new VersionStep(21);
    public static final VersionStep versionStep22 = new VersionStep(22);
    public static final VersionStep versionStep23 = new VersionStep(23);
    public static final VersionStep versionStep24 = new VersionStep(24);
    public static final VersionStep versionStep25 = new VersionStep(25);
    public static final VersionStep versionStep26 = new VersionStep(26);
    public static final VersionStep versionStep27 = new VersionStep(27);
    public static final VersionStep versionStep28 = new VersionStep(28);
    public static final VersionStep versionStep29 = new VersionStep(29);

    /**
     * Three converter sets, numbered 0 to 2, also created at class load.
     */
    public static final ConverterSet converterSet0 = new ConverterSet(0);
    public static final ConverterSet converterSet1 = new ConverterSet(1);
    public static final ConverterSet converterSet2 = new ConverterSet(2);

    /**
     * Accessor names do not follow the DAO type they return: productActivityDao returns
     * BoundaryDao, and boundaryDao returns AnalyticsDao. Choose an accessor by its return type.
     * PsDatabase_Impl builds each DAO on the first call and returns the same object afterwards.
     */
    public abstract BoundaryDao productActivityDao();
    public abstract GpsbProductDao gpsbProductDao();
    public abstract CsdAccessKeyDaoContract productRakeDao();
    public abstract WelraLixDao selretraScheduleDao();
    public abstract RatingTableDao localDataDao();
    public abstract DefaultsHolder doorDao();
    public abstract PetsBreedDao petBreedDao();
    public abstract PetDao petDao();
    public abstract GpsbDao reminderDao();
    public abstract ProductSummaryDao gpsbDao();
    public abstract DeviceDao lteDao();
    public abstract SdtProductDao ratingDao();
    public abstract SdtProductLocalDataDao csdDao();
    public abstract SelreTraActivityDao productSummaryDao();
    public abstract SelreTraProductDao csdNotificationDao();
    public abstract EmptyCompanionHolder dataAnalyticsDao();
    public abstract CsdDoorActivityDao analyticsDao();
    public abstract CsdDoorDao productDao();
    public abstract ShadowCompanionHolder smartDao();
    public abstract CsdScheduleDao standardDao();
    public abstract CsdSmartOverrideDaoContract doorActivityDao();
    public abstract CsdDoorModeDaoContract productDeviceDao();
    public abstract AnalyticsDao boundaryDao();
    public abstract ProductDao collarDao();
    public abstract PetCollarDao csdScheduleDao();
}
