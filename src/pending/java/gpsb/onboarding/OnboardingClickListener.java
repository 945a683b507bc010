package gpsb.onboarding;

import N3.q_2;

import android.graphics.PointF;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import app.util3.PolygonValidator;
import app.util3.ViewExtensionsKt;

import app.zallelia.onboarding.DeviceFoundFragment;
import app.zallelia.onboarding.DeviceSearchFragment;
import app.zallelia.onboarding.HubLocationFragment;
import app.zallelia.onboarding.HubLocationFragmentFactory;
import app.zallelia.onboarding.OnboardingInfoFragment;

import app.solvinor.MountBaseUnitFragment;

import app.fence.search.NoFence;

import app.ui.BaseNavActivity;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

/**
 * One listener class serves several buttons of ActGpsbOnboarding. Any id outside 0 to 8 falls to
 * default, which acts like 5.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which of the activity's click actions this listener performs
    private final int $id;
    private final ActGpsbOnboarding argument;

    public OnboardingClickListener(final ActGpsbOnboarding argument, final int var2) {
        this.$id = var2;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        int id = this.$id;
        ActGpsbOnboarding onboarding = this.argument;
        switch (id) {
            case 0: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                k3.i_2 map = onboarding.googleMap;
                // Does nothing until the map exists. Otherwise it stores the camera bearing, zoom,
                // target and map type on the activity before leaving the map view.
                if (map != null) {
                    onboarding.isPickingHubLocation = false;
                    onboarding.savedCameraBearing = map.f().e0;
                    onboarding.savedCameraZoom = map.f().Y;
                    LatLng target = map.f().X;
                    q_2.k(target, "target");
                    onboarding.savedCameraTarget = target;
                    onboarding.savedMapType = map.g();
                    PsGpsbProvisioningViewModel model = onboarding.getProvisioningViewModel();
                    LatLng location = onboarding.hubLocation;
                    double latitude = location.X;
                    // The hub location is pushed to the view model before any branch, so all three
                    // paths below see it.
                    model.hubCoordinates.l(new kotlin.Pair(latitude, location.Y));
                    // Branch order matters here. Assigning a hub ID takes priority over updating a
                    // boundary, and only plain onboarding moves on to the device screens.
                    if (onboarding.isAssigningHubId()) {
                        String thingName = onboarding.getThingName();
                        // Without a thing name nothing is shown and the map layout stays visible.
                        if (thingName != null) {
                            HubLocationFragmentFactory factory = HubLocationFragment.Companion;
                            LatLng hubLocation = onboarding.hubLocation;
                            factory.getClass();
                            BaseNavActivity.showFragment(onboarding, HubLocationFragmentFactory.newInstance(thingName, hubLocation), false, false, false, 30);
                            onboarding.hideMapLayout();
                        }
                    } else if (onboarding.isUpdatingBoundary()) {
                        onboarding.completeLocationUpdate(true);
                    } else {
                        // Skips the search screen when a device has already been found.
                        if ((PsBleDevice) onboarding.foundDevice.getValue() != null) {
                            DeviceFoundFragment.Companion.getClass();
                            BaseNavActivity.showFragment(onboarding, new DeviceFoundFragment(), false, false, false, 30);
                        } else {
                            DeviceSearchFragment.Companion.getClass();
                            BaseNavActivity.showFragment(onboarding, new DeviceSearchFragment(), false, false, false, 30);
                        }
                        onboarding.hideMapLayout();
                    }
                }
                return;
            }
            case 1: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                OnboardingInfoFragment.Companion.getClass();
                BaseNavActivity.showFragment(onboarding, new OnboardingInfoFragment(), false, false, true, 14);
                LinearLayout container = onboarding.getBinding().parentFragmentContainer;
                q_2.k(container, "parentFragmentContainer");
                ViewExtensionsKt.show(container);
                return;
            }
            case 2: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                // The current shape goes onto undoHistory before it is replaced with NoFence, so
                // the clear can be undone. The view then recentres on the hub.
                onboarding.undoHistory.add(onboarding.boundaryShape);
                onboarding.boundaryShape = NoFence.instance;
                onboarding.clearMapOverlays();
                onboarding.moveCameraTo(onboarding.hubLocation);
                onboarding.updateUndoRedoIcons();
                return;
            }
            case 3: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                onboarding.undoLastChange();
                return;
            }
            case 4: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                k3.i_2 map = onboarding.googleMap;
                if (map != null) {
                    // Toggles between map types 1 and 2
                    map.k(map.g() != 2 ? 2 : 1);
                }
                return;
            }
            case 5: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                onboarding.getOnBackPressedDispatcher().c();
                return;
            }
            case 6: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                // The first click only switches into drawing mode. A later click, with the map
                // visible, validates the boundary and then saves it.
                if (onboarding.isMapVisible) {
                    // More than 32 posts is rejected before any geometry check. Exactly 32 is
                    // allowed.
                    if (onboarding.boundaryShape.posts.size() > 32) {
                        onboarding.showBoundaryErrorDialog(new BoundaryDialogAction(onboarding, 0), true);
                    } else {
                        k3.i_2 map = onboarding.googleMap;
                        if (map != null) {
                            List points = onboarding.boundaryShape.posts;
                            q_2.l(points, "points");
                            Iterable iterable = (Iterable) points;
                            ArrayList screenPoints = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (LatLng point : (Iterable<LatLng>) iterable) {
                                // Posts are converted to PointF values in their original order
                                // before the polygon check.
                                screenPoints.add(new PointF(map.h().q(point)));
                            }
                            if (!q_2.c(PolygonValidator.isValidPolygon(screenPoints), Boolean.TRUE)) {
                                onboarding.showBoundaryErrorDialog(new BoundaryDialogAction(onboarding, 1), true);
                            } else {
                                onboarding.saveBoundary();
                            }
                        }
                    }
                } else {
                    // Hides the walk option, resets the overlays and enables drawing centred on
                    // the hub location.
                    LinearLayout walkBoundary = onboarding.getBinding().llBottomSheetWalkBoundary;
                    q_2.k(walkBoundary, "llBottomSheetWalkBoundary");
                    ViewExtensionsKt.hide(walkBoundary);
                    onboarding.isMapVisible = true;
                    onboarding.clearMapOverlays();
                    onboarding.refreshMapState();
                    onboarding.enableMapDrawing();
                    onboarding.moveCameraTo(onboarding.hubLocation);
                    ((MaterialButton) onboarding.getBinding().mapControls.btnAction).setText(onboarding.getResources().getText(2131952735));
                    onboarding.showDrawingHint();
                }
                return;
            }
            case 7: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                // Same setup as the first click of case 6, except that it also shows the action
                // button and does nothing once the map is visible.
                if (!onboarding.isMapVisible) {
                    LinearLayout walkBoundary = onboarding.getBinding().llBottomSheetWalkBoundary;
                    q_2.k(walkBoundary, "llBottomSheetWalkBoundary");
                    ViewExtensionsKt.hide(walkBoundary);
                    onboarding.isMapVisible = true;
                    onboarding.clearMapOverlays();
                    onboarding.refreshMapState();
                    onboarding.enableMapDrawing();
                    onboarding.moveCameraTo(onboarding.hubLocation);
                    MaterialButton button = (MaterialButton) onboarding.getBinding().mapControls.btnAction;
                    button.setText(button.getResources().getText(2131952735));
                    ViewExtensionsKt.show(button);
                    onboarding.showDrawingHint();
                }
                return;
            }
            case 8: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                // When only the boundary is being updated, the activity closes instead of moving
                // on to the mount step.
                if (onboarding.isUpdatingBoundary()) {
                    onboarding.finish();
                } else {
                    onboarding.hideMapLayout();
                    MountBaseUnitFragment.Companion.getClass();
                    BaseNavActivity.showFragment(onboarding, new MountBaseUnitFragment(), false, false, false, 30);
                }
                return;
            }
            default: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                q_2.l(onboarding, "this$0");
                // Any id not listed above behaves the same as case 5.
                onboarding.getOnBackPressedDispatcher().c();
                return;
            }
        }
    }
}
