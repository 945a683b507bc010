/*
 * Runs the email support screen, where the user picks one of their products, gives a reply address
 * and submits a message through PsEmailSupportViewModel. Five view models are created lazily
 * through ViewModelLazy with the activity's own store and default factory. The view binding is
 * inflated on the first getBinding call. onCreate wires the views and subscribes observers to the
 * send result, the busy flag and the product view models' data. requestProductInfo routes a chosen
 * product to the view model that loads its type, and selectProduct records the choice in
 * selectedProductPair.
 */
package net.rensatix.platform.views.rensatix.help;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import callbacks.ContainerCallback;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActEmailSupportBinding;

import emailsupport.BaseActEmailSupport;
import emailsupport.CsdProductObserver;
import emailsupport.EmailResultObserver;
import emailsupport.ProductItemClickListener;
import emailsupport.ProductObserver;
import emailsupport.SdtProductObserver;
import emailsupport.SmartFeedObserver;
import emailsupport.StatusObserver;
import emailsupport.SubmitClickAction;

import extensions.LiveDataExtensions;
import app.util3.ViewExtensions;

import helpers.ActivityHelpers;

import java.util.ArrayList;

import listeners.ActivityClickListener;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsEmailSupportViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;

import app.prefs.AppPreferences;


public final class ActEmailSupport extends BaseActEmailSupport {
    // Companion object
    public static final Companion Companion = new Companion();

    /**
     * Created in NONE mode, with no locking, so getBinding must only be called from the main
     * thread.
     */
    public final kotlin.Lazy bindingDelegate;
    /**
     * ArrayAdapter keeps productNames itself rather than a copy, so names added to that list show
     * in the dropdown once the adapter is notified.
     */
    public ArrayAdapter<String> productNameAdapter;
    public final ViewModelLazy emailViewModelDelegate;
    public final ViewModelLazy selreTraViewModelDelegate;
    public final ViewModelLazy productViewModelDelegate;
    public final ViewModelLazy csdViewModelDelegate;
    public final ViewModelLazy sdtViewModelDelegate;

    /**
     * selectProduct indexes productSummaries by position while the dropdown lists productNames, so
     * a dropdown position picks the right summary only if both lists keep the same order, one name
     * per summary.
     */
    public final ArrayList<PsProductSummary> productSummaries;
    public final ArrayList<String> productNames;

    /**
     * Id and type of the chosen product; it starts as an empty id with UNKNOWN until selectProduct
     * replaces it.
     */
    public kotlin.Pair<String, ? extends PsProductType> selectedProductPair;
    public PsProductSummary selectedProduct;
    /**
     * Starts as the text "N/A"; nothing in this class assigns it again.
     */
    public String replyTo;

    public ActEmailSupport() {
        super();
        // Each holder gets the view model class, a store supplier, a factory supplier and the
        // default creation extras, so the view model lives in this activity's store and survives
        // configuration changes.
        emailViewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PsEmailSupportViewModel.class),
                new ActEmailSupport$EmailViewModelStore(this), new ActEmailSupport$EmailViewModelFactory(this), this::getDefaultViewModelCreationExtras);
        selreTraViewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PsSelreTraViewModel.class),
                new ActEmailSupport$SelreTraViewModelStore(this), new ActEmailSupport$SelreTraViewModelFactory(this), this::getDefaultViewModelCreationExtras);
        productViewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PsProductViewModel.class),
                new ActEmailSupport$ProductViewModelStore(this), new ActEmailSupport$ProductViewModelFactory(this), this::getDefaultViewModelCreationExtras);
        csdViewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PsCSDProductViewModel.class),
                new ActEmailSupport$CsdViewModelStore(this), new ActEmailSupport$CsdViewModelFactory(this), this::getDefaultViewModelCreationExtras);
        sdtViewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PsSDTProductViewModel.class),
                new ActEmailSupport$SdtViewModelStore(this), new ActEmailSupport$SdtViewModelFactory(this), this::getDefaultViewModelCreationExtras);
        productSummaries = new ArrayList<>();
        productNames = new ArrayList<>();
        selectedProductPair = new kotlin.Pair<>("", PsProductType.UNKNOWN);
        replyTo = "N/A";
        // Only sets up the lazy holder; nothing is inflated until getBinding is first called.
        bindingDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ActEmailSupport$BindingInitializer(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout here, and a missing required view throws
        // at this point.
        setContentView(getBinding().rootView);
        TextInputLayout drpSelectProduct = getBinding().drpSelectProduct;
        ViewExtensions.setupDropdown(drpSelectProduct);
        // The adapter starts on the empty productNames list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.cell_select_product, productNames);
        getBinding().tvSelectProduct.setAdapter(productNameAdapter = adapter);
        // Hint and text both come from the stored user email; when nothing is stored under
        // PREF_USER_EMAIL both receive null and the field stays empty.
        getBinding().tvReplyTo.setHint(AppPreferences.sharedPreferences.getString(
                "PREF_USER_EMAIL", null));
        getBinding().tvReplyTo.setText(AppPreferences.sharedPreferences.getString(
                "PREF_USER_EMAIL", null));
        final LinearLayout linearLayout = (LinearLayout) getBinding().inclBackButton.backButton;
        linearLayout.setOnClickListener(new ActivityClickListener(this, 20));
        MaterialButton submitButton = getBinding().btnSubmitEmailSupport;
        ViewExtensions.setOnClick(submitButton, new SubmitClickAction(this));
        // Handles product selection from the dropdown
        getBinding().tvSelectProduct.setOnItemClickListener(new ProductItemClickListener(this, 0));
        // Reading the email view model here creates it on first access; the CSD view model is not
        // touched in onCreate and is first created when requestProductInfo handles PRISANO.
        LiveDataExtensions.observe(this, getEmailViewModel().result, false,
                new EmailResultObserver(this));
        LiveDataExtensions.observe(this, getEmailViewModel().getStatus(), false,
                new StatusObserver(this));
        LiveDataExtensions.observe(this, getSelreTraViewModel().productData, false, new SmartFeedObserver(this));
        LiveDataExtensions.observe(this, ((PsProductViewModel) productViewModelDelegate.getValue()).productData, false, new ProductObserver(this));
        LiveDataExtensions.observe(this, ((PsSDTProductViewModel) sdtViewModelDelegate.getValue()).productData, false, new SdtProductObserver(this));
        ActivityHelpers.setupContainer(this, R.id.parentContainer, new ContainerCallback(this), null,
                null, null, 14, null);
        completeSetup();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is logged again each time the user returns to it.
        ActivityHelpers.logScreen(this, "app_email_support", null,
                2, null);
    }

    public final ActEmailSupportBinding getBinding() {
        // The first call runs ActEmailSupport$BindingInitializer and caches its result; later
        // calls return the same binding.
        return (ActEmailSupportBinding) bindingDelegate.getValue();
    }

    public final PsEmailSupportViewModel getEmailViewModel() {
        return (PsEmailSupportViewModel) emailViewModelDelegate.getValue();
    }

    public final PsSelreTraViewModel getSelreTraViewModel() {
        return (PsSelreTraViewModel) selreTraViewModelDelegate.getValue();
    }

    /**
     * Logic required to handle Product Selection
     */
    public final void selectProduct(int position) {
        // A position outside productSummaries throws IndexOutOfBoundsException, as any position
        // does while the list is empty. The whole pair is replaced, and selectedProduct is left
        // unchanged.
        String productId = productSummaries.get(position).getProductId();
        PsProductType productType = productSummaries.get(position).getProductType();
        selectedProductPair = new kotlin.Pair<>(productId, productType);
    }

    /**
     * Used to handle logic for making requests for the product data of each product type
     */
    public final void requestProductInfo(String thingName, PsProductType productType) {
        // A null productType throws NullPointerException at the switch. Types with no case, such
        // as the GPS types, WIRELESSFENCE, TORSAVO and UNKNOWN, load nothing.
        switch (productType) {
            // SELRETRA and PELVETEC share one view model and the same load call.
            case SELRETRA:
                getSelreTraViewModel().loadProduct(thingName);
            break;
            case PELVETEC:
                getSelreTraViewModel().loadProduct(thingName);
            break;
            case BELNELIX:
                ((PsProductViewModel) productViewModelDelegate.getValue()).loadProduct(thingName);
            break;
            // The smart door is fetched from the API, and the result reaches
            // productData.
            case PRISANO: {
                // The first PRISANO request creates this view model. Its live data is read only
                // after fetchProduct, and a new observer is added on each PRISANO request.
                PsCSDProductViewModel csdViewModel = (PsCSDProductViewModel) csdViewModelDelegate.getValue();
                csdViewModel.fetchProduct(thingName);
                // the door's live data exists once its thing name is known
                LiveDataExtensions.observe(this, csdViewModel.getProductLiveData(), false, new CsdProductObserver(this));
            }
            break;
            case FENBENO:
                ((PsSDTProductViewModel) sdtViewModelDelegate.getValue()).loadProduct(thingName);
            break;
            default:
            break;
        }
    }

    /**
     * Has no members; the static Companion field exposes it.
     */
    public static final class Companion {
    }
}
