/*
 * RxJava consumer that turns cradle results into CradleState values on a
 * PsLteSettingsCradleDetailsViewModel's validationState LiveData. The kind chosen at construction
 * picks the handler. accept sends kinds 0, 2 and 7 to showCradle, kind 4 to the deletion-result
 * mapping, and every other kind to handleError. showCradle and handleError switch on the same kind
 * again, so each kind must be paired with the input type its handler casts to.
 */
package app.collar.state;

import android.content.Context;

import androidx.fragment.app.KindException;

import app.di.AppServicesKt;
import app.util3.PlatformUtils;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleKt;
import net.rensatix.platform.data.models.lte.PsLteCradlePreferences;
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleDetailsViewModel;

public final class CradleDetailsConsumer implements Consumer {

    /**
     * Fixed per instance. Kinds 0, 2 and 7 expect a PsLteCradle and kind 4 a
     * PsLteProductDeletionResult. Kinds 1, 3, 5, 6 and any unlisted value expect a Throwable.
     */
    public final int kind;
    public final PsLteSettingsCradleDetailsViewModel model;

    public CradleDetailsConsumer(
            PsLteSettingsCradleDetailsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 5 maps to ErrorRemovingCradleState and kind 6 to ErrorSavingCradleNameState. Every
     * other kind, including 1 and 3, maps to the generic ErrorState.
     */
    public final void handleError(Throwable p0) {
        ErrorState state = ErrorState.instance;
        PsLteSettingsCradleDetailsViewModel model = this.model;
        switch (this.kind) {
            // Kinds 1 and 3 have the same outcome as the default, so listing them separately
            // changes nothing.
            case 1:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.validationState.setValue(state);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.validationState.setValue(state);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.validationState.setValue(ErrorRemovingCradleState.instance);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.validationState.setValue(ErrorSavingCradleNameState.instance);
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "it");
                model.validationState.setValue(state);
        }
    }

    @Override
    public final void accept(Object p0) {
        PsLteSettingsCradleDetailsViewModel model = this.model;
        switch (this.kind) {
            case 0:
                this.showCradle((PsLteCradle)p0);
                return;
            case 1:
                this.handleError((Throwable)p0);
                return;
            case 2:
                this.showCradle((PsLteCradle)p0);
                return;
            case 3:
                this.handleError((Throwable)p0);
                return;
            case 4:
                {
                    // A null result fails the not-null check before the switch is reached.
                    PsLteProductDeletionResult result = (PsLteProductDeletionResult)p0;
                    Intrinsics.checkNotNullParameter(result, "result");
                    Object state;
                    androidx.lifecycle.MutableLiveData liveData = model.validationState;

                    // PRODUCT_DELETED gives CradleRemovedState and ALL_PRODUCTS_DELETED gives
                    // AllProductsRemovedState. Any other constant throws KindException, so
                    // validationState is left unchanged.
                    switch (result) {
                        case PRODUCT_DELETED:
                            state = CradleRemovedState.instance;
                            break;
                        case ALL_PRODUCTS_DELETED:
                            state = AllProductsRemovedState.instance;
                            break;
                        default:
                            throw new KindException(11);
                    }
                    liveData.setValue(state);
                    return;
                }
            case 5:
                this.handleError((Throwable)p0);
                return;
            case 6:
                this.handleError((Throwable)p0);
                return;
            case 7:
                this.showCradle((PsLteCradle)p0);
                return;
            default:
                this.handleError((Throwable)p0);
        }
    }

    /**
     * Kind 0 reports a saved name and kind 2 a pending removal. Any other kind (only 7 arrives
     * from accept) loads the full details.
     */
    public final void showCradle(PsLteCradle cradle) {
        PsLteSettingsCradleDetailsViewModel model = this.model;
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(cradle, "it");
                    androidx.lifecycle.MutableLiveData liveData = model.validationState;

                    PsApplication.Companion.getClass();
                    Context context = AppServicesKt.getAppContext();
                    // friendlyNameOrDefaultName reads the cradle with the application context to
                    // produce the name carried by CradleNameSavedState.
                    String friendlyName = PsLteCradleKt.friendlyNameOrDefaultName(cradle,context);
                    liveData.setValue(new CradleNameSavedState(friendlyName));
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(cradle, "it");
                    androidx.lifecycle.MutableLiveData liveData = model.validationState;

                    PsApplication.Companion.getClass();
                    Context context = AppServicesKt.getAppContext();
                    // This is the same name lookup as kind 0, but the result is wrapped in
                    // PressedRemoveBaseState, whose constructor rejects a null name.
                    String friendlyName = PsLteCradleKt.friendlyNameOrDefaultName(cradle,context);
                    liveData.setValue(new PressedRemoveBaseState(friendlyName));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(cradle, "it");
                    androidx.lifecycle.MutableLiveData liveData = model.validationState;

                    // The thing name is formatted with formatMacAddress before display.
                    String thingName = PlatformUtils.formatMacAddress(cradle.getThingName());
                    String firmwareVersion = cradle.getFirmwareVersion();
                    // A present firmware version goes through extractModelCode and then
                    // stripNonNumeric. A null version shows as a two-dash placeholder instead.
                    if (firmwareVersion != null) {
                        firmwareVersion = PlatformUtils.stripNonNumeric(PlatformUtils.extractModelCode(firmwareVersion));
                    }
                    else {
                        firmwareVersion = "––";
                    }

                    PsLteCradlePreferences preferences = cradle.getPreferences();
                    String preferencesName = null;
                    // Missing preferences leave preferencesName null, and it is passed on to
                    // lteCradleFriendlyNameOrDefaultName as is.
                    if (preferences != null) {
                        preferencesName = preferences.getFriendlyName();
                    }
                    PsApplication.Companion.getClass();
                    Context context = AppServicesKt.getAppContext();
                    String friendlyName = PsLteCradleKt.lteCradleFriendlyNameOrDefaultName(preferencesName,context);


                    // CradleLoadedState has no equals override, so two loads of the same cradle
                    // give unequal states.
                    liveData.setValue(new CradleLoadedState(thingName, firmwareVersion, friendlyName));
                }
        }
    }
}
