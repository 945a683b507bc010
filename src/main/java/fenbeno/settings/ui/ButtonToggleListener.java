/*
 * Handles a CompoundButton check change in one of two ways, chosen by kind. With kind 0, the
 * change goes to a settings row's two-argument listener unless the row is suppressing it. With any
 * other kind, a correction flag on the selected product is updated to the switch state and
 * persisted, but only when the state really changed. After a change, the product live data and the
 * correction status are refreshed.
 */
package fenbeno.settings.ui;

import app.accessibility.SwitchAccessibility;
import app.functional.BiFunction2;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.MutableLiveData;

import ui.viewholders.ActiveButtonViewHolder;

import app.util3.PetRequestBuilders;

import app.fenbeno.items.PrimaryCorrectionItem;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

import uiutils.CollarUiUtilsKt;

import app.sdt.settings.SdtSettingsFragment;

/**
 * One listener class serves two unrelated switches. kind picks the branch and decides how target
 * and extra are cast, so passing objects of the wrong type fails with ClassCastException on the
 * first toggle.
 */
public final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * A PsSettingRowView for kind 0, and an ActiveButtonViewHolder otherwise.
     */
    public final Object target;
    /**
     * A BiFunction2 listener for kind 0, and the PrimaryCorrectionItem being toggled otherwise.
     */
    public final Object extra;

    public ButtonToggleListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PsSettingRowView psSettingRowView = (PsSettingRowView) obj2;
                BiFunction2 function2 = (BiFunction2) obj;
                int i2 = PsSettingRowView.$stable;
                Intrinsics.checkNotNullParameter(psSettingRowView, "this$0");
                Intrinsics.checkNotNullParameter(function2, "$listener");
                // While the row's suppressCheckListener is set, check changes are dropped and the
                // listener is not called.
                if (!psSettingRowView.suppressCheckListener) {
                    // The button must be non-null before it is passed to the listener, or this
                    // check throws.
                    Intrinsics.checkNotNull(compoundButton);
                    function2.apply(compoundButton, Boolean.valueOf(z));
                }
                return;
            default:
                ActiveButtonViewHolder activeButtonViewHolder = (ActiveButtonViewHolder) obj2;
                PrimaryCorrectionItem primaryCorrectionItem = (PrimaryCorrectionItem) obj;
                int i3 = ActiveButtonViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(activeButtonViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(primaryCorrectionItem, "$mItem");
                // The accessibility description is refreshed before any product work, so it
                // happens even when no product is selected.
                SwitchAccessibility.updateSwitchDescription(activeButtonViewHolder.toggle, activeButtonViewHolder.container);
                // The holder's listener must be an SdtSettingsFragment; the view model and thing
                // name both come from it.
                SdtSettingsFragment sdtSettingsFragment = (SdtSettingsFragment) activeButtonViewHolder.listener;
                FragTabSettingsViewModel settingsViewModel = sdtSettingsFragment.getSettingsViewModel();
                String str = sdtSettingsFragment.getThingName();
                Intrinsics.checkNotNullParameter(str, "thingName");
                MutableLiveData<PsSDTProduct> mutableLiveData = settingsViewModel.selectedProductData;
                PsSDTProduct product = mutableLiveData.getValue();
                // With no selected product, the toggle changes nothing beyond the accessibility
                // text.
                if (product != null) {
                    Boolean newValue = null;
                    // Each branch stores the switch state only if it differs from the product's
                    // flag. For example, with the flag true and z false, newValue becomes false,
                    // it is written and logged as changed (true), and the break leads to
                    // persisting. Equal values log false and return without persisting.
                    switch (primaryCorrectionItem.correctionType) {
                        case STATIC:
                            {
                                Boolean checked = z;
                                if (product.getButtonStaticActive() != z) {
                                    newValue = checked;
                                }
                                if (newValue != null) {
                                    product.setButtonStaticActive(newValue);
                                    PetRequestBuilders.logPrimaryStaticChanged(str, true);
                                    break;
                                }
                                PetRequestBuilders.logPrimaryStaticChanged(str, false);
                                return;
                            }
                        case TONE:
                            {
                                Boolean checked = z;
                                if (product.getButtonToneActive() != z) {
                                    newValue = checked;
                                }
                                if (newValue != null) {
                                    product.setButtonToneActive(newValue);
                                    PetRequestBuilders.logPrimaryToneChanged(str, true);
                                    break;
                                }
                                PetRequestBuilders.logPrimaryToneChanged(str, false);
                                return;
                            }
                        case VIBRATE:
                            {
                                Boolean checked = z;
                                if (product.getButtonVibrateActive() != z) {
                                    newValue = checked;
                                }
                                if (newValue != null) {
                                    product.setButtonVibrateActive(newValue);
                                    PetRequestBuilders.logPrimaryVibrationChanged(str, true);
                                    break;
                                }
                                PetRequestBuilders.logPrimaryVibrationChanged(str, false);
                                return;
                            }
                        // Any correctionType other than STATIC, TONE or VIBRATE throws
                        // NoWhenBranchMatchedException.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Reached only after a flag actually changed: the local product is deleted,
                    // then the product is persisted and re-published.
                    SDTProductBaseViewModel.deleteLocalProduct(product);
                    settingsViewModel.persistProduct(product);
                    // postValue queues delivery to the main thread, while statusLiveData below is
                    // set immediately, so statusLiveData observers can be notified before
                    // selectedProductData observers.
                    mutableLiveData.postValue(product);
                    // The correction-enabled status is recomputed after the flag change has been
                    // applied to the product.
                    settingsViewModel.statusLiveData.setValue(settingsViewModel.computeCorrectionEnabled());
                }

                return;
        }
    }
}
