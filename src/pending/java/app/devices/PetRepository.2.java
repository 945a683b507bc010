package app.devices;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.actions.FocusRunnable;
import app.application.AppContextProvider;
import app.data.dao.GpsbDao;
import app.data.dao.ProductDao;
import app.data.dao.ProductsDaoImpl;
import app.data.dao.QueryCallable;
import app.db.room.AppDatabase;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.shared.SharedStatement;
import app.db.sqlite.SqlStatement;
import app.db.util.DbQueries;
import app.lazy.SyncLazy;
import app.navigation.ServiceConfig;
import app.network.ApiDirectoryServiceFactory;
import app.rx.SharedStreams;
import app.scheduler.handler.SchedulerHolder;
import app.ui.widget.Intrinsics;
import app.util3.CodeHelpers;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.J_2;
import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.api.services.PsApiPetService;
import net.rensatix.platform.api.services.PsApiProductService;
import net.rensatix.platform.api.services.PsApiReminderService;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.data.models.pet.PsPetTag;
import net.rensatix.platform.data.models.belnelix.PsProductPreferences;

/**
 * Calls the pet, reminder and product web services, and reads and writes pets and product
 * preferences in the local database.
 */
public final class PetRepository {

    /**
     * The database is resolved on the first getDatabase call and reused afterwards.
     */
    public final SyncLazy databaseLazy = new SyncLazy(ReProvisioningStep1Companion.DATABASE_PROVIDER);

    public final SyncLazy focusLazy = new SyncLazy(new FocusRunnable(8, this));

    public static x_2 getPetsForProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        return ApiDirectoryServiceFactory.getPetService().getPetsForAProduct(thingName);
    }

    public static x_2 postReminder(s_2 petReminderJSON) {
        // A new reminder service is created on every call.
        PsApiReminderService psApiReminderService = (PsApiReminderService) CodeHelpers.createService(ServiceConfig.REMINDER_API, true, PsApiReminderService.class, "create(...)");
        return psApiReminderService.postReminder(petReminderJSON);
    }

    public static x_2 deletePetFromProduct(String thingName, String petId) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(petId, "petId");
        return ApiDirectoryServiceFactory.getPetService().deletePetFromProduct(thingName, petId);
    }

    public static x_2 updateProductShadow(String thingName, s_2 gpsBehaviorJSON) {
        PsApiProductService psApiProductService = (PsApiProductService) CodeHelpers.createService(ServiceConfig.PRODUCT_API, true, PsApiProductService.class, "create(...)");
        return psApiProductService.updateProductShadow(thingName, gpsBehaviorJSON);
    }

    public static x_2 updateReminder(String thingName, s_2 reminderJSON) {
        return ((PsApiReminderService) CodeHelpers.createService(ServiceConfig.REMINDER_API, true, PsApiReminderService.class, "create(...)")).updateReminder(thingName, reminderJSON);
    }

    /**
     * Rejects a null list. Uses the database instance for the app context rather than
     * databaseLazy.
     */
    public static void saveReminders(ArrayList psReminders) {
        Intrinsics.checkNotNullParameter(psReminders, "psReminders");
        Context context = AppContextProvider.getContext();
        ((ProductsDaoImpl) PsDatabase.Companion.getInstance(context).gpsbDao()).insertReminders(psReminders);
    }

    public final PsDatabase getDatabase() {
        return (PsDatabase) this.databaseLazy.getValue();
    }

    public final PsModelPet getPet(String petId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) getDatabase().gpsbDao();
        // Because of LIKE, a '%' or '_' in petId acts as a wildcard, so several rows can match.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM pets_table WHERE petId LIKE ?");
        statement.bindString(1, petId);
        AppDatabase db = productsDaoImpl.db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(db, statement);
        PsModelPet pet;
        try {
            int petIdIndex = com.bumptech.glide.d_2.o(cursor, "petId");
            int groupIdIndex = com.bumptech.glide.d_2.o(cursor, "groupId");
            int profileIndex = com.bumptech.glide.d_2.o(cursor, "profile");
            int createdAtIndex = com.bumptech.glide.d_2.o(cursor, "createdAt");
            int updatedAtIndex = com.bumptech.glide.d_2.o(cursor, "updatedAt");
            int tagsIndex = com.bumptech.glide.d_2.o(cursor, "tags");
            pet = null;
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(petIdIndex);
                String groupId = cursor.getString(groupIdIndex);
                String profileJson = cursor.getString(profileIndex);
                PsModelPetProfile profile = productsDaoImpl.petProfileConverter.toPetPetProfile(profileJson);
                // Only createdAt and updatedAt are checked for SQL NULL.
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String tagsJson = cursor.getString(tagsIndex);
                List<PsPetTag> tags = productsDaoImpl.petTagConverter.toPetTag(tagsJson);
                pet = new PsModelPet(id, groupId, profile, createdAt, updatedAt, tags);
            }
        } finally {
            // Runs even if a converter throws, so the cursor is closed and the statement released
            // on every path.
            cursor.close();
            statement.release();
        }
        // Null when no row matches petId.
        return pet;
    }

    /**
     * Returns live data over pets_table at once. The network fetch fills the table later, and the
     * live data re-queries whenever pets_table changes.
     */
    public final DashboardLiveData loadPets(boolean refresh) {
        J_2<PsPetResponse> listOfPets = ((PsApiPetService) CodeHelpers.createService(ServiceConfig.PET_API, true, PsApiPetService.class, "create(...)")).getListOfPets();
        GpsbDao gpsbDao = getDatabase().gpsbDao();
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) gpsbDao;
        QueryCallable queryCallable = new QueryCallable(productsDaoImpl, QueryStatement.acquire(0, "SELECT * FROM pets_table"), 0);
        DashboardLiveData dashboardLiveData = productsDaoImpl.db.invalidationTracker.createLiveData(new String[]{"pets_table"}, queryCallable);
        ProductDao productDao = getDatabase().productDao();
        // The fetch runs on the io scheduler and the result is handled on the main thread.
        // Failures go to loadErrorHandler, and the live data keeps whatever rows are already
        // stored.
        listOfPets.subscribeOn(SharedStreams.ioScheduler).observeOn(SchedulerHolder.mainThread()).subscribe(new PetsAndStateConsumer(0, dashboardLiveData, productDao, refresh), IconHolder.loadErrorHandler);
        return dashboardLiveData;
    }

    public final void updateProductPreferences(PsProductPreferences psProductPreferences) {
        Intrinsics.checkNotNullParameter(psProductPreferences, "psProductPreferences");
        GpsbDao gpsbDao = getDatabase().gpsbDao();
        String thingName = psProductPreferences.getThingName();
        // Flags are stored as 0/1.
        int sendErrorNotifications = psProductPreferences.getSendErrorNotifications() ? 1 : 0;
        int sendReminderNotifications = psProductPreferences.getSendReminderNotifications() ? 1 : 0;
        int sendUnusualActivityNotifications = psProductPreferences.getSendUnusualActivityNotifications() ? 1 : 0;
        int sendExtendedOfflineNotifications = psProductPreferences.getSendExtendedOfflineNotifications() ? 1 : 0;
        int sendLateTrayChangeNotifications = psProductPreferences.getSendLateTrayChangeNotifications() ? 1 : 0;
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) gpsbDao;
        AppDatabase db = productsDaoImpl.db;
        db.assertNotSuspendingTransaction();
        SharedStatement updateStatement = productsDaoImpl.updatePreferencesStatement;
        SqlStatement statement = updateStatement.acquire();
        // Bind order must match the placeholders in updatePreferencesStatement: the five flags,
        // then thingName as the sixth. For example, with only error notifications on, the binds
        // are 1, 0, 0, 0, 0, thingName.
        statement.bindLong(1, sendErrorNotifications);
        statement.bindLong(2, sendReminderNotifications);
        statement.bindLong(3, sendUnusualActivityNotifications);
        statement.bindLong(4, sendExtendedOfflineNotifications);
        statement.bindLong(5, sendLateTrayChangeNotifications);
        statement.bindString(6, thingName);
        try {
            // The update commits only if executeUpdateDelete returns normally. On an exception,
            // endTransaction runs without setTransactionSuccessful and the change is rolled back.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Hands the statement back to the shared pool even if the transaction fails.
            updateStatement.release(statement);
        }
    }
}
