package net.rensatix.platform.viewmodels.fenbeno;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.FenbeNoRepository;
import app.devices.PetsAndStateConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ble.lte.commands.CallbackHandler;

import app.auth2.ResultDispatcher;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;
import java.util.Locale;

import app.di.AppServicesKt;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.work.ProductDao;

import net.rensatix.platform.data.database.PsDatabase;

import callbacks.AppContextHolder;

import app.cradle.state.ProvisioningHandler;

import app.scheduler.handler.SchedulerHolder;

import app.rx.SharedStreams;

import kotlin.jvm.functions.Function1;

import app.rensatix.actions.SdtErrorHandler;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

/**
 * Shared base for product screens. Each public LiveData is the same object as its *Data field, and
 * every subscription joins the model's disposables.
 */
public class SDTProductBaseViewModel extends PsBaseViewModel {
    public final MutableLiveData productListData = new MutableLiveData();
    public final MutableLiveData productList = this.productListData;
    public final MutableLiveData<PsSDTProduct> selectedProductData = new MutableLiveData<>();
    public final MutableLiveData<PsSDTProduct> selectedProduct = this.selectedProductData;
    // Screens read the selected product under these names too; all three are one LiveData.
    public final MutableLiveData<PsSDTProduct> product = this.selectedProductData;
    public final MutableLiveData currentProduct = this.selectedProductData;
    /** The same LiveData under the name the e-mail support screen observes (loadProductDetails fills it). */
    public final MutableLiveData<PsSDTProduct> productData = this.selectedProductData;
    public final MutableLiveData operationStateData = new MutableLiveData();
    public final MutableLiveData operationState = this.operationStateData;
    public final FenbeNoRepository productRepository = new FenbeNoRepository();

    public final void loadLocalData(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Single localData = this.productRepository.getLocalData(thingName);
        CallbackHandler onSuccess = new CallbackHandler(18, this);
        SdtErrorHandler onError = SdtErrorHandler.logPlain;
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        // There is no subscribeOn or observeOn here, so the callback runs on whatever thread the
        // repository's Single uses, not the SchedulerHolder scheduler.
        localData.subscribe(observer);
        // The observer itself is the disposable, so clearing the set also cancels this load.
        DisposableKt.addTo(observer, this.disposables);
    }

    /** After a product (re)load, its local connection data (serial number, PIN) is read again. */
    public final void refreshProduct(String thingName) {
        loadLocalData(thingName);
    }

    /** loadProduct, under the name the product-preferences save (PetsAndStateConsumer mode 2) calls. */
    public final void refreshProduct(String thingName, Function1 onComplete) {
        loadProduct(thingName, onComplete);
    }

    /** Sends the changed product to the server; the same as pushProductUpdate. */
    public final void updateProduct(PsSDTProduct product, Function1 onComplete) {
        pushProductUpdate(product, onComplete);
    }

    /** loadProduct, under the name the settings tab calls it. */
    public final void loadProductAsync(String thingName, Function1 onComplete) {
        loadProduct(thingName, onComplete);
    }

    /** loadProduct with no completion callback: the loaded collar lands in selectedProductData. */
    public final void loadProductDetails(String thingName) {
        loadProduct(thingName, null);
    }

    /** loadProduct with no completion callback, the form the e-mail support screen calls. */
    public final void loadProduct(String thingName) {
        loadProduct(thingName, null);
    }

    public final void loadProduct(String thingName, Function1 onComplete) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Disposable disposable = this.productRepository.observeProduct(thingName).subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(new ResultDispatcher(this, thingName, onComplete, 16), new AppContextHolder(4, onComplete));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Static and synchronous: the insert runs on the calling thread through the app-wide context's
     * database.
     */
    public static void insertProduct(PsSDTProduct product) {
        Context context = AppServicesKt.getAppContext();
        ((ProductDao) PsDatabase.getDatabase(context).ratingDao()).c(product);
    }

    /** Deletes the stored copy of the product (its sdt_product row, by thing name), on the calling thread. */
    public static void deleteLocalProduct(PsSDTProduct product) {
        Context context = AppServicesKt.getAppContext();
        ((ProductDao) PsDatabase.getDatabase(context).ratingDao()).a(product.getThingName());
    }

    /** Stores the product again after an in-place change (the settings toggles): insertProduct. */
    public final void persistProduct(PsSDTProduct product) {
        insertProduct(product);
    }

    public final void saveProduct(PsSDTProduct product) {
        Disposable disposable = FenbeNoRepository.saveProductPreferences(product).subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(new PetsAndStateConsumer(2, this, product, false), SdtErrorHandler.logPromotion);
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void pushProductUpdate(PsSDTProduct sdtProduct, Function1 onComplete) {
        var request = FenbeNoRepository.updateProduct(sdtProduct);
        Scheduler scheduler = SharedStreams.threeSecondStream;
        // Success and failure both receive onComplete, so the caller hears back either way.
        Disposable disposable = request.subscribeOn(scheduler).observeOn(SchedulerHolder.getScheduler()).subscribeOn(scheduler).subscribe(new ProvisioningHandler(10, this, onComplete), new AppContextHolder(5, onComplete));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void storeLocalData(String serialNumber, String pin, boolean isAutoConnect) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(pin, "pin");
        // This must match the "s-" plus serial format used in registerProduct, so that local data
        // and the remote product share one key.
        String thingName = String.format(Locale.getDefault(), "s-%s", Arrays.copyOf(new Object[]{serialNumber}, 1));
        PsSDTProductLocalData productData = new PsSDTProductLocalData(thingName, pin, isAutoConnect);
        // Local data keeps the pin and auto-connect flag under that thing name. A null serial or
        // pin is rejected above.
        this.productRepository.saveLocalData(productData);
    }

    /** Saves the local data of thingName (its pin and whether setup was finished) and shows it as the local data. */
    public final void saveLocalProduct(String thingName, String pin, boolean settingsFinishSetup) {
        PsSDTProductLocalData productData = new PsSDTProductLocalData(thingName, pin, settingsFinishSetup);
        this.productRepository.saveLocalData(productData);
        this.productListData.setValue(productData);
    }
}
