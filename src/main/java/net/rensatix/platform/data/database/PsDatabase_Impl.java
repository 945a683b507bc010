/*
 * Concrete database behind PsDatabase. Each DAO accessor builds its implementation the first time
 * it is called, using double-checked locking on the database object, and then returns that cached
 * object. clearAllTables empties every table in one transaction and then compacts the file.
 * createInvalidationTracker hands the same table names to the change tracker. createOpenHelper
 * combines RoomOpenHelper with the SQLite open helper factory taken from the configuration. The
 * auto-migration and type-converter hooks report no auto-migrations and no required converters.
 */
package net.rensatix.platform.data.database;

import app.data.dao.AnalyticsDao;
import app.data.dao.AnalyticsDaoImpl;
import app.data.dao.BoundaryDao;
import app.data.dao.BoundaryDaoImpl;
import app.data.dao.CsdAccessKeyDao;
import app.data.dao.CsdAccessKeyDaoContract;
import app.data.dao.CsdDoorActivityDao;
import app.data.dao.CsdDoorActivityDaoImpl;
import app.data.dao.CsdDoorDao;
import app.data.dao.CsdDoorModeDao;
import app.data.dao.CsdDoorModeDaoContract;
import app.data.dao.CsdDoorModeDaoHolder;
import app.data.dao.CsdProductDaoImpl;
import app.data.dao.CsdProductNotificationDao;
import app.data.dao.CsdProductStore;
import app.data.dao.CsdScheduleDao;
import app.data.dao.CsdScheduleEventDao;
import app.data.dao.CsdSmartOverrideDao;
import app.data.dao.CsdSmartOverrideDaoContract;
import app.data.dao.DefaultsHolder;
import app.data.dao.DeviceDao;
import app.data.dao.EmptyCompanionHolder;
import app.data.dao.GpsbDao;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.GpsbProductDao;
import app.data.dao.GpsbProductDaoImpl;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.LteCradleDao;
import app.data.dao.WelraLixDao;
import app.data.dao.WelraLixDao2;
import app.data.dao.PetCollarDao;
import app.data.dao.PetDao;
import app.data.dao.PetDaoImpl;
import app.data.dao.ProductDaoImpl;
import app.data.dao.ProductSummaryDao;
import app.data.dao.ProductSummaryDaoImpl;
import app.data.dao.ProductsDaoImpl;
import app.data.dao.RatingTableDao;
import app.data.dao.SdtProductDao;
import app.data.dao.SdtProductLocalDataDao;
import app.data.dao.ShadowCompanionHolder;
import app.data.dao.SelreTraActivityDao;
import app.data.dao.SelreTraActivityDaoImpl;
import app.data.dao.SelreTraProductDao;

import app.db.room.InvalidationTracker;

import app.ui.listeners2.LteDaoImpl;
import kotlin.jvm.internal.Intrinsics;

import app.work.PetsBreedDao;
import app.work.QueryAdapter;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import camera.pipeline.ConfigHolder;

import schema.OpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PsDatabase_Impl extends PsDatabase {
    public static final int databaseVersion;
    /**
     * One cache slot per accessor. Each slot is volatile, so the unlocked first read in its
     * accessor sees a DAO that another thread has fully built. Slot names often differ from
     * accessor names; productDao fills cachedAnalyticsDao, for example, and analyticsDao fills
     * cachedAnalyticsDao2. Trace a slot through the accessor that assigns it.
     */
    public volatile BoundaryDaoImpl cachedProductActivityDao;
    public volatile GpsbProductDaoImpl cachedProductPetDao;
    public volatile CsdAccessKeyDao cachedStandardDao2;
    public volatile LteCollarDaoImpl cachedLocalDataDao;
    public volatile LteCradleDao cachedDoorDao;
    public volatile PetsBreedDao cachedSelretraDao;
    public volatile PetDaoImpl cachedPetDao;
    public volatile ProductsDaoImpl cachedReminderDao;
    public volatile ProductSummaryDaoImpl cachedGpsbDao;
    public volatile LteDaoImpl cachedLteDao;
    public volatile app.work.ProductDao cachedRatingDao;
    public volatile ConfigHolder cachedCsdDao2;
    public volatile SelreTraActivityDaoImpl cachedProductSummaryDao;
    public volatile CsdProductDaoImpl cachedCsdDao;
    public volatile QueryAdapter cachedDataAnalyticsDao;
    public volatile CsdProductStore cachedAnalyticsDao;
    public volatile CsdProductNotificationDao cachedSmartDao;
    public volatile CsdScheduleEventDao cachedProductDao;
    public volatile GpsbPetCollarDaoImpl cachedStandardDao;
    public volatile CsdSmartOverrideDao cachedDoorActivityDao;
    public volatile CsdDoorActivityDaoImpl cachedAnalyticsDao2;
    public volatile CsdDoorModeDao cachedProductDeviceDao;
    public volatile AnalyticsDaoImpl cachedBoundaryDao;
    public volatile ProductDaoImpl cachedCollarDao;
    public volatile WelraLixDao2 cachedCsdScheduleDao;

    @Override
    public final BoundaryDao productActivityDao() {
        if (this.cachedProductActivityDao != null) {
            return this.cachedProductActivityDao;
        }
        // All accessors lock on this, so a first-time build in one briefly blocks first-time
        // builds in the others, but not callers whose DAO already exists.
        synchronized (this) {
            if (this.cachedProductActivityDao == null) {
                this.cachedProductActivityDao = new BoundaryDaoImpl(this);
            }
            return this.cachedProductActivityDao;
        }
    }

    @Override
    public final GpsbProductDao gpsbProductDao() {
        if (this.cachedProductPetDao != null) {
            return this.cachedProductPetDao;
        }
        synchronized (this) {
            if (this.cachedProductPetDao == null) {
                this.cachedProductPetDao = new GpsbProductDaoImpl(this);
            }
            return this.cachedProductPetDao;
        }
    }

    @Override
    public final CsdAccessKeyDaoContract productRakeDao() {
        if (this.cachedStandardDao2 != null) {
            return this.cachedStandardDao2;
        }
        synchronized (this) {
            if (this.cachedStandardDao2 == null) {
                this.cachedStandardDao2 = new CsdAccessKeyDao(this);
            }
            return this.cachedStandardDao2;
        }
    }

    @Override
    public final WelraLixDao selretraScheduleDao() {
        if (cachedCsdScheduleDao != null) {
            return cachedCsdScheduleDao;
        }
        synchronized (this) {
            if (cachedCsdScheduleDao == null) {
                cachedCsdScheduleDao = new WelraLixDao2(this);
            }
            return cachedCsdScheduleDao;
        }
    }

    @Override
    public final RatingTableDao localDataDao() {
        if (this.cachedLocalDataDao != null) {
            return this.cachedLocalDataDao;
        }
        synchronized (this) {
            if (this.cachedLocalDataDao == null) {
                this.cachedLocalDataDao = new LteCollarDaoImpl(this);
            }
            return this.cachedLocalDataDao;
        }
    }

    @Override
    public final DefaultsHolder doorDao() {
        if (this.cachedDoorDao != null) {
            return this.cachedDoorDao;
        }
        synchronized (this) {
            if (this.cachedDoorDao == null) {
                this.cachedDoorDao = new LteCradleDao(this);
            }
            return this.cachedDoorDao;
        }
    }

    @Override
    public final PetsBreedDao petBreedDao() {
        if (cachedSelretraDao != null) {
            return cachedSelretraDao;
        }
        synchronized (this) {
            if (cachedSelretraDao == null) {
                cachedSelretraDao = new PetsBreedDao(this, 1);
            }
            return cachedSelretraDao;
        }
    }

    @Override
    public final PetDao petDao() {
        if (this.cachedPetDao != null) {
            return this.cachedPetDao;
        }
        synchronized (this) {
            if (this.cachedPetDao == null) {
                this.cachedPetDao = new PetDaoImpl(this);
            }
            return this.cachedPetDao;
        }
    }

    @Override
    public final GpsbDao reminderDao() {
        if (this.cachedReminderDao != null) {
            return this.cachedReminderDao;
        }
        synchronized (this) {
            if (this.cachedReminderDao == null) {
                this.cachedReminderDao = new ProductsDaoImpl(this);
            }
            return this.cachedReminderDao;
        }
    }

    @Override
    public final ProductSummaryDao gpsbDao() {
        if (this.cachedGpsbDao != null) {
            return this.cachedGpsbDao;
        }
        synchronized (this) {
            if (this.cachedGpsbDao == null) {
                this.cachedGpsbDao = new ProductSummaryDaoImpl(this);
            }
            return this.cachedGpsbDao;
        }
    }

    @Override
    public final DeviceDao lteDao() {
        if (this.cachedLteDao != null) {
            return this.cachedLteDao;
        }
        synchronized (this) {
            if (this.cachedLteDao == null) {
                this.cachedLteDao = new LteDaoImpl(this);
            }
            return this.cachedLteDao;
        }
    }

    @Override
    public final SdtProductDao ratingDao() {
        if (this.cachedRatingDao != null) {
            return this.cachedRatingDao;
        }
        synchronized (this) {
            if (this.cachedRatingDao == null) {
                this.cachedRatingDao = new app.work.ProductDao(this, 1);
            }
            return this.cachedRatingDao;
        }
    }

    @Override
    public final SdtProductLocalDataDao csdDao() {
        if (cachedCsdDao2 != null) {
            return cachedCsdDao2;
        }
        synchronized (this) {
            if (cachedCsdDao2 == null) {
                cachedCsdDao2 = new ConfigHolder(this);
            }
            return cachedCsdDao2;
        }
    }

    @Override
    public final SelreTraActivityDao productSummaryDao() {
        if (this.cachedProductSummaryDao != null) {
            return this.cachedProductSummaryDao;
        }
        synchronized (this) {
            if (this.cachedProductSummaryDao == null) {
                this.cachedProductSummaryDao = new SelreTraActivityDaoImpl(this);
            }
            return this.cachedProductSummaryDao;
        }
    }

    @Override
    public final SelreTraProductDao csdNotificationDao() {
        if (this.cachedCsdDao != null) {
            return this.cachedCsdDao;
        }
        synchronized (this) {
            if (this.cachedCsdDao == null) {
                this.cachedCsdDao = new CsdProductDaoImpl(this);
            }
            return this.cachedCsdDao;
        }
    }

    @Override
    public final EmptyCompanionHolder dataAnalyticsDao() {
        if (this.cachedDataAnalyticsDao != null) {
            return this.cachedDataAnalyticsDao;
        }
        synchronized (this) {
            if (this.cachedDataAnalyticsDao == null) {
                this.cachedDataAnalyticsDao = new QueryAdapter(this, 1);
            }
            return this.cachedDataAnalyticsDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // The thread check runs before the writable database is opened or any row is touched.
        this.assertNotMainThread();
        // The deletes go through this connection, while the transaction is begun and ended through
        // the database object.
        SupportSQLiteDatabase dao = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            // These are the same tables, in the same order, as createInvalidationTracker. When a
            // table is added, update both lists. Names must match the schema exactly, including
            // selretra_schdule_table.
            dao.execSQL("DELETE FROM `products_table`");
            dao.execSQL("DELETE FROM `product_activity_table`");
            dao.execSQL("DELETE FROM `products_rake_table`");
            dao.execSQL("DELETE FROM `reminders_table`");
            dao.execSQL("DELETE FROM `pets_table`");
            dao.execSQL("DELETE FROM `pets_breed_table`");
            dao.execSQL("DELETE FROM `selretra_products_table`");
            dao.execSQL("DELETE FROM `selretra_schdule_table`");
            dao.execSQL("DELETE FROM `selretra_activity_table`");
            dao.execSQL("DELETE FROM `product_summary_table`");
            dao.execSQL("DELETE FROM `sdt_product_local_data`");
            dao.execSQL("DELETE FROM `rating_table`");
            dao.execSQL("DELETE FROM `sdt_product`");
            dao.execSQL("DELETE FROM `csd_product`");
            dao.execSQL("DELETE FROM `csd_product_notification`");
            dao.execSQL("DELETE FROM `csd_schedule_event`");
            dao.execSQL("DELETE FROM `csd_smart`");
            dao.execSQL("DELETE FROM `csd_standard`");
            dao.execSQL("DELETE FROM `csd_door_activity`");
            dao.execSQL("DELETE FROM `gpsb_product`");
            dao.execSQL("DELETE FROM `gpsb_boundary`");
            dao.execSQL("DELETE FROM `gpsb_pet_collar`");
            dao.execSQL("DELETE FROM `gpsb_activity`");
            dao.execSQL("DELETE FROM `data_analytics`");
            dao.execSQL("DELETE FROM `lte_preferences`");
            dao.execSQL("DELETE FROM `lte_cradle`");
            dao.execSQL("DELETE FROM `lte_collar`");
            dao.execSQL("DELETE FROM `lte_fence`");
            // Reached only if all 28 deletes succeed. If one throws, the transaction ends without
            // being marked successful, and the exception propagates after the finally block.
            this.setTransactionSuccessful();
        } finally {
            this.endTransaction();
            // The finally block runs whether or not the deletes succeeded. A FULL WAL checkpoint
            // copies logged changes into the main database file; its cursor is closed at once
            // because only that side effect is needed.
            dao.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while one is still
            // open on this connection, for example one the caller began.
            if (!dao.inTransaction()) {
                dao.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Neither map has entries, so no shadow tables or views are passed to the tracker.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "products_table",
                "product_activity_table",
                "products_rake_table",
                "reminders_table",
                "pets_table",
                "pets_breed_table",
                "selretra_products_table",
                "selretra_schdule_table",
                "selretra_activity_table",
                "product_summary_table",
                "sdt_product_local_data",
                "rating_table",
                "sdt_product",
                "csd_product",
                "csd_product_notification",
                "csd_schedule_event",
                "csd_smart",
                "csd_standard",
                "csd_door_activity",
                "gpsb_product",
                "gpsb_boundary",
                "gpsb_pet_collar",
                "gpsb_activity",
                "data_analytics",
                "lte_preferences",
                "lte_cradle",
                "lte_collar",
                "lte_fence"
        );
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hex strings go to RoomOpenHelper unchanged as its identity and legacy hash
        // arguments.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
                configuration,
                new OpenDelegate(this, 33, 1),
                "516ecdfc092fb93a21c683aac7a66114",
                "b0792b58646fcd87fd09534d82574dc5"
        );

        Context context = configuration.context;
        // Kotlin's check throws NullPointerException if the configuration has no context, before
        // any helper configuration is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags are SupportSQLiteOpenHelper.Configuration's useNoBackupDirectory and
        // allowDataLossOnRecovery, both turned off.
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, roomOpenHelper, false, false);
        // The factory comes from the configuration, so the SQLite implementation is chosen by
        // whoever built that configuration. roomOpenHelper is passed as the callback for create,
        // upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        // Returns a fresh empty list on each call, so no auto-migrations are registered whatever
        // specs holds.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so no auto-migration spec classes are required.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, which tells Room that none of them needs a type
        // converter supplied from outside.
        HashMap map = new HashMap();
        map.put(GpsbDao.class, Collections.emptyList());
        map.put(PetDao.class, Collections.emptyList());
        map.put(CsdDoorModeDaoHolder.class, Collections.emptyList());
        map.put(SelreTraProductDao.class, Collections.emptyList());
        map.put(EmptyCompanionHolder.class, Collections.emptyList());
        map.put(SelreTraActivityDao.class, Collections.emptyList());
        map.put(SdtProductLocalDataDao.class, Collections.emptyList());
        map.put(SdtProductDao.class, Collections.emptyList());
        map.put(ProductSummaryDao.class, Collections.emptyList());
        map.put(DeviceDao.class, Collections.emptyList());
        map.put(CsdDoorDao.class, Collections.emptyList());
        map.put(ShadowCompanionHolder.class, Collections.emptyList());
        map.put(CsdScheduleDao.class, Collections.emptyList());
        map.put(CsdSmartOverrideDaoContract.class, Collections.emptyList());
        map.put(CsdDoorModeDaoContract.class, Collections.emptyList());
        map.put(CsdDoorActivityDao.class, Collections.emptyList());
        map.put(AnalyticsDao.class, Collections.emptyList());
        map.put(GpsbProductDao.class, Collections.emptyList());
        map.put(BoundaryDao.class, Collections.emptyList());
        map.put(PetCollarDao.class, Collections.emptyList());
        map.put(app.data.dao.ProductDao.class, Collections.emptyList());
        map.put(DefaultsHolder.class, Collections.emptyList());
        map.put(RatingTableDao.class, Collections.emptyList());
        map.put(WelraLixDao.class, Collections.emptyList());
        map.put(CsdAccessKeyDaoContract.class, Collections.emptyList());
        return map;
    }

    @Override
    public final CsdDoorActivityDao analyticsDao() {
        if (this.cachedAnalyticsDao2 != null) {
            return this.cachedAnalyticsDao2;
        }
        synchronized (this) {
            if (this.cachedAnalyticsDao2 == null) {
                this.cachedAnalyticsDao2 = new CsdDoorActivityDaoImpl(this);
            }
            return this.cachedAnalyticsDao2;
        }
    }

    @Override
    public final CsdDoorDao productDao() {
        if (this.cachedAnalyticsDao != null) {
            return this.cachedAnalyticsDao;
        }
        synchronized (this) {
            if (this.cachedAnalyticsDao == null) {
                this.cachedAnalyticsDao = new CsdProductStore(this);
            }
            return this.cachedAnalyticsDao;
        }
    }

    @Override
    public final ShadowCompanionHolder smartDao() {
        if (this.cachedSmartDao != null) {
            return this.cachedSmartDao;
        }
        synchronized (this) {
            if (this.cachedSmartDao == null) {
                this.cachedSmartDao = new CsdProductNotificationDao(this);
            }
            return this.cachedSmartDao;
        }
    }

    @Override
    public final CsdScheduleDao standardDao() {
        if (this.cachedProductDao != null) {
            return this.cachedProductDao;
        }
        synchronized (this) {
            if (this.cachedProductDao == null) {
                this.cachedProductDao = new CsdScheduleEventDao(this);
            }
            return this.cachedProductDao;
        }
    }

    @Override
    public final CsdSmartOverrideDaoContract doorActivityDao() {
        if (this.cachedDoorActivityDao != null) {
            return this.cachedDoorActivityDao;
        }
        synchronized (this) {
            if (this.cachedDoorActivityDao == null) {
                this.cachedDoorActivityDao = new CsdSmartOverrideDao(this);
            }
            return this.cachedDoorActivityDao;
        }
    }

    @Override
    public final CsdDoorModeDaoContract productDeviceDao() {
        if (this.cachedProductDeviceDao != null) {
            return this.cachedProductDeviceDao;
        }
        synchronized (this) {
            if (this.cachedProductDeviceDao == null) {
                this.cachedProductDeviceDao = new CsdDoorModeDao(this);
            }
            return this.cachedProductDeviceDao;
        }
    }

    @Override
    public final AnalyticsDao boundaryDao() {
        if (this.cachedBoundaryDao != null) {
            return this.cachedBoundaryDao;
        }
        synchronized (this) {
            if (this.cachedBoundaryDao == null) {
                this.cachedBoundaryDao = new AnalyticsDaoImpl(this);
            }
            return this.cachedBoundaryDao;
        }
    }

    @Override
    public final app.data.dao.ProductDao collarDao() {
        if (this.cachedCollarDao != null) {
            return this.cachedCollarDao;
        }
        synchronized (this) {
            if (this.cachedCollarDao == null) {
                this.cachedCollarDao = new ProductDaoImpl(this);
            }
            return this.cachedCollarDao;
        }
    }

    @Override
    public final PetCollarDao csdScheduleDao() {
        // Backed by cachedStandardDao. selretraScheduleDao owns cachedCsdScheduleDao.
        if (this.cachedStandardDao != null) {
            return this.cachedStandardDao;
        }
        synchronized (this) {
            if (this.cachedStandardDao == null) {
                // Once the slot is filled, every caller gets the same GpsbPetCollarDaoImpl.
                this.cachedStandardDao = new GpsbPetCollarDaoImpl(this);
            }
            return this.cachedStandardDao;
        }
    }

    // Static block to initialize the int field
    static {
        // Set to 0 once, when the class loads; being static, it is shared by every database
        // object.
        databaseVersion = 0;
    }
}
