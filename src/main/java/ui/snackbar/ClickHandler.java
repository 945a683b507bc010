/*
 * One View.OnClickListener class serves many unrelated screens. caseId, fixed at construction,
 * picks a branch of onClick, and that branch casts target and payload to the types it expects.
 * Most branches pull a listener, fragment or view model out of the target, usually a view holder
 * or snackbar, and pass the clicked item from the payload to it. Any caseId outside 0 to 21 runs
 * the schedule amount picker branch. A caseId paired with objects of other types fails only when
 * the view is clicked, with a ClassCastException from the first cast.
 */
package ui.snackbar;

import collaritems.CollarItemClickHost;
import collaritems.CollarItemListener;

import collarlist.CollarListItemHolder;

import collarnames.CollarNameDialogHost;
import collarnames.CollarNameListener;

import net.rensatix.platform.databinding.FragGpsbChangeCorrectionBinding;

import app.renrenia.DismissOnClickListener;

import app.schedule.ui.DialogHost;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogParams;

import app.dialog.ActionDialog;
import app.dialog.DialogAccessor;
import app.dialog.PsButtonsDialogView;

import app.activity.feed.ActionViewHolder;
import app.activity.feed.BleDeviceModel;
import app.activity.feed.DeviceListener;
import app.activity.feed.DeviceViewHolder;
import app.activity.feed.DuplicatePetViewHolder;
import app.activity.feed.ScheduleRowViewHolder;

import app.schedule.ScheduleHolder;

import app.peltalin.OwnerHolder;
import app.peltalin.ScheduleTabFragment;

import app.csd.onboarding.ScanResultFragment;
import app.csd.onboarding.WifiSelectFragment;

import app.ble.debug.FileViewHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.functional.Supplier;

import app.zallelia.ChangeCorrectionFragment2;
import app.zallelia.GpsbCorrectionFragmentFactory;

import devices.DeviceItem;
import fence.FenceDeviceViewHolder;
import app.ui.adapters2.WifiSelectionListener;
import app.ui.adapters2.WifiViewHolder;

import app.zallelia.onboarding.GpsbWifiSelectFragment;
import app.zallelia.onboarding.ProductListFragment;

import gpsb.onboarding.SharedGroupDialogListener;


import app.logging.Forest;

import app.lte.dashboard2.DashboardLambda;
import app.lte.dashboard2.LteHomeFragment;

import app.lte.fence.CollarItem;
import app.lte.fence.CollarSubscription;
import app.lte.fence.CollarUpdatingItem;
import app.lte.fence.HomeViewState;
import app.lte.fence.NewPetItem;
import app.lte.fence.ThingItem;

import app.onboarding2.AssignPetToCollarScreen;
import app.onboarding2.LteOnboardingIntents;
import app.onboarding2.SetupCollarScreen;

import maps.MapDelegate;

import app.settings.ui.PrimaryButtonFragment;

import app.devices2.GroupRowViewHolder;
import app.devices2.ProductClickListener;

import app.lambdas.ProductScreenRoute;


import app.welralix.FenceSaveError;
import app.welralix.WelraLixIntents;

import app.zallelia.util.ScanDevice;

import app.sdt.onboarding2.ScanCollarFragment;


import app.sdt.settings.SdtSettingsFragment;

import app.fenbeno.items.LabelValueItem;
import app.fenbeno.items.ListItem;
import app.fenbeno.items.PrimaryCorrectionItem;

import listeners.ScanListener;
import app.pets.ItemListener;
import app.pets.SelectableItemAdapter;
import app.pets.SelectableItemHolder;

import ui.viewholders.ButtonHeaderViewHolder;
import ui.viewholders.RadioViewHolder;
import ui.viewholders.SwitchSettingsViewHolder;

import tasks.TaggedAction;

import app.help.HelpCenterIntents;
import app.util3.ViewExtensionsKt;

import app.scf3.onboarding3.WifiNetworkListener;
import app.ui.lists.WifiNetworkViewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.CameraPosition;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Iterator;
import java.util.Objects;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork;
import net.rensatix.platform.data.models.lte.PsCollarState;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPetKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.rensatix.PsGroup;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import net.rensatix.platform.data.models.wifi.PsWifiNetwork;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.rensatix.ActAddProduct;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditPrimaryButton;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 21 have their own cases, and every other value goes to the
     * default branch.
     */
    public final int caseId;
    /**
     * First object of the pair, often a view holder, snackbar or fragment; in cases 1 and 13 it
     * holds the action or the clicked item instead.
     */
    public final Object target;
    /**
     * Second object, usually the clicked item that the branch forwards; in cases 1 and 13 it holds
     * the dialog host or view holder.
     */
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0 -> {
                AccessibleSnackbar snackbar = (AccessibleSnackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;

                // The caller's listener runs before the snackbar gets event 1, so an exception
                // from the listener means the event is never dispatched.
                listener.onClick(v);
                snackbar.dispatchEvent(1);
            }
            case 1 -> {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) target;
                DialogHost item = (DialogHost) payload;

                // A null action is allowed, and the dialog is dismissed either way. An exception
                // from invoke() skips the dismiss.
                if (onClick != null) {
                    onClick.invoke();
                }
                item.getDialog().dismiss();
            }
            case 2 -> {
                kotlin.jvm.functions.Function0 actionResult = (kotlin.jvm.functions.Function0) payload;
                AccessibleSnackbar snackbar = (AccessibleSnackbar) target;

                // Unlike case 1, the action is not null-checked here. After it returns, event 3
                // is dispatched instead of 1.
                actionResult.invoke();
                snackbar.dispatchEvent(3);
            }
            case 3 -> {
                FileViewHolder holder = (FileViewHolder) target;
                String fileName = (String) payload;

                // The file name bound to this row is passed straight to the holder's handler
                // function.
                holder.handler.invoke(fileName);
            }
            case 4 -> {
                ActionViewHolder holder = (ActionViewHolder) target;
                BleDeviceModel item = (BleDeviceModel) payload;

                // The holder's listener is cast to ScanResultFragment; the selection is set before
                // refreshDeviceList(true), so the refresh runs with the new device already stored.
                ScanResultFragment fragment = (ScanResultFragment) holder.listener;
                fragment.setSelectedDevice(item);
                fragment.refreshDeviceList(true);
            }
            case 5 -> {
                ScheduleRowViewHolder holder = (ScheduleRowViewHolder) target;
                PsCSDScheduleEvent item = (PsCSDScheduleEvent) payload;

                OwnerHolder ownerHolder = holder.rowListener;
                ScheduleTabFragment owner = ownerHolder.owner;
                // The event is not acted on here: a TaggedAction with tag 14 carrying the owner
                // and the event is handed, with the tab title, to runIfConnectedOrShowDialog.
                owner.runIfConnectedOrShowDialog(owner.getTitle(), new TaggedAction(14, owner, item));
            }
            case 6 -> {
                DuplicatePetViewHolder holder = (DuplicatePetViewHolder) target;
                PsModelPet pet = (PsModelPet) payload;

                ScheduleHolder schedHolder = holder.rowListener;
                ActCSDAddEditSchedule schedule = schedHolder.schedule;
                schedule.togglePetSelection(pet);
                ImageView selectedIndicator = holder.selectedIndicator;
                // togglePetSelection has already run, but the indicator's tag still reflects the
                // state before this click; a tag equal to "selected" means the row is being
                // deselected.
                boolean isSelected = Objects.equals(selectedIndicator.getTag(), "selected");
                TextView duplicateError = holder.duplicateError;
                TextView exclamationMark = holder.exclamationMark;
                // Deselecting clears the icon and hides both duplicate markers with identical
                // applyVisibility calls. Selecting sets the icon and lets
                // updateDuplicateVisibility decide from duplicatedPets whether the markers appear.
                if (isSelected) {
                    holder.applySelectionIcon(selectedIndicator, false);
                    ViewExtensionsKt.applyVisibility(4, duplicateError, true);
                    ViewExtensionsKt.applyVisibility(4, exclamationMark, true);
                } else {
                    holder.applySelectionIcon(selectedIndicator, true);
                    DuplicatePetViewHolder.updateDuplicateVisibility(pet, holder.duplicatedPets, duplicateError, exclamationMark);
                }
            }
            case 7 -> {
                DeviceViewHolder holder = (DeviceViewHolder) target;
                PsCSDWifiNetwork item = (PsCSDWifiNetwork) payload;

                DeviceListener networkListener = holder.listener;
                // Without a listener the click does nothing; otherwise the network is stored on
                // the fragment and its view model before the list is refreshed.
                if (networkListener != null) {
                    WifiSelectFragment fragment = (WifiSelectFragment) networkListener;
                    fragment.setSelectedNetwork(item);
                    fragment.getViewModel().selectNetwork(item);
                    fragment.refreshNetworkList();
                }
            }
            case 8 -> {
                ChangeCorrectionFragment2 fragment = (ChangeCorrectionFragment2) target;
                FragGpsbChangeCorrectionBinding avatarSwitchBinding = (FragGpsbChangeCorrectionBinding) payload;

                // Replaces the content of the container with that resource id by a correction
                // fragment built from the collar and the switcher's current value. The step is
                // added to the back stack under this class's simple name, so Back pops it.
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                PsGpsbPetCollar collar = fragment.getCollar();
                int mCurrentValue = avatarSwitchBinding.switcher.getCurrentValue();
                beginTransaction.replace(2131362211, GpsbCorrectionFragmentFactory.newInstance(collar, mCurrentValue), null);
                beginTransaction.addToBackStack(ChangeCorrectionFragment2.class.getSimpleName());
                beginTransaction.commit();
            }
            case 9 -> {
                FenceDeviceViewHolder holder = (FenceDeviceViewHolder) target;
                DeviceItem item = (DeviceItem) payload;

                // Same order as case 4: the device is stored on the ProductListFragment, then
                // refreshList(true) runs.
                ProductListFragment fragment = (ProductListFragment) holder.listener;
                fragment.setSelectedDevice(item);
                fragment.refreshList(true);
            }
            case 10 -> {
                WifiViewHolder holder = (WifiViewHolder) target;
                PsGpsbWifiNetwork item = (PsGpsbWifiNetwork) payload;

                WifiSelectionListener listener = holder.listener;
                // Follows the steps of case 7 for the other network type, then also resets the
                // view model's password to an empty string when the network reports it is not
                // secured.
                if (listener != null) {
                    GpsbWifiSelectFragment fragment = (GpsbWifiSelectFragment) listener;
                    fragment.setSelectedNetwork(item);
                    fragment.getViewModel().selectNetwork(item);
                    fragment.refreshNetworkList();
                    // open networks need no password
                    if (!item.isSecured()) {
                        fragment.getViewModel().setPassword("");
                    }
                }
            }
            case 11 -> {
                CollarListItemHolder holder = (CollarListItemHolder) target;
                CollarUpdatingItem item = (CollarUpdatingItem) payload;

                CollarNameDialogHost host = holder.host;
                CollarNameListener listener = host.fragment.nameListener;
                // The rename callback sits on the host's fragment and may be null, in which case
                // the click does nothing; it receives only the item's thing name.
                if (listener != null) {
                    listener.onCollarRenamed(item.thingName);
                }
            }
            case 12 -> {
                CollarItemClickHost holder = (CollarItemClickHost) target;
                CollarItem item = (CollarItem) payload;

                // Target is the holder here, and its listener is cast to LteHomeFragment; case 13
                // receives the same pair of roles with target and payload swapped.
                LteHomeFragment lteHomeFragment = (LteHomeFragment) holder.listener;
                PsLteCollar psLteCollar = item.collar;
                PsLteHomeViewModel viewModel1 = lteHomeFragment.getViewModel();
                viewModel1.lanveLioThing(psLteCollar.getThingName());
            }
            case 13 -> {
                ThingItem item = (ThingItem) target;
                CollarItemClickHost holder = (CollarItemClickHost) payload;

                // Only CollarItem and NewPetItem are handled; any other ThingItem matches neither
                // branch, and the click does nothing.
                boolean z = item instanceof CollarItem;
                CollarItemListener listener = holder.listener;
                if (z) {
                    CollarItem collarItem = (CollarItem) item;
                    LteHomeFragment lteHomeFragment = (LteHomeFragment) listener;
                    PsLteCollar psLteCollar = collarItem.collar;
                    PsCollarState collarState = psLteCollar.getCollarState();
                    // The collar state chooses the action. ActivateCollar sets a subscription,
                    // Activated branches on its status, SetupCollar opens onboarding, and
                    // ActivatingCollar and Updating show dialogs. Any other state does nothing.
                    if (Objects.equals(collarState, PsCollarState.ActivateCollar.INSTANCE)) {
                        PsLteHomeViewModel viewModel = lteHomeFragment.getViewModel();
                        // The conversion can return null, which the log message treats as no pet;
                        // unit then stays null, so no state is written and a log line is emitted
                        // instead.
                        PsProvisionedCollarAssociatedWithPet provisionedCollarAssociatedWithPet = PsProvisionedCollarAssociatedWithPetKt.toProvisionedCollarAssociatedWithPet(psLteCollar);
                        Object unit = null;
                        if (provisionedCollarAssociatedWithPet != null) {
                            MutableStateFlow stateFlowHolder;
                            Object value12;
                            // retry until the state update is applied atomically
                            do {
                                // Each pass rereads the flow's value and builds the copy with the
                                // new CollarSubscription from it. compareAndSet fails if another
                                // writer changed the value in between, and the loop then rebuilds
                                // from the newer value instead of overwriting that change.
                                stateFlowHolder = viewModel.productState;
                            } while (!stateFlowHolder.compareAndSet(value12 = stateFlowHolder.getValue(),
                                    HomeViewState.copy((HomeViewState) value12, null, null, null, null, null,
                                            new CollarSubscription(provisionedCollarAssociatedWithPet), null, null,
                                            0.0f, 0.0f, false, 0, 8159)));
                            // unit only marks that the update ran, so the null check below can
                            // tell the two outcomes apart.
                            unit = kotlin.Unit.INSTANCE;
                        }
                        if (unit == null) {
                            Forest.broadcaster.log("collar did not have a pet associated, as petId is required");
                        }
                    } else if (collarState instanceof PsCollarState.Activated) {
                        PsCollarState.Activated.Status status = ((PsCollarState.Activated) collarState).getStatus();
                        switch (status) {
                            case FenceError -> {
                                // A fence error on a collar without a fence does nothing.
                                // Otherwise the thing name, formatted collar name and fence go
                                // into a FenceSaveError, and the saving-fence intent is launched
                                // through the fragment's settings launcher.
                                PsWelraLix fence = psLteCollar.getFence();
                                if (fence != null) {
                                    String collarNameFormatted = PsLteCollarKt.collarNameFormatted(psLteCollar);
                                    Context requireContext4 = lteHomeFragment.requireContext();
                                    FenceSaveError fenceSaveError = new FenceSaveError(psLteCollar.getThingName(), collarNameFormatted, fence);
                                    Intent createSavingFenceIntent = WelraLixIntents.createSavingFenceIntent(requireContext4, fenceSaveError, true, true);
                                    lteHomeFragment.getSettingsLauncher().launch(createSavingFenceIntent, null);
                                }
                            }
                            case FindingLocation -> {
                                Context requireContext3 = lteHomeFragment.requireContext();
                                PsButtonsDialogView psButtonsDialogView2 = new PsButtonsDialogView(requireContext3);
                                Object[] nameArgs = new Object[1];
                                // petName stays null when the collar has no pet or the pet has no
                                // profile, and it is still passed as the format argument.
                                Object petName = null;
                                PsModelPet pet2 = psLteCollar.getPet();
                                if (pet2 != null) {
                                    PsModelPetProfile profile = pet2.getProfile();
                                    if (profile != null) {
                                        petName = profile.getName();
                                    }
                                }
                                nameArgs[0] = petName;
                                // The string built here with the pet name is the argument of two
                                // further strings, while the third takes none; all three go to
                                // bindContent.
                                String string = lteHomeFragment.getString(2131953104, nameArgs);
                                String string4 = lteHomeFragment.getString(2131953228, string);
                                String string5 = lteHomeFragment.getString(2131953227, string);
                                String string6 = lteHomeFragment.getString(2131953226);
                                PsButtonsDialogView.bindContent(psButtonsDialogView2, string4, string5, string6, null, null, 24);
                                psButtonsDialogView2.setPrimaryClickListener(new DialogAccessor(psButtonsDialogView2, 8));
                                psButtonsDialogView2.showDialog(true, true).show();
                            }
                            default -> {
                                // Any other Activated status passes to lanveLioWithLocation the
                                // thing name, the collar's current location and the map's camera
                                // position. The position is null while getMap returns null.
                                PsLteHomeViewModel viewModel2 = lteHomeFragment.getViewModel();
                                String thingName = psLteCollar.getThingName();
                                PsLteLocation currentLocation = psLteCollar.getCurrentLocation();
                                CameraPosition position = null;
                                com.google.android.gms.maps.GoogleMap map = lteHomeFragment.getMap();
                                if (map != null) {
                                    position = map.getCameraPosition();
                                }
                                viewModel2.lanveLioWithLocation(thingName, currentLocation, position, true);
                            }
                        }
                    } else if (Objects.equals(collarState, PsCollarState.SetupCollar.INSTANCE)) {
                        // Starts the onboarding activity at an AssignPetToCollarScreen built from
                        // the collar's thing name, product type and activated flag.
                        String thingName2 = psLteCollar.getThingName();
                        boolean isActivated = psLteCollar.isActivated();
                        PsProductType productType = psLteCollar.getProductType();
                        ActLteOnboarding.Companion lteOnboardingIntents = ActLteOnboarding.Companion;
                        Context requireContext5 = lteHomeFragment.requireContext();
                        lteHomeFragment.startActivity(ActLteOnboarding.createIntent(requireContext5,
                                new AssignPetToCollarScreen(thingName2, productType, isActivated), null));
                    } else if (Objects.equals(collarState, PsCollarState.ActivatingCollar.INSTANCE)) {
                        // The activating dialog receives a DashboardLambda wrapping this fragment
                        // with selector 6.
                        lteHomeFragment.showActivatingDialog(new DashboardLambda(lteHomeFragment, 6));
                    } else if (Objects.equals(collarState, PsCollarState.Updating.INSTANCE)) {
                        lteHomeFragment.showUpdatingDialog();
                    }
                } else if (item instanceof NewPetItem) {
                    // A new pet item also starts onboarding, but at a SetupCollarScreen built from
                    // the item's own thing name and product type; the listener is cast to
                    // LteHomeFragment here too.
                    NewPetItem newPetItem = (NewPetItem) item;
                    Fragment lteHomeFragment2 = (LteHomeFragment) listener;
                    String str2 = newPetItem.thingName;
                    PsProductType psProductType = newPetItem.productType;
                    ActLteOnboarding.Companion lteOnboardingIntents2 = ActLteOnboarding.Companion;
                    Context requireContext6 = lteHomeFragment2.requireContext();
                    lteHomeFragment2.startActivity(ActLteOnboarding.createIntent(requireContext6,
                            new SetupCollarScreen(str2, psProductType), null));
                }
            }
            case 14 -> {
                WifiViewHolder holder = (WifiViewHolder) target;
                PsWifiNetwork item = (PsWifiNetwork) payload;

                WifiSelectionListener listener = holder.listener;
                // Unlike cases 7 and 10, the selection goes through the listener interface without
                // a cast to a concrete fragment.
                if (listener != null) {
                    listener.onWifiSelected(item);
                }
            }
            case 15 -> {
                ProductClickListener items = (ProductClickListener) target;
                ProductScreenRoute option = (ProductScreenRoute) payload;

                // A null listener, or a null help-center intent, leaves the activity open and does
                // nothing. Otherwise the activity starts the help intent and then finishes, so the
                // help screen replaces it.
                if (items != null) {
                    ActAddProduct actAddProduct = (ActAddProduct) items;
                    Intent createHelpIntent = HelpCenterIntents.createHelpCenterIntent(actAddProduct, option.productType, null, null, null, null);
                    if (createHelpIntent != null) {
                        actAddProduct.startActivity(createHelpIntent);
                        actAddProduct.finish();
                    }
                }
            }
            case 16 -> {
                GroupRowViewHolder holder = (GroupRowViewHolder) target;
                PsGroup.Data item = (PsGroup.Data) payload;

                // The row listener is the fragment's bound method reference, so its receiver is
                // the fragment.
                Fragment fragment = (Fragment) ((kotlin.jvm.internal.CallableReference) holder.rowListener).getBoundReceiver();
                // Builds a themed dialog: title and negative text are written straight into the
                // builder's params with a DismissOnClickListener, and the positive button hands
                // the fragment and group to a SharedGroupDialogListener with selector 2.
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity(), 2132017538);
                String title = fragment.getResources().getString(2131954423);
                DialogParams params = builder.params;
                params.title = title;
                String negativeText = fragment.getResources().getString(2131954424);
                DismissOnClickListener dismissListener = new DismissOnClickListener(19);
                params.negativeText = negativeText;
                params.negativeListener = dismissListener;
                builder.setPositiveButton(fragment.getResources().getString(2131954425), new SharedGroupDialogListener(2, fragment, item));
                builder.create().show();
            }
            case 17 -> {
                SelectableItemHolder holder = (SelectableItemHolder) target;
                ScanDevice scanDevice = (ScanDevice) payload;

                ScanListener itemListener = holder.adapter;
                if (itemListener != null) {
                    ScanCollarFragment fragment2 = (ScanCollarFragment) itemListener;
                    // Searches for the index of the device whose MAC address equals the clicked
                    // one, comparing with Objects.equals, so two null addresses also match. For
                    // example, with devices A, B, C and B clicked, i2 stops at 1 and
                    // updateSelection(1) runs.
                    Iterator iterator = fragment2.getDevices().iterator();
                    int i2 = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i2 = -1;
                            break;
                        }
                        ScanDevice next = (ScanDevice) iterator.next();
                        if (Objects.equals(next.device.getMacAddress(), scanDevice.device.getMacAddress())) {
                            break;
                        }
                        i2++;
                    }
                    // No match leaves i2 at -1, and the click ends without changing the selection.
                    if (i2 == -1) {
                        return;
                    }
                    fragment2.updateSelection(i2);
                }
            }
            case 18 -> {
                PsSDTRemoteCommandButtonView view = (PsSDTRemoteCommandButtonView) target;
                View.OnClickListener customOnClickListener = (View.OnClickListener) payload;

                // A null custom listener makes the click a no-op; when set, it receives the target
                // button view instead of v.
                if (customOnClickListener != null) {
                    customOnClickListener.onClick(view);
                }
            }
            case 19 -> {
                RadioViewHolder holder = (RadioViewHolder) target;
                PrimaryCorrectionItem item = (PrimaryCorrectionItem) payload;

                // Walks from the adapter, through its listener as a PrimaryButtonFragment, to that
                // fragment's listener as the edit activity to reach the view model. A null
                // adapter, adapter listener or product ends the click without changes.
                SelectableItemAdapter adapter2 = holder.listener;
                if (adapter2 != null) {
                    Object selectionCallback = adapter2.listener;
                    if (selectionCallback != null) {
                        Object buttonCallback = ((PrimaryButtonFragment) selectionCallback).getListener();
                        SDTProductBaseViewModel viewModel3 = ((ActSDTSettingsEditPrimaryButton) buttonCallback).getViewModel();
                        MutableLiveData mutableLiveData = viewModel3.selectedProductData;
                        PsSDTProduct psSDTProduct = (PsSDTProduct) mutableLiveData.getValue();
                        if (psSDTProduct != null) {
                            // The chosen correction becomes primary, and the button flag of the
                            // matching type is set true. A value equal to none of STATIC, TONE or
                            // VIBRATE changes no flag, and flags are never cleared here.
                            psSDTProduct.setPrimaryCorrection(item.correctionType.getValue());
                            int primaryCorrection = psSDTProduct.getPrimaryCorrection();
                            if (primaryCorrection == SDTCorrectionType.STATIC.getValue()) {
                                psSDTProduct.setButtonStaticActive(true);
                            } else if (primaryCorrection == SDTCorrectionType.TONE.getValue()) {
                                psSDTProduct.setButtonToneActive(true);
                            } else if (primaryCorrection == SDTCorrectionType.VIBRATE.getValue()) {
                                psSDTProduct.setButtonVibrateActive(true);
                            }
                            // The same product object is posted to the live data, then inserted
                            // and saved; postValue delivers the value to observers later on the
                            // main thread.
                            mutableLiveData.postValue(psSDTProduct);
                            SDTProductBaseViewModel.insertProduct(psSDTProduct);
                            viewModel3.saveProduct(psSDTProduct);
                        }
                    }
                }
            }
            case 20 -> {
                // holder.root is cast through ItemListener to SdtSettingsFragment, which receives
                // the header's item.
                ButtonHeaderViewHolder holder = (ButtonHeaderViewHolder) target;
                ListItem item = (ListItem) payload;

                ((SdtSettingsFragment) (ItemListener) holder.root).handleSettingsEvent(item);
            }
            case 21 -> {
                SwitchSettingsViewHolder holder = (SwitchSettingsViewHolder) target;
                LabelValueItem mItem = (LabelValueItem) payload;

                // Same handling as case 20, except that the fragment comes from holder.listener
                // rather than holder.root.
                SdtSettingsFragment fragment3 = (SdtSettingsFragment) holder.listener;
                fragment3.handleSettingsEvent(mItem);
            }
            default -> {
                // Runs for any caseId outside 0 to 21, so such values always expect an
                // ActSmfSchedule and a NumberPicker.
                ActSmfSchedule schedule = (ActSmfSchedule) target;
                NumberPicker picker = (NumberPicker) payload;

                // The stored amount is the picker value plus one, while the label list is indexed
                // with the raw value: picker value 2 stores amount 3 and shows
                // getAmountLabels().get(2).
                schedule.setSelectedAmount(picker.getValue() + 1);
                schedule.getBinding().scheduleAmount.setText((CharSequence) schedule.getAmountLabels().get(picker.getValue()));
                schedule.setupAmountPicker();
            }
        }
    }

    /**
     * Selector first; the other constructor takes the same three values in reverse order, so the
     * overload chosen decides which argument becomes target and which becomes payload.
     */
    public ClickHandler(int caseId, Object target, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Assigns the same fields as the first constructor, with caseId taken last and payload before
     * target.
     */
    public ClickHandler(Object payload, Object target, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
        this.target = target;
    }
}
