package app.rensatix.reminders;

import app.data.dao.ProductsDaoImpl;
import app.db.room.AppDatabase;
import app.di.AppServicesKt;
import app.either.Right;
import app.logging.Forest;

import android.content.Context;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.PsProductUpdateResponse;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

/**
 * Handles the response of a product update: stores the integer value for the product
 * in the local database and reports success to the view model.
 *
 * @param viewModel The `PsProductViewModel` instance that receives the result.
 * @param thingId The thing name of the product.
 * @param groupId The value stored for the product.
 */
public final class ThingAssignmentConsumer implements Consumer {

    /**
     * thingId and groupId are fixed at construction. The response is only logged, and none of its
     * contents are written.
     */
    public final PsProductViewModel viewModel;
    public final String thingId;
    public final int groupId;

    /**
     * Constructs a new `ThingAssignmentConsumer` instance with the given `PsProductViewModel`, `thingId`, and `groupId`.
     *
     * @param viewModel The `PsProductViewModel` instance to be used.
     * @param id The thing name of the product.
     * @param groupId The value stored for the product.
     */
    public ThingAssignmentConsumer(final PsProductViewModel viewModel,
                                   final String id, final int groupId) {
        this.viewModel = viewModel;
        this.thingId = id;
        this.groupId = groupId;
    }

    /**
     * Logs the response, updates the product in the local database and posts `Right(true)` to the view model.
     *
     * @param response The response of the update request.
     */
    @Override
    public final void accept(final Object response) {
        PsProductUpdateResponse updateResponse = (PsProductUpdateResponse) response;
        Forest.broadcaster.debug(updateResponse.toString());

        final PsProductViewModel viewModel = this.viewModel;

        String thingId = this.thingId;

        Context context = AppServicesKt.getAppContext();
        ProductsDaoImpl productsDao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        AppDatabase database = productsDao.database;
        // Order: the suspending-transaction check, then bind, then begin, execute and mark
        // successful. endTransaction runs in a finally, and release returns the statement even if
        // the update throws.
        database.assertNotSuspendingTransaction();
        statement.SharedSqliteStatement statement = productsDao.updateProductSettingStatement;
        sqlite.SqlStatement sqliteStatement = statement.acquire();
        // Binding order: 1 groupId, 2 thingId.
        sqliteStatement.bindLong(1, groupId);
        sqliteStatement.bindString(2, thingId);
        try {
            database.beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqliteStatement);
        }

        // Posted only if the database block completes. Otherwise the exception propagates and
        // nothing is posted.
        viewModel.settingsData.setValue(new Right(Boolean.TRUE));
    }
}
