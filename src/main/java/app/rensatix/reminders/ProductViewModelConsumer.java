/*
 * Routes the items of one request stream into a PsProductViewModel, with the constructor's mode
 * fixing the branch for the life of the instance. accept switches on mode: the even modes 0 to 8
 * and 16 to 22 go to handleResult, every odd mode and any mode outside 0 to 27 go to handleError,
 * and modes 10, 12, 14, 24 and 26 are handled inline in accept. The handlers switch on the same
 * mode again, and the success and failure of one request use neighbouring modes; for example, 24
 * posts Right(products) and 25 posts Left(error) to productSubject. The item passed must match the
 * type cast for its mode, otherwise accept throws ClassCastException.
 */
package app.rensatix.reminders;

import app.data.dao.GpsbDao;
import app.data.dao.ProductUpdateQuery;
import app.db.room.AppDatabase;
import app.data.dao.ProductsDaoImpl;
import app.di.AppServicesKt;
import app.either.Left;
import app.either.Right;
import app.logging.Forest;

import android.content.Context;

import androidx.camera.core.impl.M_2;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.database.PsDatabaseCompanion;
import net.rensatix.platform.data.models.PsProductUpdateResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.rensatix.PsGroup;
import net.rensatix.platform.data.models.rensatix.PsMemberResponse;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductPreferences;
import net.rensatix.platform.data.models.belnelix.PsProductPreferencesResponse;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Consumer for the results and errors of the requests made by a `PsProductViewModel`.
 * The `mode` selects which handler runs.
 */
public final class ProductViewModelConsumer implements Consumer {

    /**
     * Read twice per item, once in accept to pick the handler and again inside handleResult or
     * handleError. As a result, handleResult only sees the even modes 0 to 8 and 16 to 22, while
     * handleError sees odd modes and out-of-range ones such as 28, which land in its default
     * branch and update settingsData.
     */
    public final int mode;
    /**
     * Every branch except the logging-only ones writes to a field of this view model or calls one
     * of its methods.
     */
    public final PsProductViewModel viewModel;

    public ProductViewModelConsumer(PsProductViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Handles a successful web service result.
     *
     * @param observable The result of the request.
     */
    public final void handleResult(final PsWebServiceResult observable) {
        // Mode 22 has no case here and falls to the default, which only logs, just as mode 4 does.
        switch (mode) {
            case 0 -> {
                Forest.broadcaster.debug("handleAddMemberSuccess: " + observable);
                viewModel.addPetsData.setValue((Boolean) true);
            }
            case 2 -> {
                Forest.broadcaster.debug(observable.toString());
                // The error partner, mode 3, stores 0 into the same productData.
                viewModel.productData.setValue(3);
            }
            case 4 -> {
                Forest.broadcaster.debug("handleRakeProduct " + observable);
            }
            case 6 -> {
                viewModel.sharedGroupsLoaded.postValue((Boolean) true);
            }
            case 8 -> {
                // Posts the status taken from the result, while the error partner, mode 9, posts
                // false.
                viewModel.settingsUpdated.postValue(observable.getStatus());
            }
            case 16 -> {
                Forest.broadcaster.debug("leave shared Account => Result: " + observable);
                // After the result is logged, the shared groups are requested again through the
                // same view model.
                viewModel.loadSharedGroups();
            }
            case 18 -> {
                // Modes 18 and 20 share this handler, and their error partners 19 and 21 both post
                // false to removeMemberSuccess.
                PsProductViewModel.onMemberRemoved(viewModel, observable);
            }
            case 20 -> {
                PsProductViewModel.onMemberRemoved(viewModel, observable);
            }
            default -> {
                Forest.broadcaster.debug("handleRemovePetsFromProductSuccess: " + observable);
            }
        }
    }

    /**
     * Handles an error of a request.
     *
     * @param throwable The error of the request.
     */
    public final void handleError(final Throwable throwable) {
        // The try block lets the checked exceptions thrown by errorBody.string() and the
        // JSONObject calls in mode 1 leave this method through sneakyThrow without a throws
        // clause.
        try {
            switch (mode) {
                case 1 -> {
                    // Mode 1 reads the error body of HTTP errors. Any other error is logged and
                    // its message posted.
                    if (!(throwable instanceof HttpException)) {
                        // Non-HTTP errors post their localized message, which may be null.
                        Forest.broadcaster.debugThrowable(throwable);
                        viewModel.addPetsDataView.postValue(throwable.getLocalizedMessage());
                        return;
                    }

                    // A null response, or a null error body, ends the branch without posting
                    // anything to addPetsDataView.
                    Response<?> response = ((HttpException) throwable).response(); // Retrieve the response object

                    if (response != null) {
                        okhttp3.ResponseBody errorBody = response.errorBody(); // Retrieve the error body

                        if (errorBody != null) {
                            // Parse the JSON string from the error body
                            JSONObject jObjError = new JSONObject(errorBody.string());

                            // Extract the error message from the JSON object
                            jObjError = jObjError.getJSONObject("error");

                            // For a body such as {"error":{"message":"Invalid"}}, this posts
                            // "Invalid". A body that is not JSON or lacks either key throws
                            // JSONException, which the catch below rethrows unchanged.
                            viewModel.addPetsDataView.postValue(jObjError.getString("message"));
                        }
                    }
                }
                case 3 -> {
                    Forest.broadcaster.debugThrowable(throwable);
                    // Mode 2 stores 3 on success, and this failure path stores 0.
                    viewModel.productData.setValue(0);
                }
                case 5 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 7 -> {
                    viewModel.sharedGroupsLoaded.postValue((Boolean) false);
                }
                case 9 -> {
                    viewModel.settingsUpdated.postValue((Boolean) false);
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 11 -> {
                    M_2.I(throwable, viewModel.petsData);
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 13 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 15 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                    M_2.I(throwable, viewModel.sharedGroupsData);
                }
                case 17 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 19 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                    viewModel.removeMemberSuccess.postValue((Boolean) false);
                }
                case 21 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                    viewModel.removeMemberSuccess.postValue((Boolean) false);
                }
                case 23 -> {
                    Forest.broadcaster.error(throwable.getLocalizedMessage());
                }
                case 25 -> {
                    Forest.broadcaster.debugThrowable(throwable);
                    // Wrapping the error in Left lets observers of productSubject tell it apart
                    // from the Right(products) posted by mode 24.
                    viewModel.productSubject.postValue(new Left(throwable));
                }
                case 27 -> {
                    Forest.broadcaster.debugThrowable(throwable);
                    M_2.I(throwable, viewModel.removeMemberData);
                }
                default -> {
                    Forest.broadcaster.debugThrowable(throwable);
                    // Reached for mode 29 or any other mode without a case, including out-of-range
                    // values passed through accept.
                    M_2.I(throwable, viewModel.settingsData);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only ends the branch; the original
            // throwable propagates with its own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatches the received item to the handler selected by `mode`.
     *
     * @param observable The result or error of the request.
     */
    @Override
    public final void accept(Object observable) {
        // The two handlers cover results and errors, and the inline cases below unwrap a response
        // and write it straight to the view model.
        switch (mode) {
            case 0 -> handleResult((PsWebServiceResult) observable);
            case 1 -> handleError((Throwable) observable);
            case 2 -> handleResult((PsWebServiceResult) observable);
            case 3 -> handleError((Throwable) observable);
            case 4 -> handleResult((PsWebServiceResult) observable);
            case 5 -> handleError((Throwable) observable);
            case 6 -> handleResult((PsWebServiceResult) observable);
            case 7 -> handleError((Throwable) observable);
            case 8 -> handleResult((PsWebServiceResult) observable);
            case 9 -> handleError((Throwable) observable);
            case 10 -> {
                final var viewModel = this.viewModel;
                // Success partner of mode 11; the member data goes into petsData wrapped in Right.
                viewModel.petsData.setValue(new Right(((PsMemberResponse) observable).getData()));
            }
            case 11 -> handleError((Throwable) observable);
            case 12 -> {
                final var viewModel = this.viewModel;
                // Store each of the received product preferences
                for (PsProductPreferences preferences : ((PsProductPreferencesResponse) observable).getProductPreferences()) {
                    // Each preference is written through dataRepo one by one. Nothing is posted to
                    // the view model, and an empty list does nothing.
                    viewModel.dataRepo.updateProductPreferences(preferences);
                }
            }
            case 13 -> handleError((Throwable) observable);
            case 14 -> {
                final var viewModel = this.viewModel;
                // Success partner of mode 15, whose error branch works on sharedGroupsData
                // together with the error.
                viewModel.sharedGroupsData.setValue(new Right(((PsGroup) observable).getData()));
            }
            case 15 -> handleError((Throwable) observable);
            case 16 -> handleResult((PsWebServiceResult) observable);
            case 17 -> handleError((Throwable) observable);
            case 18 -> handleResult((PsWebServiceResult) observable);
            case 19 -> handleError((Throwable) observable);
            case 20 -> handleResult((PsWebServiceResult) observable);
            case 21 -> handleError((Throwable) observable);
            case 22 -> handleResult((PsWebServiceResult) observable);
            case 23 -> handleError((Throwable) observable);
            case 24 -> {
                final var viewModel = this.viewModel;
                PsProductUpdateResponse response = (PsProductUpdateResponse) observable;
                PsProduct psProduct = response.getProducts();
                // Update the stored product details
                Context context = AppServicesKt.getAppContext();
                // The DAO is cast to ProductsDaoImpl further down to reach its database, so any
                // other implementation throws ClassCastException.
                GpsbDao productsDao = PsDatabaseCompanion.getInstance(context).reminderDao();
                String thingName = psProduct.getThingName();
                String friendlyName = psProduct.getFriendlyName();
                int numberOfLitterBoxes = psProduct.getNumberOfLitterBoxes();
                int numberOfPetsUsing = psProduct.getNumberOfPetsUsing();
                ProductsDaoImpl productsDaoImpl = (ProductsDaoImpl) productsDao;
                AppDatabase database = productsDaoImpl.database;
                // Order: the suspending-transaction check, then bind, then begin, execute and mark
                // successful. endTransaction runs even if the update throws.
                database.assertNotSuspendingTransaction();
                // A new query object is built for each response. Its placeholders must take the
                // four bindings below in this order, with thingName last.
                statement.SharedSqliteStatement statement = new ProductUpdateQuery(database, 10);
                sqlite.SqlStatement sqliteStatement = statement.acquire();
                sqliteStatement.bindString(1, friendlyName);
                sqliteStatement.bindLong(2, numberOfLitterBoxes);
                sqliteStatement.bindLong(3, numberOfPetsUsing);
                sqliteStatement.bindString(4, thingName);
                try {
                    database.beginTransaction();
                    try {
                        sqliteStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The outer finally returns the statement even if beginTransaction, the update
                    // or endTransaction throws.
                    statement.release(sqliteStatement);
                }
                // Posted only after the transaction finishes; if the update throws, nothing is
                // posted and the exception leaves accept.
                viewModel.productSubject.postValue(new Right(response.getProducts()));
            }
            case 25 -> handleError((Throwable) observable);
            case 26 -> {
                final var viewModel = this.viewModel;
                viewModel.dataRepo.updateProductPreferences((PsProductPreferences) observable);
                // The preferences are stored before success is reported, so a failure in
                // updateProductPreferences skips the Right(TRUE).
                viewModel.removeMemberData.setValue(new Right(Boolean.TRUE));
            }
            case 27 -> handleError((Throwable) observable);
            // Any mode without a case, such as 28, treats the item as a Throwable.
            default -> handleError((Throwable) observable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
