/*
 * Lets the user rename the selected product and saves the new name when the user asks to go back.
 * getContentFragment seeds a name-editing fragment with the product's current friendly name.
 * onBackRequested finds that fragment by the tag from getFragmentTag and checks the length of the
 * entered text. An update is sent only when a product exists and the name differs. The request's
 * subscription is added to the view model's disposables, and its success and error outcomes both
 * report through one callback built from this activity.
 */
package net.rensatix.platform.views.fenbeno.dashboard.settings;

import base.BaseInjectedFragment;

import app.coroutines2.BundleUtils;

import app.devices.FenbeNoRepository;

import app.dashboard.InjectableActivity;

import app.settings.ui.CollarNameFragment;
import app.settings.ui.CollarNameListener;

import callbacks.CallbackWrapper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import app.util3.AppUtilsKt;
import app.util3.ViewExtensions;

import app.pet.edit.MultiCallback;

import app.rensatix.actions.SdtProductResultHandler;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel;

import kotlin.Pair;

import checks.Checks;

import io.reactivex.rxjava3.disposables.Disposable;

import app.base2.BaseMqttActivity;

import rxhelpers.ErrorConsumer;

public final class ActSDTSettingsEditCollarName extends InjectableActivity implements CollarNameListener {

    /**
     * getFragmentTag returns this value, and onBackRequested looks the fragment up by it, so both
     * must use the same string.
     */
    public final String fragmentTag = CollarNameFragment.class.getName();

    public ActSDTSettingsEditCollarName() {
        super(0);
    }

    @Override
    public BaseInjectedFragment getContentFragment() {
        CollarNameFragment.Companion companion = CollarNameFragment.Companion;
        // The initial name comes from selectedProduct; if no product is loaded yet, the fragment
        // receives null under args_input_value.
        PsSDTProduct psSDTProduct = (PsSDTProduct) getViewModel().selectedProduct.getValue();
        String friendlyName = psSDTProduct != null ? psSDTProduct.getFriendlyName() : null;
        Integer inputType = 1;
        companion.getClass();
        CollarNameFragment collarNameFragment = new CollarNameFragment();
        // The input type 1 and the current name travel to the fragment as bundle arguments under
        // these two keys.
        collarNameFragment.setArguments(BundleUtils.createBundle(new Pair("args_input_type", inputType), new Pair("args_input_value", friendlyName)));
        return collarNameFragment;
    }

    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public String getTitleText() {
        String string = getString(2131954363);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public void onProductLoaded(PsSDTProduct product) {
        Checks.checkNotNullParameter(product, "product");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialButton btnSave = (MaterialButton) getBinding().inner.buttonView;
        Checks.checkNotNullExpressionValue(btnSave, "btnSave");
        ViewExtensions.fadeInDefault(btnSave, false, false, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        logAnalyticsEvent("sdt_settings_edit_name");
    }

    @Override
    public void onBackRequested() {
        CollarNameFragment collarNameFragment = null;
        // Only a visible content fragment counts: if it is missing, of another type or hidden,
        // collarNameFragment stays null and back does nothing here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(this.fragmentTag);
        Fragment contentFragment = fragment instanceof BaseInjectedFragment ? (BaseInjectedFragment) fragment : null;
        if (contentFragment == null || !contentFragment.isVisible()) {
            contentFragment = null;
        }
        if (contentFragment instanceof CollarNameFragment) {
            collarNameFragment = (CollarNameFragment) contentFragment;
        }
        if (collarNameFragment == null) {
            return;
        }
        collarNameFragment.clearError();
        // When the length check fails, nothing is saved and no progress dialog is opened.
        if (collarNameFragment.isValidLength()) {
            showProgressDialog(false);
            FragTabSettingsViewModel viewModel = getViewModel();
            String newName = collarNameFragment.getBinding().etNameCollar.getText().toString();
            // This callback is the one the request reports to, through the wrapper built below.
            MultiCallback callback = new MultiCallback(27, this);
            Checks.checkNotNullParameter(newName, "friendlyName");
            // The comparison reads currentProduct, while the initial value shown came from
            // selectedProduct.
            PsSDTProduct product = (PsSDTProduct) viewModel.currentProduct.getValue();
            // Only send an update when there is a product and its name actually changed.
            if (product == null || Checks.areEqual(product.getFriendlyName(), newName)) {
                // The progress dialog opened above is closed here because no request will run to
                // close it.
                dismissProgressDialog();
            } else {
                // The product object is changed in place before the request is sent, so it already
                // carries the new name while the call is pending.
                product.setFriendlyName(newName);
                CallbackWrapper callbackWrapper = new CallbackWrapper(3, callback);
                viewModel.productRepository.getClass();
                // Success goes to a handler given the view model, the product and the wrapped
                // callback; errors go to a consumer given the same wrapper, so both outcomes end
                // in one callback.
                Disposable subscribe = AppUtilsKt.ioToMainObservable(FenbeNoRepository.updateProduct(product))
                        .subscribe(new SdtProductResultHandler(false, viewModel, product, callbackWrapper, 2), new ErrorConsumer(10, callbackWrapper));
                Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                // The subscription is kept by the view model, not by this activity.
                Checks.addToComposite(subscribe, viewModel.disposables);
            }
        }
    }
}
