/*
 * Routes LiveData emissions to handlers on screens and view models. The integer kind fixed at
 * construction picks the branch, and the target object is cast to the type that branch expects. A
 * kind paired with the wrong target, or a value of the wrong type, fails with ClassCastException
 * at the first onChanged. Kind 0 feeds MergedLiveData. The other kinds drive Wi-Fi onboarding
 * steps, settings, collar connection, pet and dashboard products, scan results and a Bluetooth
 * search. Kinds 3, 6, 7, 10 and the default branch register a further SwitchingObserver on the
 * LiveData they handle, passing the target as owner to CommonUtils.observeIfPresent.
 */
package app.dispatch3;

import app.csd.extras.PriroBexIntents;
import app.csd.onboarding.CsdWifiListState;
import app.csd.onboarding.CsdOnboardingListener;
import app.csd.onboarding.WifiSelectFragment;
import app.collar3.ConnectingCollarIntents;
import app.connection2.Outcome;
import app.either.ActivityState;
import app.either.Left;
import app.either.Right;
import app.base.Base;
import app.base2.BaseMqttActivity;
import app.binding.DashboardIntents;
import app.zallelia.connect.ChoiceOfPetsFragment;
import app.zallelia.connect.ConnectingFragmentKt;
import app.zallelia.onboarding.GpsbOnboardingListener;
import app.zallelia.onboarding.GpsbWifiSelectFragment;
import app.zallelia.onboarding.SearchState;
import app.logging.Forest;
import setup.LteStatusFragment;
import app.lte.onboarding.LteOnboardingListener;
import app.lte.onboarding.WifiSearchState;
import app.lte.onboarding.LteWifiSelectFragment;
import app.network.ApiDirectoryServiceFactory;
import device2.ProvisioningState;
import app.rensatix.reminders.ProductViewModelConsumer;
import app.rx.SharedStreams;
import app.scheduler.handler.SchedulerHolder;
import app.ui.BaseNavActivity;
import app.ui.EnabledParcelable;
import net.rensatix.platform.databinding.FragGpsbObWifiSelectBinding;
import net.rensatix.platform.databinding.FragLteObWifiSelectBinding;
import app.ui.common.ViewBindingProperty;
import app.util3.CommonUtils;
import app.util3.ScanResultMapper;
import app.util3.ViewExtensionsKt;
import app.coroutines2.BundleUtils;
import app.collections.CollectionExtensions;
import app.collections.CollectionHelper;
import belnelix.onboarding.ScfNotFoundFragment;
import belnelix.onboarding.SearchingFragment;
import belnelix.onboarding.ProductListFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.polidea.rxandroidble3.scan.ScanResult;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.pets.ActPetProfile;
import net.rensatix.platform.views.rensatix.ActDashboard;
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

// Observer that handles onChanged differently depending on its kind; several
// kinds observe their source again after handling a value.
public final class SwitchingObserver implements Observer {
    /**
     * Values 0 to 10 have their own branch in onChanged, and any other value takes the default
     * SearchingFragment branch.
     */
    public final int kind;
    /**
     * Receives the work of the branch, so its runtime type must be the one the chosen kind casts
     * it to.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched kind and target only fails when the first value
     * arrives.
     */
    public SwitchingObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Starts as Unit.INSTANCE and acts as a marker: kinds 3 and 7 set it to null when no id is
        // found, and that null selects the fallback screen.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 is the observer MergedLiveData attaches to its current source; each value
            // from that source is passed to its setValue.
            case 0:
                ((MergedLiveData) this.target).setValue(newValue);
                return;
            // Kind 1 acts only when the emitted LifecycleOwner is null, and any non-null owner is
            // ignored.
            case 1:
                ViewBindingProperty viewBindingProperty = (ViewBindingProperty) this.target;
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) newValue;
                Intrinsics.checkNotNullParameter(viewBindingProperty, "this$0");
                if (owner == null) {
                    // The placeholder callback runs before the field is cleared, so it receives
                    // the binding that is about to be dropped, which may already be null.
                    kotlin.jvm.functions.Function1 function1 = viewBindingProperty.placeholder;
                    if (function1 != null) {
                        function1.invoke(viewBindingProperty.binding);
                    }
                    viewBindingProperty.binding = null;
                    return;
                }
                return;
            // Kind 2 requires a non-null Outcome; a null one throws from the check before the
            // toast or the status callback runs.
            case 2:
                BaseMqttActivity baseMqttActivity = (BaseMqttActivity) this.target;
                Outcome outcome = (Outcome) newValue;
                int i = BaseMqttActivity.STATE_NONE;
                Intrinsics.checkNotNullParameter(baseMqttActivity, "this$0");
                Intrinsics.checkNotNullParameter(outcome, "it");
                // The toast comes before onConnectionStatusChanged, so it is shown even when that
                // call throws.
                baseMqttActivity.showMqttStatusToast();
                baseMqttActivity.onConnectionStatusChanged(outcome);
                return;
            // Kind 3 reacts to a pair of provisioning state and flag. Each matched branch first
            // calls notifyHost and then asks the onboarding activity for the next screen. The
            // tests run in order, so BLE_ONBOARDED with a true flag takes the retry branch, and
            // with a false flag it takes the later permission branch.
            case 3:
                WifiSelectFragment wifiSelectFragment = (WifiSelectFragment) this.target;
                kotlin.Pair pair = (kotlin.Pair) newValue;
                WifiSelectFragment.Companion csdWifiOnboardingCompanion = WifiSelectFragment.Companion;
                Intrinsics.checkNotNullParameter(wifiSelectFragment, "this$0");
                Intrinsics.checkNotNullParameter(pair, "it");
                ProvisioningState provisioningState = (ProvisioningState) pair.getFirst();
                // The flag is unboxed without a null check, so a pair whose second element is null
                // throws NullPointerException.
                boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
                // On the not-found state the screen goes to its not-found state, the list fades
                // out and is refreshed, and the title and three buttons get new texts. The action
                // button is enabled and an analytics event records the case with the device
                // bundle.
                if (provisioningState == ProvisioningState.NETWORKS_NOT_FOUND && booleanValue) {
                    wifiSelectFragment.notifyHost();
                    wifiSelectFragment.resetToDefaultState();
                    wifiSelectFragment.scanState = CsdWifiListState.NOT_FOUND;
                    RecyclerView recyclerView = wifiSelectFragment.getBinding().rvPriroBexWifiList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPriroBexWifiList");
                    ViewExtensionsKt.fadeOutWithOptions(recyclerView, false, 0, 6);
                    wifiSelectFragment.refreshNetworkList();
                    wifiSelectFragment.getBinding().title.setText(wifiSelectFragment.getString(2131952191));
                    wifiSelectFragment.getBinding().actionButton.setText(wifiSelectFragment.getString(2131952190));
                    wifiSelectFragment.getBinding().actionButton.setEnabled(true);
                    wifiSelectFragment.getBinding().secondaryAction.setText(wifiSelectFragment.getString(2131952097));
                    wifiSelectFragment.logEvent("csd_ob_wifi_not_found", wifiSelectFragment.buildDeviceBundle());
                } else if (provisioningState == ProvisioningState.READY_TO_USE && booleanValue) {
                    wifiSelectFragment.notifyHost();
                    String selectedDeviceId = wifiSelectFragment.getViewModel().getSelectedDeviceId();
                    if (selectedDeviceId != null) {
                        // A listener that was never assigned throws through
                        // throwUninitializedPropertyAccessException; the same guard comes before
                        // every listener call in this branch and in kinds 6 and 7.
                        CsdOnboardingListener csdOnboardingListener = wifiSelectFragment.listener;
                        if (csdOnboardingListener != null) {
                            ((ActCSDOnBoarding) csdOnboardingListener).navigateAfterSetup(selectedDeviceId);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    } else {
                        unit = null;
                    }
                    // unit is null only when the device id was missing, because the navigation
                    // branch leaves it as Unit.INSTANCE.
                    if (unit == null) {
                        CsdOnboardingListener csdOnboardingListener2 = wifiSelectFragment.listener;
                        if (csdOnboardingListener2 != null) {
                            ((ActCSDOnBoarding) csdOnboardingListener2).showPermissionScreen(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                } else if (provisioningState == ProvisioningState.BLE_CONNECTED && !booleanValue) {
                    wifiSelectFragment.notifyHost();
                    CsdOnboardingListener csdOnboardingListener3 = wifiSelectFragment.listener;
                    if (csdOnboardingListener3 != null) {
                        ((ActCSDOnBoarding) csdOnboardingListener3).showPermissionScreen(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (provisioningState == ProvisioningState.INVALID_PASSWORD && booleanValue) {
                    wifiSelectFragment.notifyHost();
                    CsdOnboardingListener csdOnboardingListener4 = wifiSelectFragment.listener;
                    if (csdOnboardingListener4 != null) {
                        ((ActCSDOnBoarding) csdOnboardingListener4).showNetworkSetup(null, false, true, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (provisioningState == ProvisioningState.BLE_ONBOARDED && booleanValue) {
                    wifiSelectFragment.notifyHost();
                    CsdOnboardingListener csdOnboardingListener5 = wifiSelectFragment.listener;
                    if (csdOnboardingListener5 != null) {
                        ((ActCSDOnBoarding) csdOnboardingListener5).retryNetworkSetup(true, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (provisioningState == ProvisioningState.BLE_ONBOARDED) {
                    wifiSelectFragment.notifyHost();
                    CsdOnboardingListener csdOnboardingListener6 = wifiSelectFragment.listener;
                    if (csdOnboardingListener6 != null) {
                        ((ActCSDOnBoarding) csdOnboardingListener6).showPermissionScreen(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (provisioningState == ProvisioningState.BLE_ERROR_EXPIRED_BIRTH_CERTIFICATE) {
                    wifiSelectFragment.notifyHost();
                    CsdOnboardingListener csdOnboardingListener7 = wifiSelectFragment.listener;
                    if (csdOnboardingListener7 != null) {
                        ((ActCSDOnBoarding) csdOnboardingListener7).showVersionNotSupportedDialog(wifiSelectFragment.buildDeviceBundle());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                // Every value ends here, matched or not, and a new kind-3 observer is registered
                // on onboardingStatusState only when it has no observer.
                PsCSDOnboardProductViewModel viewModel = wifiSelectFragment.getViewModel();
                // hasObservers also counts this observer if it is still attached, so a new one is
                // added only once the earlier registration has gone.
                if (!viewModel.onboardingStatusState.hasObservers()) {
                    SwitchingObserver switchingObserver = new SwitchingObserver(3, wifiSelectFragment);
                    CommonUtils.observeIfPresent(wifiSelectFragment, viewModel.onboardingStatusState, switchingObserver);
                }
                return;
            // Kind 4 reloads the product, then shows the power-loss behaviour of the emitted
            // product; a null product throws before loadProduct runs.
            case 4:
                ActCSDSettings actCSDSettings = (ActCSDSettings) this.target;
                PsCSDProduct psCSDProduct = (PsCSDProduct) newValue;
                ActCSDSettings.Companion priroBexIntents = ActCSDSettings.Companion;
                Intrinsics.checkNotNullParameter(actCSDSettings, "this$0");
                Intrinsics.checkNotNullParameter(psCSDProduct, "it");
                actCSDSettings.loadProduct();
                actCSDSettings.showPowerLossBehavior(psCSDProduct);
                return;
            // Kind 5 opens the connecting screen for the emitted collar, keyed by its thing name,
            // only when no Base fragment sits under the ChoiceOfPetsFragment class-name tag;
            // otherwise the collar is dropped.
            case 5:
                ActGpsbConnectingCollar actGpsbConnectingCollar = (ActGpsbConnectingCollar) this.target;
                PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) newValue;
                ActGpsbConnectingCollar.Companion connectingCollarIntents = ActGpsbConnectingCollar.Companion;
                Intrinsics.checkNotNullParameter(actGpsbConnectingCollar, "this$0");
                Intrinsics.checkNotNullParameter(psGpsbPetCollar, "petCollar");
                Object findFragmentByTag = actGpsbConnectingCollar.getSupportFragmentManager().findFragmentByTag(ChoiceOfPetsFragment.class.getName());
                // A fragment under that tag that is not a Base counts as absent, so the connecting
                // screen is still shown.
                Base base = findFragmentByTag instanceof Base ? (Base) findFragmentByTag : null;
                if (base == null) {
                    ChoiceOfPetsFragment.Companion connectingFragmentKt = ChoiceOfPetsFragment.Companion;
                    BaseNavActivity.replaceFragment$default(actGpsbConnectingCollar, ConnectingFragmentKt.newInstance(psGpsbPetCollar.getThingName(), psGpsbPetCollar, false), false, false, false, 30);
                    return;
                }
                return;
            // Kind 6 follows kind 3 for GpsbWifiSelectFragment, with no ready-to-use or
            // expired-certificate branch, and it logs any pair it does not match.
            case 6:
                GpsbWifiSelectFragment gpsbWifiSelectFragment = (GpsbWifiSelectFragment) this.target;
                kotlin.Pair pair2 = (kotlin.Pair) newValue;
                GpsbWifiSelectFragment.Companion gpsbProvisioningCompanion = GpsbWifiSelectFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsbWifiSelectFragment, "this$0");
                Intrinsics.checkNotNullParameter(pair2, "it");
                // The not-found branch here also hides progress and sets the screen state through
                // setScreenState, and it logs the same event name that kind 7 uses.
                if (pair2.getFirst() == ProvisioningState.NETWORKS_NOT_FOUND && ((Boolean) pair2.getSecond()).booleanValue()) {
                    gpsbWifiSelectFragment.notifyListener();
                    FragGpsbObWifiSelectBinding frameBinding = gpsbWifiSelectFragment.getBinding();
                    gpsbWifiSelectFragment.resetUi();
                    gpsbWifiSelectFragment.setScreenState(SearchState.NOT_FOUND);
                    RecyclerView recyclerView2 = frameBinding.rvGpsBasicWifiList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvGpsBasicWifiList");
                    ViewExtensionsKt.fadeOutWithOptions(recyclerView2, false, 0, 6);
                    gpsbWifiSelectFragment.hideProgress();
                    frameBinding.tvTitle.setText(gpsbWifiSelectFragment.getString(2131952870));
                    frameBinding.btnContinue.setText(gpsbWifiSelectFragment.getString(2131952869));
                    frameBinding.btnContinue.setEnabled(true);
                    frameBinding.btnManualNetwork.setText(gpsbWifiSelectFragment.getString(2131952097));
                    gpsbWifiSelectFragment.logEvent("gpsb_ob_wifi_list", gpsbWifiSelectFragment.buildResultBundle());
                } else if (pair2.getFirst() == ProvisioningState.BLE_CONNECTED && !((Boolean) pair2.getSecond()).booleanValue()) {
                    gpsbWifiSelectFragment.notifyListener();
                    GpsbOnboardingListener gpsbOnboardingListener = gpsbWifiSelectFragment.listener;
                    if (gpsbOnboardingListener != null) {
                        ((ActGpsbOnboarding) gpsbOnboardingListener).showConfirmDialog(gpsbWifiSelectFragment, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (pair2.getFirst() == ProvisioningState.INVALID_PASSWORD && ((Boolean) pair2.getSecond()).booleanValue()) {
                    gpsbWifiSelectFragment.notifyListener();
                    GpsbOnboardingListener gpsbOnboardingListener2 = gpsbWifiSelectFragment.listener;
                    if (gpsbOnboardingListener2 != null) {
                        ((ActGpsbOnboarding) gpsbOnboardingListener2).showNetworkSelection(false, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (pair2.getFirst() == ProvisioningState.BLE_ONBOARDED) {
                    gpsbWifiSelectFragment.notifyListener();
                    if (((Boolean) pair2.getSecond()).booleanValue()) {
                        gpsbWifiSelectFragment.notifyListener();
                        if (gpsbWifiSelectFragment.listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    } else {
                        GpsbOnboardingListener gpsbOnboardingListener4 = gpsbWifiSelectFragment.listener;
                        if (gpsbOnboardingListener4 != null) {
                            ((ActGpsbOnboarding) gpsbOnboardingListener4).showConfirmDialog(gpsbWifiSelectFragment, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                } else {
                    // Records every pair the chain leaves unhandled, for example BLE_CONNECTED
                    // with a true flag or READY_TO_USE.
                    Forest.built.log("Current Onboard State: " + pair2);
                }
                PsGpsbProvisioningViewModel viewModel2 = gpsbWifiSelectFragment.getViewModel();
                // The fragment's earlier observers go first, as in kind 7, so only the fresh one stays.
                viewModel2.selectedDeviceSubjectView.removeObservers(gpsbWifiSelectFragment);
                // Re-registration here does not check hasObservers, unlike kinds 3 and 10, since
                // the fragment's observers were just removed.
                SwitchingObserver switchingObserver2 = new SwitchingObserver(6, gpsbWifiSelectFragment);
                CommonUtils.observeIfPresent(gpsbWifiSelectFragment, viewModel2.selectedDeviceSubjectView, switchingObserver2);
                return;
            // Kind 7 follows kind 6 for LteWifiSelectFragment. It adds a ready-to-use branch keyed
            // on the cradle identifier and shows the connection-status screen where kind 6 shows
            // the confirm dialog.
            case 7:
                LteWifiSelectFragment lteWifiSelectFragment = (LteWifiSelectFragment) this.target;
                kotlin.Pair pair3 = (kotlin.Pair) newValue;
                LteWifiSelectFragment.Companion lteOnboardingCompanion = LteWifiSelectFragment.Companion;
                Intrinsics.checkNotNullParameter(lteWifiSelectFragment, "this$0");
                Intrinsics.checkNotNullParameter(pair3, "it");
                // The not-found branch sets the searchState field directly and logs with
                // getDeviceBundle.
                if (pair3.getFirst() == ProvisioningState.NETWORKS_NOT_FOUND && ((Boolean) pair3.getSecond()).booleanValue()) {
                    lteWifiSelectFragment.notifyListener();
                    FragLteObWifiSelectBinding linearBinding = lteWifiSelectFragment.getBinding();
                    lteWifiSelectFragment.resetUi();
                    lteWifiSelectFragment.searchState = WifiSearchState.NOT_FOUND;
                    RecyclerView recyclerView3 = linearBinding.rvGpsBasicWifiList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvGpsBasicWifiList");
                    ViewExtensionsKt.fadeOutWithOptions(recyclerView3, false, 0, 6);
                    lteWifiSelectFragment.hideProgress();
                    linearBinding.tvTitle.setText(lteWifiSelectFragment.getString(2131952870));
                    linearBinding.btnContinue.setText(lteWifiSelectFragment.getString(2131952869));
                    linearBinding.btnContinue.setEnabled(true);
                    linearBinding.btnManualNetwork.setText(lteWifiSelectFragment.getString(2131952097));
                    lteWifiSelectFragment.logEvent("gpsb_ob_wifi_list", lteWifiSelectFragment.getDeviceBundle());
                } else if (pair3.getFirst() == ProvisioningState.READY_TO_USE && ((Boolean) pair3.getSecond()).booleanValue()) {
                    lteWifiSelectFragment.notifyListener();
                    if (lteWifiSelectFragment.getViewModel().getCradleIdentifier() != null) {
                        LteOnboardingListener lteOnboardingListener = lteWifiSelectFragment.listener;
                        if (lteOnboardingListener != null) {
                            ((ActLteOnboarding) lteOnboardingListener).proceedWithNetwork(false, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        LteOnboardingListener lteOnboardingListener2 = lteWifiSelectFragment.listener;
                        if (lteOnboardingListener2 != null) {
                            ((ActLteOnboarding) lteOnboardingListener2).showConnectionStatus(lteWifiSelectFragment, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                } else if (pair3.getFirst() == ProvisioningState.BLE_CONNECTED && !((Boolean) pair3.getSecond()).booleanValue()) {
                    lteWifiSelectFragment.notifyListener();
                    LteOnboardingListener lteOnboardingListener3 = lteWifiSelectFragment.listener;
                    if (lteOnboardingListener3 != null) {
                        ((ActLteOnboarding) lteOnboardingListener3).showConnectionStatus(lteWifiSelectFragment, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (pair3.getFirst() == ProvisioningState.INVALID_PASSWORD && ((Boolean) pair3.getSecond()).booleanValue()) {
                    lteWifiSelectFragment.notifyListener();
                    LteOnboardingListener lteOnboardingListener4 = lteWifiSelectFragment.listener;
                    if (lteOnboardingListener4 != null) {
                        ActLteOnboarding actLteOnboarding = (ActLteOnboarding) lteOnboardingListener4;
                        LteStatusFragment.Companion lteDialogFactory = LteStatusFragment.Companion;
                        EnabledParcelable enabledParcelable = new EnabledParcelable(false);
                        BaseNavActivity.replaceFragment$default(actLteOnboarding, lteDialogFactory.newInstance(enabledParcelable), false, false, false, 30);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else if (pair3.getFirst() == ProvisioningState.BLE_ONBOARDED) {
                    lteWifiSelectFragment.notifyListener();
                    if (((Boolean) pair3.getSecond()).booleanValue()) {
                        lteWifiSelectFragment.notifyListener();
                        if (lteWifiSelectFragment.listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    } else {
                        LteOnboardingListener lteOnboardingListener6 = lteWifiSelectFragment.listener;
                        if (lteOnboardingListener6 != null) {
                            ((ActLteOnboarding) lteOnboardingListener6).showConnectionStatus(lteWifiSelectFragment, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                } else {
                    Forest.built.log("Current Onboard State: " + pair3);
                }
                PsLteProvisioningViewModel viewModel3 = lteWifiSelectFragment.getViewModel();
                // The fragment's earlier observers go first (a one-shot wrapper cannot leave a
                // SingleLiveEvent by itself), so only the fresh one stays.
                viewModel3.wifiNetworksLive.removeObservers(lteWifiSelectFragment);
                SwitchingObserver switchingObserver3 = new SwitchingObserver(7, lteWifiSelectFragment);
                CommonUtils.observeIfPresent(lteWifiSelectFragment, viewModel3.wifiNetworksLive, switchingObserver3);
                return;
            // Kind 8 passes the emitted product list to showProducts with false as the second
            // argument; a null list throws first.
            case 8:
                ActPetProfile actPetProfile = (ActPetProfile) this.target;
                List list = (List) newValue;
                ActPetProfile.Companion actPetProfileCompanion = ActPetProfile.Companion;
                Intrinsics.checkNotNullParameter(actPetProfile, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                actPetProfile.showProducts(list, false);
                return;
            // Kind 9 uses the list only as a trigger and never reads its contents: it requests
            // notifications for products and subscribes two ProductViewModelConsumer callbacks
            // built on the dashboard's product view model.
            case 9:
                ActDashboard actDashboard = (ActDashboard) this.target;
                List list2 = (List) newValue;
                ActDashboard.Companion dashboardIntents = ActDashboard.Companion;
                Intrinsics.checkNotNullParameter(actDashboard, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                PsProductViewModel productViewModel = actDashboard.getProductViewModel();
                // Per RxJava, observeOn sets the scheduler from SchedulerHolder for delivering
                // results, while subscribeOn uses SharedStreams.threeSecondStream for the
                // subscription itself.
                io.reactivex.rxjava3.disposables.Disposable subscribe = ApiDirectoryServiceFactory.create2().getNotificationsForProducts().observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new ProductViewModelConsumer(productViewModel, 12), new ProductViewModelConsumer(productViewModel, 13));
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                // The Disposable goes into the view model's container, so each kind-9 emission
                // adds one more subscription there.
                DisposableKt.addTo(subscribe, productViewModel.disposables);
                return;
            case 10:
                // The scan runs in the set-up that hosts the searching step: ActScfOnboarding, or the older
                // ActBelneLixOnboarding, which holds its steps in parentContainer; each shows the next step its own way.
                androidx.fragment.app.FragmentActivity actScfOnboarding = (androidx.fragment.app.FragmentActivity) this.target;
                ActivityState activityState = (ActivityState) newValue;
                int i2 = 0; // unused (ActScfOnboarding has no DEFAULT_INT)
                Intrinsics.checkNotNullParameter(actScfOnboarding, "this$0");
                Intrinsics.checkNotNullParameter(activityState, "response");
                // Right carries the scan list and only its first result is used. The fragment in
                // the step container picks what happens: a SearchingFragment gives way to a new
                // ProductListFragment seeded with that result, and a ProductListFragment has it
                // added. Any other fragment leaves the screen as it is.
                if (activityState instanceof Right) {
                    Object devices = ((Right) activityState).value;
                    // The value is cast to ArrayList, so another List type throws
                    // ClassCastException; an empty list logs an error and shows the not-found
                    // step.
                    if (((ArrayList) devices).size() > 0) {
                        ScanResult first = (ScanResult) CollectionHelper.first((List) devices);
                        Fragment findFragmentById = actScfOnboarding.getSupportFragmentManager().findFragmentById(actScfOnboarding instanceof net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding ? net.rensatix.platform.R.id.parentContainer : net.rensatix.platform.R.id.fragment_placeholder);
                        if (findFragmentById instanceof SearchingFragment) {
                            ProductListFragment.Companion scfDeviceFragmentCompanion = ProductListFragment.Companion;
                            // The one-element list is mapped through ScanResultMapper and stored
                            // under args_initial_devices, so a scan of three devices still seeds
                            // the list with one mapped entry.
                            Iterable initialDevices = CommonUtils.listOf(new ScanResult[]{first});
                            ProductListFragment productListFragment = new ProductListFragment();
                            kotlin.Pair[] arguments = new kotlin.Pair[1];
                            ArrayList mappedDevices = new ArrayList<>(CollectionExtensions.sizeOrDefault(initialDevices));
                            for (ScanResult scanResult : (Iterable<ScanResult>) initialDevices) {
                                mappedDevices.add(ScanResultMapper.map(scanResult));
                            }
                            arguments[0] = new kotlin.Pair("args_initial_devices", mappedDevices);
                            productListFragment.setArguments(BundleUtils.bundleOf(arguments));
                            scfonboarding.ScfOnboardingNamesKt.showStep(actScfOnboarding, productListFragment);
                        } else if (findFragmentById instanceof ProductListFragment) {
                            ((ProductListFragment) findFragmentById).addDiscoveredDevice(ScanResultMapper.map(first));
                        }
                    } else {
                        Throwable th = new Throwable("Index Out Of Bound");
                        Forest.built.logError(th);
                        ScfNotFoundFragment scfNotFoundFragment = new ScfNotFoundFragment();
                        scfonboarding.ScfOnboardingNamesKt.showStep(actScfOnboarding, scfNotFoundFragment);
                    }
                } else if (activityState instanceof Left) {
                    Throwable th2 = (Throwable) ((Left) activityState).value;
                    Forest.built.logError(th2);
                    scfonboarding.ScfOnboardingNamesKt.showStep(actScfOnboarding, new ScfNotFoundFragment());
                }
                // Re-registers a kind-10 observer on networkList when it has no observer.
                PsScfOnboardViewModel viewModel4 = new androidx.lifecycle.ViewModelProvider(actScfOnboarding).get(PsScfOnboardViewModel.class);
                if (!viewModel4.networkList.hasObservers()) {
                    SwitchingObserver switchingObserver4 = new SwitchingObserver(10, actScfOnboarding);
                    CommonUtils.observeIfPresent(actScfOnboarding, viewModel4.networkList, switchingObserver4);
                }
                return;
            // Every kind not listed above lands here, so its target must be a SearchingFragment.
            // The value is only checked, not used. Each emission starts a Bluetooth check and
            // scan, then re-observes setupStatus with kind 11 when it has no observer.
            default:
                SearchingFragment searchingFragment = (SearchingFragment) this.target;
                kotlin.Unit unit2 = (kotlin.Unit) newValue;
                SearchingFragment.Companion scfFragmentCompanion = SearchingFragment.Companion;
                Intrinsics.checkNotNullParameter(searchingFragment, "this$0");
                Intrinsics.checkNotNullParameter(unit2, "it");
                // The scan starts before the re-observe check, so an exception from
                // checkBluetoothAndScan skips re-registration.
                searchingFragment.checkBluetoothAndScan();
                PsScfOnboardViewModel viewModel5 = searchingFragment.getViewModel();
                if (!viewModel5.setupStatus.hasObservers()) {
                    // Kind 11 has no branch of its own, so this new observer also lands in the
                    // default branch.
                    SwitchingObserver switchingObserver5 = new SwitchingObserver(11, searchingFragment);
                    CommonUtils.observeIfPresent(searchingFragment, viewModel5.setupStatus, switchingObserver5);
                }
                return;
        }
    }
}
