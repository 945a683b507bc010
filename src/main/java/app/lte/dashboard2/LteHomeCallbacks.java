/*
 * Gathers the home fragment's callbacks for the map and for returning activities in one class,
 * with kind choosing between two activity-result behaviours. Camera events and marker taps update
 * the view model's productState flow through compare-and-set retry loops, so an update made at the
 * same time by another writer is not lost. One activity result opens the fence setup flow for a
 * returned fence. The other applies a fence enable change through the repository and shows a
 * confirmation dialog. A failure reported to onFailure makes the fragment request permissions
 * again.
 */
package app.lte.dashboard2;

import app.ble.connection.FenceActionHandler;
import app.devices.CollarRepository;
import app.dialog.ContentAccessor;
import app.dialog.PsIconTitleDialogView;
import app.logging.Forest;
import app.lte.fences.WelraLixIntents;
import app.lte.fence.CollarItem;
import app.lte.fence.CollarUpdatingDialog;
import app.lte.fence.HomeMapViewState;
import app.lte.fence.HomeViewState;
import app.lte.fence.ThrowableForwarder;
import app.util3.AppUtilsKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.maps.GoogleMap;
import app.lte.dashboard2.LteHomeFragment.Companion;
import mapsmodel.MarkerWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class LteHomeCallbacks implements ActivityResultCallback<ActivityResult>, maps.AppContextHolder, maps.OnboardingCallbacks, OnFailureListener {
    /**
     * 0 selects the fence-saving branch of onActivityResult; any other value selects the
     * enable-change branch.
     */
    public final int kind;
    public final LteHomeFragment fragment;

    public LteHomeCallbacks(LteHomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        Companion companion = LteHomeFragment.Companion;
        LteHomeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Only reason code 1 changes the state; camera moves for other reasons are ignored here.
        if (i == 1) {
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = this_.getViewModel().productState;
            HomeViewState current = (HomeViewState) stateFlow.getValue();
            // Writes only when a collar is being followed or the map state's userHasMovedCamera is
            // still false; for example, with no followed collar and the flag already true, nothing
            // is written.
            if (current.followCollarThingName != null || !current.mapState.userHasMovedCamera) {
                Object value;
                HomeViewState state;
                // Retry until the compare-and-set succeeds.
                do {
                    // The copy is rebuilt from the value just read; if another writer changes the
                    // flow first, compareAndSet fails and the loop starts again from the newer
                    // state.
                    value = stateFlow.getValue();
                    state = (HomeViewState) value;
                } while (!stateFlow.compareAndSet(value,
                        HomeViewState.copy(state, null, HomeMapViewState.copy$default(state.mapState, null, null, null, null, null, true, 0, 95), null, null, null,
                        null, null, null, 0.0F, 0.0F, false, 0, 7933)));
            }
        }

    }

    public final void onMarkerAdded(com.google.android.gms.maps.model.Marker marker) {
        Companion companion = LteHomeFragment.Companion;
        LteHomeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        View v = this_.getBinding().vIndependentChargingState;
        Intrinsics.checkNotNullExpressionValue(v, "vIndependentChargingState");
        // Visibility 0 is View.VISIBLE: while the independent charging state view is shown, marker
        // taps are ignored.
        if (v.getVisibility() == 0) {
            return;
        }

        Object tag = marker.getTag();
        Object found = null;
        // Only markers whose tag is a String are handled, and that string is compared with collar
        // thing names; any other tag does nothing.
        String str = tag instanceof String ? (String) tag : null;
        if (str != null) {
            PsLteHomeViewModel viewModel = this_.getViewModel();
            LatLng latLng = marker.getPosition();
            GoogleMap map = this_.getMap();
            CameraPosition position = map != null ? map.getCameraPosition() : null;
            HomeViewState currentState = (HomeViewState) viewModel.productStateLiveData.getValue();
            // If the live data has no value yet, or its list is null, the updating check is
            // skipped and the marker goes straight to lanveLio.
            if (currentState != null) {
                List items = currentState.listItems;
                if (items != null) {
                    // Keeps only the CollarItem entries, then takes the first whose collar thing
                    // name equals the tag; found stays null if none matches.
                    ArrayList list = new ArrayList<>();
                    for (Object o : (Iterable) items) {
                        if (o instanceof CollarItem) {
                            list.add(o);
                        }
                    }
                    for (Object o : list) {
                        if (Intrinsics.areEqual(((CollarItem) o).collar.getThingName(), str)) {
                            found = o;
                            break;
                        }
                    }
                    CollarItem collarItem = (CollarItem) found;
                    // For a collar that is updating, the state copy carries
                    // CollarUpdatingDialog.INSTANCE and keeps state.navigateTo, and the method
                    // returns before lanveLio can run.
                    if (collarItem != null && collarItem.collar.isUpdating()) {
                        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                        Object value;
                        HomeViewState state;
                        do {
                            stateFlow = viewModel.productState;
                            value = stateFlow.getValue();
                            state = (HomeViewState) value;
                        } while (!stateFlow.compareAndSet(value,
                                HomeViewState.copy(state, null, null, null, null, state.navigateTo, CollarUpdatingDialog.INSTANCE, null, null, 0.0F, 0.0F, false,
                                0, 8143)));
                        return;
                    }
                }
            }

            // Reached for any String-tagged marker that is not matched to an updating collar;
            // position is null while the map is unavailable.
            viewModel.lanveLio(str, latLng, position, true, true);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        int i = kind;
        LteHomeFragment this_ = fragment;
        ActivityResult result;
        switch (i) {
            case 0:
                result = (ActivityResult) o;
                Companion companion = LteHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or other result opens nothing.
                if (result.getResultCode() == -1) {
                    ActLteCollarSavingFence.Companion.getClass();
                    PsWelraLixWithCollars fence = app.welralix.WelraLixIntents.fenceFromActivityResult(result);
                    Intent data = result.getData();
                    // The wrap-up flag defaults to true when the result has no intent or the
                    // intent lacks the extra.
                    boolean showWrapUp = data != null ? data.getBooleanExtra("extra_show_wrap_up", true) : true;
                    Context context = this_.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    this_.startActivity(WelraLixIntents.buildIntent$default(null, context, fence, true, false, showWrapUp, false, 40));
                }

                return;
            default:
                result = (ActivityResult) o;
                Companion companionL = LteHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Absent extras fall back to an empty string or false, so a result without
                        // them still goes on, using an empty thing name.
                        String thingName = data.getStringExtra("RESULT_THING_NAME");
                        if (thingName == null) {
                            thingName = "";
                        }

                        String petName = data.getStringExtra("RESULT_PET_NAME");
                        if (petName == null) {
                            petName = "";
                        }

                        boolean enabled = data.getBooleanExtra("RESULT_ENABLED", false);
                        String fenceName = data.getStringExtra("RESULT_FENCE_NAME");
                        if (fenceName == null) {
                            fenceName = "";
                        }

                        PsLteHomeViewModel viewModel = this_.getViewModel();
                        // The collar observed under the thing name goes through
                        // AppUtilsKt.firstOrError into FenceActionHandler together with the
                        // enabled flag; errors go to a ThrowableForwarder over Forest.broadcaster.
                        Completable completable = AppUtilsKt.firstOrError(((CollarRepository) viewModel.lteProductRepo).observeCollar(thingName)).flatMapCompletable(new FenceActionHandler(3, viewModel, enabled));
                        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
                        DisposableKt.addTo(app.util3.FlowExtensions.subscribeCompletable(AppUtilsKt.ioToMainCompletable(completable), new ThrowableForwarder(6, Forest.broadcaster), null, 2), viewModel.disposables);
                        // The dialog is shown right after subscribing and does not wait for the
                        // completable to finish.
                        Context context = this_.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        PsIconTitleDialogView dialogView = new PsIconTitleDialogView(context);
                        String title = this_.getString(2131953650);
                        // enabled picks which of two message strings is used; either is formatted
                        // with the fence name first, then the pet name.
                        String message = this_.getString(enabled ? 2131953649 : 2131953648, fenceName, petName);
                        String back = this_.getString(2131953647);
                        Intrinsics.checkNotNull(title);
                        Intrinsics.checkNotNull(back);
                        PsIconTitleDialogView.bindContent(dialogView, 2131230988, true, title, null, message, null, back, null, null, 424);
                        dialogView.setFirstButtonClickListener(new ContentAccessor(dialogView, 3));
                        dialogView.showDialog(true, true).show();
                    }
                }

        }
    }

    @Override
    public final void onCameraIdle() {
        LteHomeFragment this_ = fragment;
        GoogleMap map = this_.getMap();
        // While getMap() returns null, an idle camera changes nothing.
        if (map != null) {
            PsLteHomeViewModel viewModel = this_.getViewModel();
            CameraPosition position = map.getCameraPosition();
            Intrinsics.checkNotNullExpressionValue(position, "getCameraPosition(...)");
            viewModel.updateLastCameraPosition(position);
            // The map has drawn and come to rest: the home's markers and fences may now be rendered.
            viewModel.updateState(viewModel.getHomeState().getValue(), app.lte.fence.MapStateReducer.Companion.getMAP_SCREEN_ON());
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Companion companion = LteHomeFragment.Companion;
        LteHomeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(e, "it");
        // Any failure from the listened task, whatever its exception, leads to a new permission
        // request.
        this_.requestPermissionsAgain();
    }
}
