/*
 * Handles activity results and map input for the boundary onboarding activity. The constructor id
 * selects how an activity result is handled. A map tap adds to the boundary, and a marker
 * info-window click either closes the fence or edits a point. Each boundary edit pushes the
 * current shape onto the activity's undoHistory before changing it, then asks the activity to
 * redraw. Only onActivityResult looks at the id; both map callbacks behave the same for any id.
 */
package gpsb.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;

import app.fence.search.ClosedFence;
import app.fence.search.LatLngListOp;
import app.logging.Forest;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.util3.CsdUtilsKt;

import app.solvinor.GpsFenceSetupSuccessFragment;
import app.solvinor.MountBaseUnitFragment;

import app.prefs.AppPreferences;

import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class OnboardingResultListener implements ActivityResultCallback, GoogleMap.OnMapClickListener, GoogleMap.OnInfoWindowClickListener {
    private final int $id;
    private final ActGpsbOnboarding argument;

    public OnboardingResultListener(final ActGpsbOnboarding argument, final int var2) {
        this.$id = var2;
        this.argument = argument;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
        ActGpsbOnboarding args = argument;
        Intrinsics.checkNotNullParameter(args, "this$0");

        // The shape is saved for undo before deciding how to change it.
        args.undoHistory.add(args.getBoundaryShape());
        List posts = args.getBoundaryShape().posts;
        // Clicking the first post closes the fence only when there are at least 4 posts. With 3
        // posts, a click on the first one still goes to FenceListUpdater with code 3, as does a
        // click on any other marker.
        if (posts.size() >= 4 && Intrinsics.areEqual(kotlin.collections.CollectionsKt.firstOrNull(posts), marker.getPosition())) {
            args.setBoundaryShape(new ClosedFence(posts));
        } else {
            args.updateBoundaryPoints((kotlin.jvm.functions.Function1) new FenceListUpdater(marker, 3));
        }
        args.refreshMapState();
    }

    @Override
    public final void onMapClick(LatLng it) {
        OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
        ActGpsbOnboarding args = argument;
        Intrinsics.checkNotNullParameter(args, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        // Taps outside drawing mode are ignored and leave no undo entry.
        if (args.isDrawingBoundary()) {
            args.undoHistory.add(args.getBoundaryShape());
            args.updateBoundaryPoints((kotlin.jvm.functions.Function1) new LatLngListOp(it, 5));
            args.updateUndoRedoIcons();
            args.drawBoundary();
        }
        return;
    }

    @Override
    public final void onActivityResult(Object o) {
        int id = this.$id;
        ActGpsbOnboarding args = argument;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        switch (id) {
            case 0: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(args, "this$0");
                // -1 is Activity.RESULT_OK; any other result code leaves the screen unchanged in
                // this branch.
                if (result.getResultCode() == -1) {
                    args.getProvisioningViewModel().collarType.setValue(AppPreferences.current());
                    Intent data = result.getData();
                    PsGpsbPetCollar collar;
                    if (data != null) {
                        // The collar is read from the result extras; a missing intent or extra
                        // gives null, which makes the activity finish.
                        collar = (PsGpsbPetCollar) CsdUtilsKt.getParcelableExtraCompat(data, "CONST_INTENT_KEY_PET", PsGpsbPetCollar.class);
                    } else {
                        collar = null;
                    }
                    args.petCollar = collar;
                    if (collar == null) {
                        args.finish();
                    }
                    args.setDrawingBoundary(false);
                    args.showMapButtons();
                    Fragment fragment = args.getSupportFragmentManager().findFragmentByTag(GpsFenceSetupSuccessFragment.class.getName());
                    // If the setup-success step is visible, the back stack is popped to the
                    // mount-base-unit step and a new instance of it replaces the current fragment.
                    if (fragment != null && fragment.isVisible()) {
                        args.popBackStackTo(MountBaseUnitFragment.class.getName());
                        args.replaceFragment(new MountBaseUnitFragment());
                    }
                }
                return;
            }
            default: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(args, "this$0");
                // Other ids handle the location-enable result. On success, the pending permission
                // callback runs if one is set and the result is logged; otherwise the activity
                // closes.
                if (result.getResultCode() == -1) {
                    kotlin.jvm.functions.Function0 callback = args.getPermissionCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                    Forest.broadcaster.info("Result from location enable");
                } else {
                    args.finish();
                }
                return;
            }
        }
    }
}
