/*
 * Reads and writes pet data, combining the pet web service with the local pets_table. Fetched pet
 * lists go through syncPetsIfChanged, which writes only when the sorted lists differ. observePets
 * and loadPets each hand out a table-backed stream or live data and start a fetch at the same
 * time. The static helpers call reminder, product and pet endpoints directly, each building or
 * looking up its own service. getPet and updateProductPreferences query the database synchronously
 * on the calling thread.
 */
package app.devices;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.google.gson.JsonObject;

import app.data.dao.PetDao;
import app.data.dao.PetDaoImpl;
import app.data.dao.ProductUpdateQuery;
import app.data.dao.ProductsDaoImpl;
import app.data.dao.QueryCallable;
import app.db.room.AppDatabase;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.di.AppServicesKt;
import app.error.QueryObservables;
import app.navigation.ServiceConfig;
import app.network.ApiDirectoryServiceFactory;
import app.tasks.BackgroundTask;
import app.ui.widget.NullChecks;
import app.util3.CodeHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

import net.rensatix.platform.api.services.PsApiPetService;
import net.rensatix.platform.api.services.PsApiProductService;
import net.rensatix.platform.api.services.PsApiReminderService;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.belnelix.PsProductPreferences;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.data.models.pet.PsPetTag;

public final class PetRepository implements DrataVelTaskApi {

    public final PsApiPetService apiService;
    public final PetDao petDao;

    /**
     * Resolved on first use from DATABASE_PROVIDER. getPet, loadPets and updateProductPreferences
     * reach the database through it, while observePets and syncPetsIfChanged use petDao.
     */
    public final Lazy databaseLazy = LazyKt.lazy(ReProvisioningStep1Companion.DATABASE_PROVIDER);

    /**
     * For callers that are not injected: the pet service and the pet DAO of the app's database.
     */
    public PetRepository() {
        this((PsApiPetService) CodeHelpers.createService(ServiceConfig.petService, true, PsApiPetService.class, "create(...)"),
                PsDatabase.getDatabase(AppServicesKt.getAppContext()).petDao());
    }

    public PetRepository(PsApiPetService apiService, PetDao petDao) {
        NullChecks.checkParameter(apiService, "apiService");
        NullChecks.checkParameter(petDao, "petDao");
        this.apiService = apiService;
        this.petDao = petDao;
    }

    // Replaces the stored pets only when they differ from the fetched ones.
    public static final void syncPetsIfChanged(PetRepository petRepository, ArrayList arrayList, ArrayList arrayList2) {
        petRepository.getClass();
        // Both lists are sorted before the equality test, so the same pets arriving in another
        // order do not count as a change, provided the two comparators order pets alike. For
        // example, with stored [B, A] and fetched [A, B], nothing is written.
        if (!NullChecks.areEqual(CollectionsKt.sortedWith(arrayList, new ListTransformer(7)), CollectionsKt.sortedWith(arrayList2, new ListTransformer(8)))) {
            List emptyItems = CollectionsKt.emptyList();
            PetDaoImpl petDaoImpl = (PetDaoImpl) petRepository.petDao;
            petDaoImpl.deleteMissing(emptyItems);
            petDaoImpl.savePets(arrayList2);
        }
    }

    /**
     * Emits the whole pets table as a stream tied to pets_table. Every subscription also refreshes
     * the stored pets from the pet service.
     */
    public final Observable observePets() {
        PetDaoImpl petDaoImpl = (PetDaoImpl) this.petDao;
        petDaoImpl.getClass();
        QueryStatement queryStatement = QueryStatement.acquire(0, "SELECT * FROM pets_table");
        String[] strArr = {"pets_table"};
        BackgroundTask backgroundTask = new BackgroundTask(26, petDaoImpl, queryStatement);
        // Two subscribers trigger two service calls, since the handler runs once per subscription.
        Observable pets = QueryObservables.create(petDaoImpl.__db, strArr, backgroundTask).doOnSubscribe(new ApiResponseHandler(3, this));
        NullChecks.checkExpression(pets, "doOnSubscribe(...)");
        return pets;
    }

    /**
     * Static helper using the factory's pet service rather than an instance's apiService, so no
     * PetRepository is needed.
     */
    public static Observable getPetsForProduct(String thingName) {
        NullChecks.checkParameter(thingName, "thingName");
        return ApiDirectoryServiceFactory.getPetService().getPetsForAProduct(thingName);
    }

    /**
     * A new reminder service is built through createService on every call.
     */
    public static Observable postReminder(JsonObject petReminderJSON) {
        PsApiReminderService psApiReminderService = (PsApiReminderService) CodeHelpers.createService(ServiceConfig.sfReminderService, true, PsApiReminderService.class, "create(...)");
        return psApiReminderService.postReminder(petReminderJSON);
    }

    public static Observable deletePetFromProduct(String thingName, String petId) {
        NullChecks.checkParameter(thingName, "thingName");
        NullChecks.checkParameter(petId, "petId");
        return ApiDirectoryServiceFactory.getPetService().deletePetFromProduct(thingName, petId);
    }

    /**
     * Like postReminder, this builds a fresh service, here the product service, for each call.
     */
    public static Observable updateProductShadow(String thingName, JsonObject gpsBehaviorJSON) {
        PsApiProductService psApiProductService = (PsApiProductService) CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
        return psApiProductService.updateProductShadow(thingName, gpsBehaviorJSON);
    }

    public static Observable updateReminder(String thingName, JsonObject reminderJSON) {
        return ((PsApiReminderService) CodeHelpers.createService(ServiceConfig.sfReminderService, true, PsApiReminderService.class, "create(...)")).updateReminder(thingName, reminderJSON);
    }

    /**
     * Writes synchronously, on the calling thread, through the reminder DAO of the database taken
     * from the app context.
     */
    public static void saveReminders(ArrayList psReminders) {
        NullChecks.checkParameter(psReminders, "psReminders");
        ((ProductsDaoImpl) PsDatabase.getDatabase(AppServicesKt.getAppContext()).reminderDao()).saveReminders(psReminders);
    }

    /**
     * The first call runs the database provider; later calls return the same instance.
     */
    public final PsDatabase getDatabase() {
        return (PsDatabase) this.databaseLazy.getValue();
    }

    public final PsModelPet getPet(String petId) {
        NullChecks.checkParameter(petId, "petId");
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) getDatabase().reminderDao();
        // petId goes into a LIKE pattern, so % and _ inside it act as wildcards, and SQLite's LIKE
        // ignores ASCII case. An id without wildcards matches only ids equal to it up to case.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM pets_table WHERE petId LIKE ?");
        statement.bindString(1, petId);
        AppDatabase db = productsDaoImpl.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(db, statement);
        PsModelPet pet;
        try {
            // Each column index is looked up by name and throws if the column is missing, so a
            // table lacking one of these columns fails before any row is read.
            int petIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petId");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int profileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            // Stays null when no row matches, which is then what the method returns.
            pet = null;
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(petIdIndex);
                String groupId = cursor.getString(groupIdIndex);
                String profileJson = cursor.getString(profileIndex);
                PsModelPetProfile profile = productsDaoImpl.petProfileConverter.toPetPetProfile(profileJson);
                // createdAt and updatedAt may be NULL in the table and come back as null; the
                // other columns are read directly.
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String tagsJson = cursor.getString(tagsIndex);
                List<PsPetTag> tags = productsDaoImpl.petTagListConverter.toPetTag(tagsJson);
                pet = new PsModelPet(id, groupId, profile, createdAt, updatedAt, tags);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return pet;
    }

    public final DashboardLiveData loadPets(boolean refresh) {
        // A fresh pet service is built for this call; this instance's apiService is not used.
        Single<PsPetResponse> listOfPets = ((PsApiPetService) CodeHelpers.createService(ServiceConfig.petService, true, PsApiPetService.class, "create(...)")).getListOfPets();
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) getDatabase().reminderDao();
        QueryCallable queryCallable = new QueryCallable(productsDaoImpl, QueryStatement.acquire(0, "SELECT * FROM pets_table"), 0);
        // The live data runs the query, and runs it again whenever pets_table is invalidated,
        // independent of the fetch below.
        DashboardLiveData dashboardLiveData = productsDaoImpl.database.invalidationTracker.createLiveData(new String[]{"pets_table"}, queryCallable);
        PetDao storedPets = getDatabase().petDao();
        // The fetch runs on the io scheduler and the result is handled on the main thread.
        // A failure is logged, and the live data keeps whatever rows are already stored.
        listOfPets.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PetsAndStateConsumer(0, dashboardLiveData, storedPets, refresh), Throwable::printStackTrace);
        // Returned at once, before the fetch has a result; the refresh flag only reaches
        // PetsAndStateConsumer.
        return dashboardLiveData;
    }

    /**
     * Updates the five notification flags of the product named by thingName in one transaction,
     * synchronously on the calling thread.
     */
    public final void updateProductPreferences(PsProductPreferences psProductPreferences) {
        NullChecks.checkParameter(psProductPreferences, "psProductPreferences");
        String thingName = psProductPreferences.getThingName();
        // Flags are stored as 0/1.
        int sendErrorNotifications = psProductPreferences.getSendErrorNotifications() ? 1 : 0;
        int sendReminderNotifications = psProductPreferences.getSendReminderNotifications() ? 1 : 0;
        int sendUnusualActivityNotifications = psProductPreferences.getSendUnusualActivityNotifications() ? 1 : 0;
        int sendExtendedOfflineNotifications = psProductPreferences.getSendExtendedOfflineNotifications() ? 1 : 0;
        int sendLateTrayChangeNotifications = psProductPreferences.getSendLateTrayChangeNotifications() ? 1 : 0;
        ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) getDatabase().reminderDao();
        AppDatabase db = productsDaoImpl.database;
        db.assertNotSuspendingTransaction();
        // Kind 1 of ProductUpdateQuery: the five notification flags, then thingName.
        ProductUpdateQuery updateStatement = productsDaoImpl.productNameStatement;
        sqlite.SqlStatement statement = updateStatement.acquire();
        // Bind order must match the placeholders of the statement: the five flags, then thingName
        // as the sixth. For example, with only error notifications on, the binds are 1, 0, 0, 0,
        // 0, thingName.
        statement.bindLong(1, sendErrorNotifications);
        statement.bindLong(2, sendReminderNotifications);
        statement.bindLong(3, sendUnusualActivityNotifications);
        statement.bindLong(4, sendExtendedOfflineNotifications);
        statement.bindLong(5, sendLateTrayChangeNotifications);
        statement.bindString(6, thingName);
        try {
            // The update commits only when executeUpdateDelete returns normally. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when beginning the transaction throws.
            updateStatement.release(statement);
        }
    }
}
