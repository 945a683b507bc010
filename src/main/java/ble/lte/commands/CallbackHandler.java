/*
 * Routes callback values to one of about twenty actions, each chosen by an integer kind and
 * applied to a target object fixed at construction. accept is the single entry point. It handles
 * some kinds inline and hands error kinds to onError, kinds 15 and 17 to handleList, and kinds 18
 * and 19 to handleProductData. Each helper switches on kind again, so kind 17 reaches the beacon
 * branch of handleList and kind 19 the connect-collar branch of handleProductData. Every branch
 * casts target, and usually obj, to the type that branch expects, so kind and target must be
 * paired correctly or a ClassCastException follows.
 */
package ble.lte.commands;

import app.analytics.AnalyticsTracker;
import app.collar.viewdata.CollarIdNotAssignedState;
import app.collar.viewdata.CollarNotFoundState;
import app.collar.viewdata.ErrorState;
import app.collar.viewdata.GenericErrorState;
import app.errors2.SetupError;
import app.fence.search.CollarOutOfRangeState;
import app.fence.search.CreateOrEditFenceUiState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.logging.Forest;
import app.lte.fence.CollarUpdatingItem;
import app.lte.fence.Invalid;
import app.lte.fence.SaveFailed;
import app.lte.fence.UpdateStatus;
import app.lte.fence.UpdatingCollarsViewState;
import app.mqtt.SyncContext;
import app.product.ProductPresenterImpl;
import app.schedule.ui.VisibilityAnimationListener;
import app.ui.common.TextInputDebouncer;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;
import device.BeaconData;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.camera.core.impl.ToStringHelper;

import callbacks.ActionRunnable;
import io.reactivex.rxjava3.functions.Consumer;

import collections.CollectionExtensions;
import app.collections.CollectionHelper;

import com.google.android.material.progressindicator.CircularProgressIndicator;


import disposal.DisposedMarker;



import io.reactivex.rxjava3.disposables.Disposable;



import observers.HandleHolder;

import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsLteFirmwareData;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSearchingCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteUpdatingCollarsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.viewmodels.fenbeno.onboarding.FragConnectCollarViewModel;
import net.rensatix.platform.views.authentication.ActAuthentication;

/** Shared consumer whose behaviour is selected by {@code kind}; {@code target} is the object the callback acts on. */
public final class CallbackHandler implements Consumer {
    /**
     * Fixed at construction and read by every switch in the class; a value below 0 or above 19
     * falls into the default branch of accept and then onError, which casts target to
     * ActAuthentication.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, for example a Queue for kind 1, a HashMap for kind
     * 3, a locale String for kind 6 and a view model for most other kinds.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a mismatch between kind and target surfaces only when a
     * callback fires.
     */
    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached from accept for kinds 8 to 12, 14 and every unlisted kind; any kind without its own
     * case here goes to the default branch, which records the throwable without touching UI state.
     */
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 8:
                // The null check runs before target is used, so a null throwable fails with the
                // Kotlin parameter message rather than a later NullPointerException.
                Intrinsics.checkNotNullParameter(th, "p0");
                ((AnalyticsTracker) this.target).getClass();
                // The tracker is only cast and null-checked above; the exception itself goes to
                // the static recordException.
                AnalyticsTracker.recordException(th);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(th, "it");
                // Both the throwable and the view model's mutablePowerLossState are handed to
                // applyError, which decides how the failure shows in that state.
                ToStringHelper.applyError(th, ((PsCSDDoorPowerLossViewModel) this.target).mutablePowerLossState);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(th, "it");
                // The failure is logged first, then the result is set to the ErrorState singleton
                // from the pet.filter package, a different type from the collar ErrorState
                // imported above.
                Forest.instance.debugThrowable(th);
                ((PsGpsbAddPetViewModel) this.target).mutableResult.setValue(app.pet.filter.ErrorState.INSTANCE);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(th, "p0");
                // A SetupError means the search found no collar and maps to CollarNotFoundState;
                // any other throwable is wrapped in a new ErrorState so the cause stays available
                // to observers.
                if (th instanceof SetupError) {
                    ((PsGpsbSearchingCollarViewModel) this.target).mutableState.setValue(CollarNotFoundState.INSTANCE);
                    return;
                } else {
                    ((PsGpsbSearchingCollarViewModel) this.target).mutableState.setValue(new ErrorState(th));
                    return;
                }
            case 12:
                Intrinsics.checkNotNullParameter(th, "p0");
                // A SetupError maps to CollarIdNotAssignedState; every other failure becomes
                // GenericErrorState, which carries no throwable.
                if (th instanceof SetupError) {
                    ((PsGpsbSettingUpYourCollarViewModel) this.target).mutableState.setValue(CollarIdNotAssignedState.INSTANCE);
                    return;
                } else {
                    ((PsGpsbSettingUpYourCollarViewModel) this.target).mutableState.setValue(GenericErrorState.INSTANCE);
                    return;
                }
            case 14:
                Intrinsics.checkNotNullParameter(th, "it");
                PsLteNameFenceViewModel psLteNameFenceViewModel = (PsLteNameFenceViewModel) this.target;
                // The failure goes to two places: resultState gets Invalid, and
                // saveStatus gets a SaveFailed event carrying the same throwable.
                psLteNameFenceViewModel.resultState.setValue(new Invalid(th, false));
                psLteNameFenceViewModel.saveStatus.postValue(new SaveFailed(th));
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                ActAuthentication actAuthentication = (ActAuthentication) this.target;
                ActAuthentication.Companion companion = ActAuthentication.Companion;
                // The activity's view model (private to it) is not read: recordException is static.
                // The throwable is passed to the static PsBaseViewModel.recordException.
                PsBaseViewModel.recordException(th);
                return;
        }
    }

    /**
     * obj's runtime type depends on kind, for example a Disposable for kinds 2 and 3, a Number for
     * kinds 4 and 16, a Boolean for kinds 5 and 7, and a Throwable for the error kinds.
     */
    @Override
    public final void accept(final Object obj) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // obj is ignored here; the target runnable is invoked once per value received.
            case 0:
                ((ActionRunnable) target).run();
                return;
            case 1:
                {
                    Object event = obj;
                    ((Queue) target).offer(event);
                    return;
                }
            // The inner switch tests kind again, so for kind 2 only its case 2 runs and the
            // disposable is recorded on the HandleHolder through DisposedMarker.set.
            case 2:
                {
                    Disposable disposable = (Disposable) obj;
                    switch (kind) {
                        case 2:
                            ((HandleHolder) target).getClass();
                            DisposedMarker.set((HandleHolder) target, disposable);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(disposable, "it");
                            ((HashMap) target).clear();
                            break;
                    }
                    return;
                }
            // The inner switch has no case 3, so kind 3 takes its default branch: the disposable
            // is only null-checked and the target HashMap is cleared.
            case 3:
                {
                    Disposable disposable = (Disposable) obj;
                    switch (kind) {
                        case 2:
                            ((HandleHolder) target).getClass();
                            DisposedMarker.set((HandleHolder) target, disposable);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(disposable, "it");
                            ((HashMap) target).clear();
                            break;
                    }
                    return;
                }
            case 4:
                {
                    // intValue truncates a fractional Number toward zero, so 42.7 is pushed to e0
                    // as 42.
                    int intValue = ((Number) obj).intValue();
                    com.bumptech.glide.ProgressRingHelper indicatorProgress = (com.bumptech.glide.ProgressRingHelper) target;
                    indicatorProgress.e0.onNext(intValue);
                    return;
                }
            // Fades the target view in or out over 100 ms according to the Boolean received; a
            // visibility of 0 is View.VISIBLE, and INVISIBLE and GONE are both treated as hidden.
            case 5:
                {
                    Boolean visible = (Boolean) obj;
                    TextInputDebouncer textInputDebouncer = (TextInputDebouncer) target;
                    // Already visible and asked to be visible: nothing to animate, so return
                    // early.
                    if (textInputDebouncer.view.getVisibility() == 0) {
                        Intrinsics.checkNotNull(visible);
                        if (visible) {
                            return;
                        }
                    }
                    View view = textInputDebouncer.view;
                    // After the early return, this runs only for a visible view asked to hide
                    // (fade out) or a hidden view asked to show (fade in); a hidden view asked to
                    // hide is left alone.
                    if (view.getVisibility() == 0 || visible) {
                        Intrinsics.checkNotNull(visible);
                        if (visible) {
                            // The fade-in listener is built with the view and 0, and the fade-out
                            // listener below with the view and 1.
                            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(100L);
                            alphaAnimation.setAnimationListener(new VisibilityAnimationListener(view, 0));
                            view.startAnimation(alphaAnimation);
                        } else {
                            Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation2.setDuration(100L);
                            alphaAnimation2.setAnimationListener(new VisibilityAnimationListener(view, 1));
                            view.startAnimation(alphaAnimation2);
                        }
                    }
                    return;
                }
            case 6:
                {
                    // The web-service result is only null-checked; reaching this branch is what
                    // signals the locale update finished.
                    Intrinsics.checkNotNullParameter((PsWebServiceResult) obj, "it");
                    // The pending flag is cleared first; the locale string held as target is then
                    // saved under PREF_DEVICE_LOCALE.
                    AppPreferences.setLocaleUpdatePending(false);
                    String str = (String) target;
                    Intrinsics.checkNotNullParameter(str, "locale");
                    SharedPreferences.Editor editorEdit = AppPreferences.getPreferences().edit();
                    Intrinsics.checkNotNull(editorEdit);
                    editorEdit.putString("PREF_DEVICE_LOCALE", str);
                    // apply commits to the in-memory preferences at once and writes to disk in the
                    // background, so a later read in this process already sees the new locale.
                    editorEdit.apply();
                    return;
                }
            case 7:
                {
                    Boolean bool = (Boolean) obj;
                    bool.getClass();
                    MutableStateFlow stateFlowHolder = ((ProductPresenterImpl) target).loading;
                    Object current;
                    // Compare-and-set loop: the current value is re-read until compareAndSet
                    // succeeds, so a concurrent write between the read and the set only causes a
                    // retry; the end result is loading equal to bool.
                    do {
                        current = stateFlowHolder.getValue();
                        ((Boolean) current).getClass();
                    } while (!stateFlowHolder.compareAndSet(current, bool));
                    return;
                }
            // Kinds 8 to 12 and 14 all go through onError, which selects the matching branch by
            // switching on kind again.
            case 8:
                onError((Throwable) obj);
                return;
            case 9:
                onError((Throwable) obj);
                return;
            case 10:
                onError((Throwable) obj);
                return;
            case 11:
                onError((Throwable) obj);
                return;
            case 12:
                onError((Throwable) obj);
                return;
            case 13:
                // The collar-list response is only null-checked; its content is not read, and
                // selectedPet is reset to false.
                Intrinsics.checkNotNullParameter((PsGpsbPetCollarListResponse) obj, "it");
                ((FragGpsbSettingsPetsViewModel) target).selectedPet.setValue(Boolean.FALSE);
                return;
            case 14:
                onError((Throwable) obj);
                return;
            case 15:
                // Kind 15 builds the updating-collars view state in handleList; kind 17 below
                // reaches the beacon branch of the same method.
                handleList((List) obj);
                return;
            case 16:
                {
                    ((Number) obj).longValue();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    PsLteCreateOrEditFenceViewModel psLteCreateOrEditFenceViewModel = (PsLteCreateOrEditFenceViewModel) target;
                    CreateOrEditFenceUiState createOrEditFenceUiState =
                            (CreateOrEditFenceUiState) psLteCreateOrEditFenceViewModel.uiState.getValue();
                    PsModelPet pet = null;
                    List list;
                    // A null uiState gives a null collar list, which makes both filters null and
                    // leads to clearing outOfRangeState.
                    if (createOrEditFenceUiState != null) {
                        list = createOrEditFenceUiState.collars;
                    } else {
                        list = null;
                    }
                    // Collars seen over BLE within the last 15 seconds.
                    ArrayList arrayList;
                    // A collar counts as in range when its BLE timestamp is set and less than
                    // 15000 ms old; with now at 100000, a timestamp of 90000 (age 10000)
                    // qualifies, but 85000 (age 15000) does not.
                    if (list != null) {
                        arrayList = new ArrayList<>();
                        for (Object item : (Iterable) list) {
                            PsLteCollar psLteCollar = (PsLteCollar) item;
                            if (psLteCollar.getBleDetectionTimestamp() == null
                                    || jCurrentTimeMillis - psLteCollar.getBleDetectionTimestamp().longValue() >= 15000L) {
                                continue;
                            }
                            arrayList.add(item);
                        }
                    } else {
                        arrayList = null;
                    }
                    MutableStateFlow stateFlowHolder = psLteCreateOrEditFenceViewModel.outOfRangeState;
                    // One in-range collar is enough to clear the out-of-range banner.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        stateFlowHolder.setValue(null);
                        psLteCreateOrEditFenceViewModel.refreshUiState();
                    } else {
                        // Out-of-range collars that have a pet profile.
                        ArrayList arrayList2;
                        // The complement of the first filter: no BLE timestamp, or a timestamp
                        // 15000 ms old or older.
                        if (list != null) {
                            ArrayList arrayList3 = new ArrayList<>();
                            for (Object item : (Iterable) list) {
                                PsLteCollar psLteCollar2 = (PsLteCollar) item;
                                if (psLteCollar2.getBleDetectionTimestamp() == null || jCurrentTimeMillis
                                        - psLteCollar2.getBleDetectionTimestamp().longValue() >= 15000L) {
                                    arrayList3.add(item);
                                }
                            }
                            // Only collars whose pet has a profile remain, because the
                            // out-of-range state needs the profile's image and name.
                            arrayList2 = new ArrayList<>();
                            for (Object item : arrayList3) {
                                PsModelPet pet2 = ((PsLteCollar) item).getPet();
                                if ((pet2 != null ? pet2.getProfile() : null) != null) {
                                    arrayList2.add(item);
                                }
                            }
                        } else {
                            arrayList2 = null;
                        }
                        if (arrayList2 != null && !arrayList2.isEmpty()) {
                            // The current selection is kept while its collar is still listed.
                            selection: {
                                // When no banner is shown yet, the first remaining collar's pet is
                                // chosen.
                                if (stateFlowHolder.getValue() == null) {
                                    pet = ((PsLteCollar) CollectionHelper.first(arrayList2)).getPet();
                                } else {
                                    // Otherwise the remaining collars are searched for a pet id
                                    // equal to the state's collarId, which this method fills with
                                    // a pet id; a match breaks out of selection with pet still
                                    // null, and no match falls through to the first collar.
                                    fallback: {
                                        if (!arrayList2.isEmpty()) {
                                            Iterator it = arrayList2.iterator();
                                            String petId;
                                            CollarOutOfRangeState collarOutOfRangeState;
                                            do {
                                                if (!it.hasNext()) {
                                                    break fallback;
                                                }
                                                PsModelPet pet3 = ((PsLteCollar) it.next()).getPet();
                                                petId = pet3 != null ? pet3.getPetId() : null;
                                                collarOutOfRangeState = (CollarOutOfRangeState) stateFlowHolder.getValue();
                                            } while (!Intrinsics.areEqual(petId, collarOutOfRangeState != null ? collarOutOfRangeState.collarId : null));
                                            break selection;
                                        }
                                    }
                                    pet = ((PsLteCollar) CollectionHelper.first(arrayList2)).getPet();
                                }
                            }
                            // pet is null only when the current banner was kept, so the state is
                            // left as is; a chosen pet always has a profile because of the filter
                            // above.
                            if (pet != null) {
                                PsModelPetProfile profile = pet.getProfile();
                                stateFlowHolder.setValue(new CollarOutOfRangeState(pet.getPetId(), profile.getProfileImage(), profile.getName()));
                            }
                            // refreshUiState is called on every path through this kind, whether
                            // the banner was set, kept or cleared.
                            psLteCreateOrEditFenceViewModel.refreshUiState();
                        } else {
                            stateFlowHolder.setValue(null);
                            psLteCreateOrEditFenceViewModel.refreshUiState();
                        }
                    }
                    return;
                }
            case 17:
                handleList((List) obj);
                return;
            case 18:
                handleProductData((PsSDTProductLocalData) obj);
                return;
            case 19:
                handleProductData((PsSDTProductLocalData) obj);
                return;
            default:
                // Kinds outside 0 to 19 land here and then in the ActAuthentication branch of
                // onError, so obj must be a Throwable.
                onError((Throwable) obj);
                return;
        }
    }

    /**
     * Kind 15 turns collars into updating-collar rows; any other kind, which from accept is only
     * 17, stores scanned beacons.
     */
    public final void handleList(List list) {
        switch (this.kind) {
            case 15:
                {
                    Intrinsics.checkNotNullParameter(list, "collars");
                    MutableStateFlow collarsLive = ((PsLteUpdatingCollarsViewModel) this.target).collarsLive;
                    Iterable iterable = (Iterable) list;
                    // The capacity hint only presizes the list; it does not change the result.
                    ArrayList arrayList = new ArrayList<>(CollectionExtensions.sizeHint(iterable));
                    for (PsLteCollar psLteCollar : (Iterable<PsLteCollar>) iterable) {
                        String thingName = psLteCollar.getThingName();
                        PsModelPet pet = psLteCollar.getPet();
                        UpdateStatus failedStatus = null;
                        PsModelPetProfile profile;
                        String profileImage;
                        if (pet != null && (profile = pet.getProfile()) != null) {
                            profileImage = profile.getProfileImage();
                        } else {
                            profileImage = null;
                        }
                        PsLteFirmwareData firmware = psLteCollar.getFirmware();
                        String upgrade;
                        // The upgrade string is preferred and the installed version used when it
                        // is absent; with no firmware, or neither string, the model code stays
                        // null.
                        if (firmware == null || (upgrade = firmware.getUpgrade()) == null) {
                            PsLteFirmwareData firmware2 = psLteCollar.getFirmware();
                            upgrade = firmware2 != null ? firmware2.getVersion() : null;
                        }
                        String strExtractModelCode = upgrade != null ? PlatformUtils.extractModelCode(upgrade) : null;
                        PsModelPet pet2 = psLteCollar.getPet();
                        PsModelPetProfile profile2;
                        String name;
                        if (pet2 != null && (profile2 = pet2.getProfile()) != null) {
                            name = profile2.getName();
                        } else {
                            name = null;
                        }
                        // A collar with no pet or profile gets an empty name rather than null.
                        if (name == null) {
                            name = "";
                        }
                        PsLteFirmwareData firmware3 = psLteCollar.getFirmware();
                        Integer estimatedTimeInMinutes = firmware3 != null ? firmware3.getEstimatedTimeInMinutes() : null;
                        // Status order: UPDATING if the firmware reports updating, otherwise
                        // FAILED if it reports failure, otherwise COMPLETE; a collar with no
                        // firmware data is therefore shown as COMPLETE.
                        UpdateStatus updateStatus = UpdateStatus.UPDATING;
                        PsLteFirmwareData firmware4 = psLteCollar.getFirmware();
                        if (firmware4 == null || !PsLteCollarKt.isUpdating(firmware4)) {
                            updateStatus = null;
                        }
                        if (updateStatus == null) {
                            PsLteFirmwareData firmware5 = psLteCollar.getFirmware();
                            if (firmware5 != null && PsLteCollarKt.isFailed(firmware5)) {
                                failedStatus = UpdateStatus.FAILED;
                            }
                            if (failedStatus == null) {
                                updateStatus = UpdateStatus.COMPLETE;
                            } else {
                                updateStatus = failedStatus;
                            }
                        }
                        PsProductType productType = psLteCollar.getProductType();
                        // Rows keep the order of the incoming collar list.
                        arrayList.add(new CollarUpdatingItem(thingName, name, profileImage, updateStatus, strExtractModelCode, estimatedTimeInMinutes, productType));
                    }
                    // Each call replaces the whole view state with a new one built from this list
                    // alone.
                    collarsLive.setValue(new UpdatingCollarsViewState(arrayList));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(list, "beaconList");
                    PsBleLteCollarBeaconScanServiceViewModel viewModel = (PsBleLteCollarBeaconScanServiceViewModel) this.target;
                    // An empty list changes nothing.
                    for (BeaconData beaconData : (Iterable<BeaconData>) (Iterable) list) {
                        SyncContext syncContext = viewModel.beaconPoolThread;
                        syncContext.getClass();
                        Intrinsics.checkNotNullParameter(beaconData, "data");
                        // Each beacon is stored under its bleMacAddress in the beacon pool's
                        // collarsByMac.
                        syncContext.collarsByMac.put(beaconData.bleMacAddress, beaconData);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 18 posts to the product base view model's productListData; every other kind, which from
     * accept is only 19, posts to the connect-collar view model's state.
     */
    public final void handleProductData(PsSDTProductLocalData data) {
        switch (this.kind) {
            case 18:
                Intrinsics.checkNotNullParameter(data, "productLocal");
                ((SDTProductBaseViewModel) this.target).productListData.postValue(data);
                return;
            default:
                Intrinsics.checkNotNullParameter(data, "productLocalData");
                ((FragConnectCollarViewModel) this.target).mutableState.postValue(data);
                return;
        }
    }
}
