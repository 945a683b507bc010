/*
 * Each branch casts target to the screen type that its kind expects. Many branches call
 * setEnabled(false) first: when they then forward onBackPressed to a dispatcher, this callback is
 * skipped and the next handler or the default back behaviour runs. Branches that stay enabled
 * finish an activity, pop a back stack or hand the press to the screen, and they catch the next
 * press again. Branches that read a host listener throw through Checks while that listener is
 * still null. If kind and target do not match, the cast fails with ClassCastException on the first
 * back press.
 */
package app.zallelia.connect;

import app.accountsettings.ManageAccountFragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseFragment;

import checks.Checks;

import databinding.PetEditBinding;

import app.lte.onboarding.ChargingBaseUpdateFragment;
import app.lte.onboarding.ChargingBaseUpdateListener;
import app.lte.onboarding.CollarPetListener;
import app.lte.onboarding.LteCollarPetFragment;
import app.lte.onboarding.LteWifiSelectFragment;
import app.lte.onboarding.PlugInFragment;
import app.lte.onboarding.ProductNotFoundFragment;
import app.lte.onboarding.ProductNotFoundListener;
import app.lte.onboarding.ScannedCradlesFragment;
import app.lte.onboarding.ScannedCradlesListener;

import errors.NotConnectedError;

import app.fences.state.ClickedCancel;

import app.zallelia.onboarding.FenceNameFragment;
import app.zallelia.onboarding.FenceNameListener;
import app.zallelia.onboarding.FenceNameFragment;
import app.zallelia.onboarding.FenceNameListener;
import app.zallelia.onboarding.ProductListHost;
import app.zallelia.onboarding.GpsbUpdateResultFragment;
import app.zallelia.onboarding.OtaCheckingFragment;
import gpsbonboarding.OtaCheckingListener;
import app.zallelia.onboarding.UpdateResultHost;

import java.util.ArrayList;

import lists.ListUtils;

import app.lte.correction.LteCorrectionFragment;

import app.lte.dashboard2.LteSwitchFenceFragment;

import app.lte.subscription.AssignedListener;
import app.lte.subscription.LteSubscriptionAssignedFragment;
import app.lte.subscription.LteSubscriptionCheckingFragment;
import app.lte.subscription.LteSubscriptionWebviewFragment;

import collar.correction.CorrectionListener;
import collar.correction.LteCollarUpdatingDialog;

import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.lte.subscription.ActLteSubscription;
import net.rensatix.platform.views.pets.ActPetEdit;
import net.rensatix.platform.views.rensatix.settings.ActSettings;
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;


import app.devices.ProvisioningUseCase;

import belnelix.onboarding.ErrorConnectingFragment;
import belnelix.onboarding.ErrorConnectingFragmentListener;
import belnelix.onboarding.ProductListFragment;
import belnelix.onboarding.WifiPasswordFragment;
import belnelix.onboarding.ScfNameFragment;
import belnelix.onboarding.WifiOnboardFragment;
import belnelix.onboarding.SearchingFragment;

import app.util3.ViewExtensionsKt;

import walk.IdleWalkState;
import walk.WalkState;

/* Back-press handler shared by several screens; kind selects the screen held in target. */
public final class NavigationBackCallback extends OnBackPressedCallback {
    /**
     * Values 0 to 28 each pick a case. Any other value falls to the default branch, which handles
     * the belnelix ProductListFragment.
     */
    public final int kind;
    /**
     * Screen or fragment for the chosen kind; its runtime type must match what that case casts to.
     */
    public final Object target;

    public NavigationBackCallback(int i, Object obj) {
        // Passing true makes the callback active as soon as it is registered with a dispatcher.
        super(true);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Disabled before either path below, so once this runs, later presses on this
                // dispatcher go past this callback.
                setEnabled(false);
                ChoiceOfPetsListener choiceOfPetsListener = ((ChoiceOfPetsFragment) obj).listener;
                if (choiceOfPetsListener != null) {
                    ActGpsbConnectingCollar actGpsbConnectingCollar = (ActGpsbConnectingCollar) choiceOfPetsListener;
                    // When hasPet is true the connecting activity finishes; otherwise the activity
                    // pops its back stack to GpsbConnectToCollarFragment and stays open.
                    if (((Boolean) actGpsbConnectingCollar.hasPet.getValue()).booleanValue()) {
                        actGpsbConnectingCollar.finish();
                        return;
                    } else {
                        actGpsbConnectingCollar.popBackStackTo(GpsbConnectToCollarFragment.class.getName());
                        return;
                    }
                }
                // Reached only when listener is null. The helper throws, and the throw null after
                // it stops control from falling into the next case.
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 1:
                ((ActGpsbHome) obj).finish();
                return;
            case 2:
                // Three edit modes are checked in this order: area selection, walk editing, then a
                // changed boundary. The callback is disabled and the press forwarded only when
                // none of them applies.
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) obj;
                // In selection mode, editing existing boundaries exits the activity. Otherwise the
                // map and toolbar are reset, the current step is shown again and selection is
                // turned off, so the activity stays open.
                if (actGpsbOnboarding.isSelectionEnabled()) {
                    if (actGpsbOnboarding.isEditingBoundaries()) {
                        actGpsbOnboarding.finish();
                    } else {
                        actGpsbOnboarding.clearMap();
                        actGpsbOnboarding.resetToolbar();
                        actGpsbOnboarding.showStep(actGpsbOnboarding.currentStep);
                        actGpsbOnboarding.setSelectionEnabled(false);
                    }
                } else if (actGpsbOnboarding.isEditingWalk) {
                    boolean isRedrawing = actGpsbOnboarding.isRedrawing;
                    ArrayList walkPoints = actGpsbOnboarding.walkPoints;
                    // While redrawing, restoreWalk runs in both cases. For example, with three
                    // saved states the third becomes walkState, and then all saved states and walk
                    // points are dropped before the restore.
                    if (isRedrawing) {
                        ArrayList savedStates = actGpsbOnboarding.savedStates;
                        if (!savedStates.isEmpty()) {
                            // go back to the last saved walk state
                            actGpsbOnboarding.walkState = (WalkState) ListUtils.last(savedStates);
                            savedStates.clear();
                            walkPoints.clear();
                        }
                        actGpsbOnboarding.restoreWalk();
                    } else if (actGpsbOnboarding.isEditingBoundaries()) {
                        actGpsbOnboarding.finish();
                    } else {
                        // Leaving a walk edit that is not a redraw: the map is cleared, walkState
                        // returns to idle, the points are dropped and the step is shown again, and
                        // only then is isEditingWalk cleared.
                        actGpsbOnboarding.clearMap();
                        actGpsbOnboarding.walkState = IdleWalkState.INSTANCE;
                        walkPoints.clear();
                        actGpsbOnboarding.resetToolbar();
                        actGpsbOnboarding.showStep(actGpsbOnboarding.currentStep);
                        actGpsbOnboarding.isEditingWalk = false;
                    }
                } else if (actGpsbOnboarding.isBoundaryChanged()) {
                    // A changed boundary outside both edit modes closes the activity and does not
                    // forward the press.
                    actGpsbOnboarding.finish();
                } else {
                    // Only this path of case 2 disables the callback. The other paths keep it
                    // enabled, so the next press is handled here again.
                    setEnabled(false);
                    actGpsbOnboarding.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 3:
                setEnabled(false);
                // Fence naming screen: back finishes the onboarding activity that serves as the
                // fragment's listener.
                FenceNameListener fenceNameListener = ((FenceNameFragment) obj).listener;
                if (fenceNameListener != null) {
                    ((ActGpsbOnboarding) fenceNameListener).finish();
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 4:
                setEnabled(false);
                OtaCheckingFragment otaCheckingFragment = (OtaCheckingFragment) obj;
                // Here the listener is the host field. It must be the ActGpsbOnboarding activity
                // for the cast below to succeed.
                OtaCheckingListener otaCheckingListener = otaCheckingFragment.host;
                if (otaCheckingListener != null) {
                    String otaThingName = otaCheckingFragment.getThingName();
                    Activity otaActivity = (ActGpsbOnboarding) otaCheckingListener;
                    // The thing name is only null-checked here; back from the OTA check then
                    // closes the onboarding activity.
                    Checks.checkNotNullParameter(otaThingName, "thingName");
                    otaActivity.finish();
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 5:
                setEnabled(false);
                // Same fragment type as kind 3. Here the press is forwarded to the activity's
                // dispatcher instead of finishing it, and because this callback is already
                // disabled, the next handler receives it.
                FenceNameListener fenceInfoEditListener = ((FenceNameFragment) obj).listener;
                if (fenceInfoEditListener != null) {
                    ((ActGpsbOnboarding) fenceInfoEditListener).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 6:
                setEnabled(false);
                app.zallelia.onboarding.ProductListFragment gpsbSetupFragment = (app.zallelia.onboarding.ProductListFragment) obj;
                ProductListHost gpsbSetupListener = gpsbSetupFragment.listener;
                if (gpsbSetupListener != null) {
                    ((ActGpsbOnboarding) gpsbSetupListener).onSetupComplete(gpsbSetupFragment);
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 7:
                setEnabled(false);
                GpsbUpdateResultFragment gpsbUpdateResultFragment = (GpsbUpdateResultFragment) obj;
                // When resultHandled is set, the press is forwarded, and the flag is cleared only
                // after the forward returns.
                if (gpsbUpdateResultFragment.resultHandled) {
                    gpsbUpdateResultFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    gpsbUpdateResultFragment.resultHandled = false;
                    return;
                }
                UpdateResultHost updateResultHost = gpsbUpdateResultFragment.host;
                if (updateResultHost != null) {
                    // lazyFlag supplies the thing name that is handed to the activity.
                    String value = (String) gpsbUpdateResultFragment.lazyFlag.getValue();
                    ((Boolean) gpsbUpdateResultFragment.successState.getValue()).booleanValue();
                    ActGpsbOnboarding actGpsbOnboarding2 = (ActGpsbOnboarding) updateResultHost;
                    Checks.checkNotNullParameter(value, "thingName");
                    // An OTA update starts only when onboarding was opened from neither the
                    // dashboard nor settings; from either of those, onboarding is exited instead.
                    if (!((Boolean) actGpsbOnboarding2.isFromDashboard.getValue()).booleanValue() && !((Boolean) actGpsbOnboarding2.isFromSettings.getValue()).booleanValue()) {
                        actGpsbOnboarding2.startOtaUpdate(value);
                    } else {
                        actGpsbOnboarding2.exitOnboarding();
                    }
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 8:
                ((ActLteHome) obj).finish();
                return;
            case 9:
                setEnabled(false);
                LteSwitchFenceFragment lteSwitchFenceFragment = (LteSwitchFenceFragment) obj;
                LteSwitchFenceFragment.Companion fenceSelectCompanion = LteSwitchFenceFragment.Companion;
                // Back only places ClickedCancel into collarsState; this branch does no navigation
                // itself.
                lteSwitchFenceFragment.getViewModel().collarsState.setValue(ClickedCancel.INSTANCE);
                return;
            case 10:
                setEnabled(false);
                CorrectionListener correctionListener = ((LteCollarUpdatingDialog) obj).listener;
                if (correctionListener != null) {
                    // The listener must be the LteCorrectionFragment, because its view model and
                    // progress dialog are used below.
                    LteCorrectionFragment lteCorrectionFragment = (LteCorrectionFragment) correctionListener;
                    // Back on the updating dialog clears correctionPending and then turns the progress
                    // off through the correction fragment.
                    lteCorrectionFragment.getViewModel().correctionPending = false;
                    lteCorrectionFragment.toggleProgressDialog(false);
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 11:
                setEnabled(false);
                ((ActLteOnboarding) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 12:
                setEnabled(false);
                ChargingBaseUpdateFragment chargingBaseUpdateFragment = (ChargingBaseUpdateFragment) obj;
                ChargingBaseUpdateListener chargingBaseUpdateListener = chargingBaseUpdateFragment.host;
                if (chargingBaseUpdateListener != null) {
                    // cradleNameLazy is read as a boolean: true forwards the press, and false
                    // finishes the LTE onboarding activity.
                    boolean booleanValue = ((Boolean) chargingBaseUpdateFragment.cradleNameLazy.getValue()).booleanValue();
                    ActLteOnboarding actLteOnboarding = (ActLteOnboarding) chargingBaseUpdateListener;
                    if (booleanValue) {
                        actLteOnboarding.getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } else {
                        actLteOnboarding.finish();
                        return;
                    }
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 13:
                setEnabled(false);
                CollarPetListener collarPetListener = ((LteCollarPetFragment) obj).listener;
                if (collarPetListener != null) {
                    ((ActLteOnboarding) collarPetListener).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 14:
                setEnabled(false);
                ProductNotFoundListener productNotFoundListener = ((ProductNotFoundFragment) obj).listener;
                if (productNotFoundListener != null) {
                    ((ActLteOnboarding) productNotFoundListener).popBackStackTo(PlugInFragment.class.getName());
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 15:
                setEnabled(false);
                ScannedCradlesListener scannedCradlesListener = ((ScannedCradlesFragment) obj).listener;
                if (scannedCradlesListener != null) {
                    ActLteOnboarding actLteOnboarding2 = (ActLteOnboarding) scannedCradlesListener;
                    // The repository and provisioning are reset and a restart is posted before the
                    // pop, so PlugInFragment is reached after that state has been cleared.
                    actLteOnboarding2.getViewModel().resetRepository();
                    actLteOnboarding2.getViewModel().resetProvisioning();
                    actLteOnboarding2.getViewModel().restartRequested.postValue(Boolean.TRUE);
                    actLteOnboarding2.popBackStackTo(PlugInFragment.class.getName());
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 16:
                setEnabled(false);
                LteWifiSelectFragment lteWifiSelectFragment = (LteWifiSelectFragment) obj;
                LteWifiSelectFragment.Companion lteOnboardingCompanion = LteWifiSelectFragment.Companion;
                PsLteProvisioningViewModel viewModel = lteWifiSelectFragment.getViewModel();
                // Pending Wi-Fi subscriptions are cleared first, on every path through this case.
                viewModel.getWifiDisposables().clear();
                // The repository is reset only when the password check passes and a session
                // exists. A NotConnectedError thrown by getSession counts as no session. Back is forwarded
                // on every path.
                if (viewModel.isPasswordValid(true)) {
                    Object session = null;
                    try {
                        // never runs; lets the catch below name the checked exception
                        if (false) {
                            throw (NotConnectedError) null;
                        }
                        // getClass throws NullPointerException if the provisioning repo is null,
                        // before the static getSession call runs.
                        viewModel.getProvisioningRepo().getClass();
                        session = ProvisioningUseCase.getSession();
                    } catch (NotConnectedError unused) {
                    }
                    if (session != null) {
                        viewModel.resetRepository();
                    }
                }
                lteWifiSelectFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 17:
                // No setEnabled(false) here: the subscription activity handles back in
                // handleAssignedBack, and this callback stays active.
                AssignedListener assignedListener = ((LteSubscriptionAssignedFragment) obj).getListener();
                if (assignedListener != null) {
                    ((ActLteSubscription) assignedListener).handleAssignedBack();
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 18:
                setEnabled(false);
                LteSubscriptionCheckingFragment.Companion checkingFragmentCompanion = LteSubscriptionCheckingFragment.Companion;
                ((LteSubscriptionCheckingFragment) obj).getViewModel().cancelChecking();
                return;
            case 19:
                ((LteSubscriptionWebviewFragment) obj).handleBackOrCancel();
                return;
            case 20:
                ActPetEdit.Companion petEditCompanion = ActPetEdit.Companion;
                ActPetEdit actPetEdit = (ActPetEdit) obj;
                // The form counts as expanded when any of the four selected-value labels is not
                // GONE (8). For example, if only tvGenderSelected is visible, this branch still
                // runs.
                if (actPetEdit.getPetFormBinding().tvWeightSelected.getVisibility() != 8 || actPetEdit.getPetFormBinding().tvBirthdaySelected.getVisibility() != 8 || actPetEdit.getPetFormBinding().tvGenderSelected.getVisibility() != 8 || actPetEdit.getPetFormBinding().tvPetTypeSelected.getVisibility() != 8) {
                    // Collapse: the four chooser rows and the four selected labels fade out to
                    // gone, while the titles, chevrons and row buttons fade in.
                    PetEditBinding petEditBinding = actPetEdit.getPetFormBinding();
                    LinearLayout llPetsType = petEditBinding.llPetsType;
                    Checks.checkNotNullExpressionValue(llPetsType, "llPetsType");
                    ViewExtensionsKt.fadeOutGone(llPetsType);
                    LinearLayout llGenderType = petEditBinding.llGenderType;
                    Checks.checkNotNullExpressionValue(llGenderType, "llGenderType");
                    ViewExtensionsKt.fadeOutGone(llGenderType);
                    LinearLayout llBirthdayType = petEditBinding.llBirthdayType;
                    Checks.checkNotNullExpressionValue(llBirthdayType, "llBirthdayType");
                    ViewExtensionsKt.fadeOutGone(llBirthdayType);
                    LinearLayout llWeightType = petEditBinding.llWeightType;
                    Checks.checkNotNullExpressionValue(llWeightType, "llWeightType");
                    ViewExtensionsKt.fadeOutGone(llWeightType);
                    TextView tvWeightSelected = petEditBinding.tvWeightSelected;
                    Checks.checkNotNullExpressionValue(tvWeightSelected, "tvWeightSelected");
                    ViewExtensionsKt.fadeOutGone(tvWeightSelected);
                    TextView tvBirthdaySelected = petEditBinding.tvBirthdaySelected;
                    Checks.checkNotNullExpressionValue(tvBirthdaySelected, "tvBirthdaySelected");
                    ViewExtensionsKt.fadeOutGone(tvBirthdaySelected);
                    TextView tvGenderSelected = petEditBinding.tvGenderSelected;
                    Checks.checkNotNullExpressionValue(tvGenderSelected, "tvGenderSelected");
                    ViewExtensionsKt.fadeOutGone(tvGenderSelected);
                    TextView tvPetTypeSelected = petEditBinding.tvPetTypeSelected;
                    Checks.checkNotNullExpressionValue(tvPetTypeSelected, "tvPetTypeSelected");
                    ViewExtensionsKt.fadeOutGone(tvPetTypeSelected);
                    TextView tvWeight = petEditBinding.tvWeight;
                    Checks.checkNotNullExpressionValue(tvWeight, "tvWeight");
                    ViewExtensionsKt.fadeIn(tvWeight);
                    TextView tvGender = petEditBinding.tvGender;
                    Checks.checkNotNullExpressionValue(tvGender, "tvGender");
                    ViewExtensionsKt.fadeIn(tvGender);
                    TextView tvPetType = petEditBinding.tvPetType;
                    Checks.checkNotNullExpressionValue(tvPetType, "tvPetType");
                    ViewExtensionsKt.fadeIn(tvPetType);
                    TextView tvBirthday = petEditBinding.tvBirthday;
                    Checks.checkNotNullExpressionValue(tvBirthday, "tvBirthday");
                    ViewExtensionsKt.fadeIn(tvBirthday);
                    ImageView ivWeightChevron = petEditBinding.ivWeightChevron;
                    Checks.checkNotNullExpressionValue(ivWeightChevron, "ivWeightChevron");
                    ViewExtensionsKt.fadeIn(ivWeightChevron);
                    ImageView ivBirthdayChevron = petEditBinding.ivBirthdayChevron;
                    Checks.checkNotNullExpressionValue(ivBirthdayChevron, "ivBirthdayChevron");
                    ViewExtensionsKt.fadeIn(ivBirthdayChevron);
                    ImageView ivGenderChevron = petEditBinding.ivGenderChevron;
                    Checks.checkNotNullExpressionValue(ivGenderChevron, "ivGenderChevron");
                    ViewExtensionsKt.fadeIn(ivGenderChevron);
                    ImageView ivTypeChevron = petEditBinding.ivTypeChevron;
                    Checks.checkNotNullExpressionValue(ivTypeChevron, "ivTypeChevron");
                    ViewExtensionsKt.fadeIn(ivTypeChevron);
                    View rlBtnPetName = petEditBinding.rlBtnPetName;
                    Checks.checkNotNullExpressionValue(rlBtnPetName, "rlBtnPetName");
                    ViewExtensionsKt.fadeIn(rlBtnPetName);
                    View rlBreed = petEditBinding.rlBreed;
                    Checks.checkNotNullExpressionValue(rlBreed, "rlBreed");
                    ViewExtensionsKt.fadeIn(rlBreed);
                    View rlPetType = petEditBinding.rlPetType;
                    Checks.checkNotNullExpressionValue(rlPetType, "rlPetType");
                    ViewExtensionsKt.fadeIn(rlPetType);
                    View rlGender = petEditBinding.rlGender;
                    Checks.checkNotNullExpressionValue(rlGender, "rlGender");
                    ViewExtensionsKt.fadeIn(rlGender);
                    View rlBirthday = petEditBinding.rlBirthday;
                    Checks.checkNotNullExpressionValue(rlBirthday, "rlBirthday");
                    ViewExtensionsKt.fadeIn(rlBirthday);
                    View rlWeight = petEditBinding.rlWeight;
                    Checks.checkNotNullExpressionValue(rlWeight, "rlWeight");
                    ViewExtensionsKt.fadeIn(rlWeight);
                    // The bottom buttons, image titles and dividers are shown last. The activity
                    // stays open and the callback stays enabled, so the next press checks the
                    // labels again.
                    actPetEdit.showBottomButtons();
                    actPetEdit.showImageTitles();
                    actPetEdit.showDividers();
                    return;
                }
                // All four labels are GONE, so there is nothing to collapse and back closes the
                // pet editor.
                actPetEdit.finish();
                return;
            case 21:
                ActSettings actSettings = (ActSettings) obj;
                FragmentManager supportFragmentManager = actSettings.getSupportFragmentManager();
                // With more than one entry the settings back stack is popped. With zero or one
                // entry the activity finishes instead.
                if (supportFragmentManager.getBackStackEntryCount() > 1) {
                    // The entry below the top, at index count - 2, is the one shown after the pop;
                    // with 3 entries that is index 1. Its name is used as a fragment tag.
                    String str = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 2).getName();
                    if (str != null) {
                        Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(str);
                        BaseFragment baseFragment = null;
                        // A tag that finds no fragment, or a fragment that is not a BaseFragment,
                        // leaves the header as it is; the pop still happens.
                        if (fragmentByTag instanceof BaseFragment) {
                            baseFragment = (BaseFragment) fragmentByTag;
                        }
                        if (baseFragment != null) {
                            ActSettings.Companion settingsCompanion = ActSettings.Companion;
                            // The header is applied for the fragment about to become visible
                            // before the pop, with an empty string as the second argument.
                            actSettings.applyScreenHeader(baseFragment, "");
                        }
                    }
                    supportFragmentManager.popBackStack();
                    return;
                }
                actSettings.finish();
                return;
            case 22:
                setEnabled(false);
                Fragment manageAccountFragment = (ManageAccountFragment) obj;
                Bundle arguments = manageAccountFragment.getArguments();
                // A missing arguments bundle or missing key counts as false, so the press is
                // forwarded instead of finishing the activity.
                if (arguments != null && arguments.getBoolean("ARG_SHOULD_OPEN_EDIT_FIRST_NAME", false)) {
                    FragmentActivity activity = manageAccountFragment.getActivity();
                    // If the fragment has no activity, the press is dropped with the callback
                    // already disabled.
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                ComponentActivity activity2 = manageAccountFragment.getActivity();
                if (activity2 != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            case 23:
                // While the SCF onboarding back stack has entries, one is popped per press and the
                // callback stays enabled. Only an empty stack disables it and forwards the press.
                if (((ActScfOnboarding) obj).getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    ((ActScfOnboarding) obj).getSupportFragmentManager().popBackStack();
                    return;
                }
                setEnabled(false);
                ((ActScfOnboarding) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 24:
                setEnabled(false);
                SearchingFragment searchingFragment = (SearchingFragment) obj;
                SearchingFragment.Companion scfFragmentCompanion = SearchingFragment.Companion;
                // Scan subscriptions are cleared before the press is forwarded or dropped.
                searchingFragment.getViewModel().getScanDisposables().clear();
                FragmentActivity activity3 = searchingFragment.getActivity();
                ActScfOnboarding actScfOnboarding = null;
                if (activity3 instanceof ActScfOnboarding) {
                    actScfOnboarding = (ActScfOnboarding) activity3;
                }
                // The press is forwarded only when the host is an ActScfOnboarding and the fragment is
                // added. Otherwise it is dropped with the callback already disabled, so later
                // presses are no longer caught here.
                if (actScfOnboarding != null && searchingFragment.isAdded()) {
                    OnBackPressedDispatcher onBackPressedDispatcher2 = actScfOnboarding.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher2 != null) {
                        onBackPressedDispatcher2.onBackPressed();
                    }
                }
                return;
            case 25:
                ErrorConnectingFragmentListener errorConnectingListener = ((ErrorConnectingFragment) obj).listener;
                if (errorConnectingListener != null) {
                    ActScfOnboarding actScfOnboarding2 = (ActScfOnboarding) errorConnectingListener;
                    // exitOnBack set in the onboarding view model finishes the activity at once,
                    // with the callback still enabled; otherwise the callback is disabled and the
                    // press forwarded.
                    if (actScfOnboarding2.getViewModel().exitOnBack) {
                        actScfOnboarding2.finish();
                        return;
                    }
                    setEnabled(false);
                    actScfOnboarding2.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 26:
                setEnabled(false);
                ((ScfNameFragment) obj).requireActivity().finish();
                return;
            case 27:
                WifiOnboardFragment scfSetupFragment = (WifiOnboardFragment) obj;
                // When the fragment consumes the press itself, the callback stays enabled and
                // nothing else happens. Otherwise the steps match kind 24, without the scan
                // clearing.
                if (scfSetupFragment.consumeBackPress()) {
                    return;
                }
                setEnabled(false);
                FragmentActivity activity5 = scfSetupFragment.getActivity();
                ActScfOnboarding actScfOnboarding3 = null;
                if (activity5 instanceof ActScfOnboarding) {
                    actScfOnboarding3 = (ActScfOnboarding) activity5;
                }
                if (actScfOnboarding3 != null && scfSetupFragment.isAdded()) {
                    OnBackPressedDispatcher onBackPressedDispatcher3 = actScfOnboarding3.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher3 != null) {
                        onBackPressedDispatcher3.onBackPressed();
                    }
                }
                return;
            case 28:
                WifiPasswordFragment scfConfirmFragment = (WifiPasswordFragment) obj;
                // Same flow as kind 27, applied to the Wi-Fi password fragment.
                if (scfConfirmFragment.consumeBackPress()) {
                    return;
                }
                setEnabled(false);
                FragmentActivity activity7 = scfConfirmFragment.getActivity();
                ActScfOnboarding actScfOnboarding4 = null;
                if (activity7 instanceof ActScfOnboarding) {
                    actScfOnboarding4 = (ActScfOnboarding) activity7;
                }
                if (actScfOnboarding4 != null && scfConfirmFragment.isAdded()) {
                    OnBackPressedDispatcher onBackPressedDispatcher4 = actScfOnboarding4.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher4 != null) {
                        onBackPressedDispatcher4.onBackPressed();
                    }
                }
                return;
            default:
                // Any kind outside 0 to 28 lands here. Scanning is turned back on in the
                // onboarding view model before the press is forwarded.
                setEnabled(false);
                ProductListFragment productListFragment = (ProductListFragment) obj;
                ((PsScfOnboardViewModel) productListFragment.viewModel.getValue()).setScanning(true);
                FragmentActivity activity9 = productListFragment.getActivity();
                ActScfOnboarding actScfOnboarding5 = null;
                if (activity9 instanceof ActScfOnboarding) {
                    actScfOnboarding5 = (ActScfOnboarding) activity9;
                }
                if (actScfOnboarding5 != null && productListFragment.isAdded()) {
                    OnBackPressedDispatcher onBackPressedDispatcher5 = actScfOnboarding5.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher5 != null) {
                        onBackPressedDispatcher5.onBackPressed();
                    }
                }
                return;
        }
    }
}
