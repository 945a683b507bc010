package gpsb.onboarding;

import N3.q_2;

import androidx.activity.result.ActivityResultCallback;

import app.fence.search.ClosedFence;
import app.fence.search.LatLngListOp;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import app.util3.CsdUtilsKt;

import app.solvinor.GpsFenceSetupSuccessFragment;
import app.solvinor.MountBaseUnitFragment;

import app.prefs.AppPreferences;

import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

/**
 * One class acts as the activity-result callback and as two map callbacks. $id only selects the
 * branch taken in onActivityResult.
 */
public final class OnboardingResultListener implements ActivityResultCallback, k3.e_2, k3.g_2 {
    private final int $id;
    private final ActGpsbOnboarding argument;

    public OnboardingResultListener(final ActGpsbOnboarding argument, final int var2) {
        this.$id = var2;
        this.argument = argument;
    }

    @Override
    public final void b(m3.h_2 marker) {
        OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
        ActGpsbOnboarding args = argument;
        q_2.l(args, "this$0");

        // The current shape is pushed to undoHistory before any change, including when the tap
        // closes the fence.
        args.undoHistory.add(args.boundaryShape);
        List posts = args.boundaryShape.posts;
        // With fewer than four posts, a marker tap never closes the fence and only updates the
        // points.
        if (posts.size() >= 4 && q_2.c(kotlin.collections.CollectionsKt.firstOrNull(posts), marker.a())) {
            args.boundaryShape = new ClosedFence(posts);
        } else {
            args.updateBoundaryPoints(new FenceListUpdater(marker, 3));
        }
        args.refreshMapState();
    }

    @Override
    public final void d(LatLng it) {
        OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
        ActGpsbOnboarding args = argument;
        q_2.l(args, "this$0");
        q_2.l(it, "it");

        // Map taps are ignored unless drawing mode has made the map visible.
        if (args.isMapVisible) {
            args.undoHistory.add(args.boundaryShape);
            args.updateBoundaryPoints(new LatLngListOp(it, 5));
            args.updateUndoRedoIcons();
            args.redrawBoundaryOverlays();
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
                q_2.l(args, "this$0");
                // -1 is Activity.RESULT_OK. Any other result leaves every field untouched.
                if (result.getResultCode() == -1) {
                    args.getProvisioningViewModel().collarSelectionEvent.l(AppPreferences.current());
                    Intent data = result.getData();
                    PsGpsbPetCollar collar;
                    if (data != null) {
                        collar = (PsGpsbPetCollar) CsdUtilsKt.getParcelableExtraCompat(data, "CONST_INTENT_KEY_PET", PsGpsbPetCollar.class);
                    } else {
                        collar = null;
                    }
                    args.petCollar = collar;
                    if (collar == null) {
                        args.finish();
                    }
                    args.isMapVisible = false;
                    args.showBoundaryOptions();
                    // Only when the setup success screen is visible is the back stack popped to
                    // the mount step, which is then shown again.
                    Fragment fragment = args.getSupportFragmentManager().B(GpsFenceSetupSuccessFragment.class.getName());
                    if (fragment != null && fragment.isVisible()) {
                        args.popUpTo(MountBaseUnitFragment.class.getName());
                        args.showMountBaseUnit();
                    }
                }
                return;
            }
            default: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(args, "this$0");
                // If the location request is declined, onboarding closes. On success, the pending
                // callback runs if one is set.
                if (result.getResultCode() == -1) {
                    kotlin.jvm.functions.Function0 callback = args.onLocationEnabled;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Zc.c_2.a.f("Result from location enable");
                } else {
                    args.finish();
                }
                return;
            }
        }
    }
}
