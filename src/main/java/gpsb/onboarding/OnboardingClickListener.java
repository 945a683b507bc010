/*
 * Sends clicks from the boundary onboarding activity to one of nine actions, chosen by the integer
 * given at construction; any other value acts like a back press. Every branch reads and changes
 * state held by the activity, such as the camera snapshot, boundary shape, undo history and
 * drawing flag, and relies on its helpers to redraw. Before the boundary is cleared, the previous
 * shape is pushed onto undoHistory so it can be undone. Starting drawing mode clears overlays
 * before refreshing map state. Actions that need the map do nothing while getGoogleMap() is null.
 */
package gpsb.onboarding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import app.util3.PolygonValidator;
import app.util3.ViewExtensionsKt;

import app.zallelia.onboarding.GpsbPlacementFaqFragment;
import app.zallelia.onboarding.ProductListFragment;
import app.zallelia.onboarding.ScanProductFragment;
import steps.BoundaryCenterFragment;

import app.solvinor.MountBaseUnitFragment;

import app.fence.search.NoFence;

import app.ui.BaseNavActivity;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which of the activity's click actions this listener performs
    private final int $id;
    /**
     * The activity whose methods every action calls; this listener keeps no state of its own.
     */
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
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // Continue action: nothing happens until the map exists. Selection is turned off,
                // and the camera bearing, zoom, target and map type are stored on the activity
                // before the flow moves on.
                GoogleMap map = onboarding.getGoogleMap();
                if (map != null) {
                    onboarding.setSelectionEnabled(false);
                    onboarding.setCameraBearing(map.getCameraPosition().bearing);
                    onboarding.setCameraZoom(map.getCameraPosition().zoom);
                    LatLng target = map.getCameraPosition().target;
                    Intrinsics.checkNotNullExpressionValue(target, "target");
                    onboarding.setCameraTarget(target);
                    onboarding.setMapType(map.getMapType());
                    PsGpsbProvisioningViewModel model = onboarding.getProvisioningViewModel();
                    LatLng location = onboarding.getCurrentLatLng();
                    double latitude = location.latitude;
                    // Whichever branch follows, the current location becomes the hub coordinates
                    // in the view model, as a latitude, longitude pair.
                    model.hubCoordinates.setValue(new kotlin.Pair(latitude, location.longitude));
                    // Three exclusive branches: assigning a hub id, updating an existing boundary,
                    // or the default setup flow.
                    if (onboarding.isAssigningHubId()) {
                        String thingName = onboarding.getThingName();
                        // Without a thing name, the hub-id branch does nothing further and the map
                        // stays on screen.
                        if (thingName != null) {
                            LatLng hubLocation = onboarding.getCurrentLatLng();
                            // The boundary-centre step, on the back stack.
                            onboarding.showStep(BoundaryCenterFragment.Companion.newInstance(thingName, hubLocation), false, true);
                            onboarding.showFragmentContainer();
                        }
                    } else if (onboarding.isUpdatingBoundary()) {
                        onboarding.saveBoundary();
                    } else {
                        // If a BLE device is already known, scanning is skipped and the product
                        // list is shown; otherwise the scan step is shown.
                        if ((PsBleDevice) onboarding.getBleDevice() != null) {
                            BaseNavActivity.replaceFragment$default(onboarding, new ProductListFragment(), false, false, false, 30);
                        } else {
                            BaseNavActivity.replaceFragment$default(onboarding, new ScanProductFragment(), false, false, false, 30);
                        }
                        onboarding.showFragmentContainer();
                    }
                }
                return;
            }
            case 1: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // Opens the placement FAQ, then makes the parent container that holds it visible.
                BaseNavActivity.replaceFragment$default(onboarding, new GpsbPlacementFaqFragment(), false, false, true, 14);
                LinearLayout container = onboarding.getBinding().parentFragmentContainer;
                Intrinsics.checkNotNullExpressionValue(container, "parentFragmentContainer");
                ViewExtensionsKt.show(container);
                return;
            }
            case 2: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // Clear action: the old shape goes onto the undo history before NoFence replaces
                // it, so undoLastChange can bring it back. Overlays, camera and undo/redo icons
                // then follow the empty shape.
                onboarding.undoHistory.add(onboarding.getBoundaryShape());
                onboarding.setBoundaryShape(NoFence.INSTANCE);
                onboarding.clearMapOverlays();
                onboarding.moveCameraTo(onboarding.getCurrentLatLng());
                onboarding.updateUndoRedoIcons();
                return;
            }
            case 3: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                onboarding.undoLastChange();
                return;
            }
            case 4: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                GoogleMap map = onboarding.getGoogleMap();
                if (map != null) {
                    // Toggles between map types 1 and 2
                    map.setMapType(map.getMapType() != 2 ? 2 : 1);
                }
                return;
            }
            case 5: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                onboarding.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 6: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // The same button either finishes drawing or starts it, depending on the drawing
                // flag.
                if (onboarding.isDrawingBoundary()) {
                    // More than 32 posts is rejected before any projection. For example, 33 posts
                    // shows dialog action 0, while 32 posts goes on to the shape check.
                    if (onboarding.getBoundaryShape().posts.size() > 32) {
                        onboarding.showDialog(new BoundaryDialogAction(onboarding, 0), true);
                    } else {
                        GoogleMap map = onboarding.getGoogleMap();
                        if (map != null) {
                            // Posts are projected to screen points, so the polygon check runs in
                            // the pixel space of the current camera.
                            List points = onboarding.getBoundaryShape().posts;
                            Intrinsics.checkNotNullParameter(points, "points");
                            Iterable iterable = (Iterable) points;
                            ArrayList screenPoints = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (LatLng point : (Iterable<LatLng>) iterable) {
                                screenPoints.add(new PointF(map.getProjection().toScreenLocation(point)));
                            }
                            // Comparing with TRUE treats a null result like false: both show
                            // dialog action 1, and only an explicit true saves the boundary.
                            if (!Intrinsics.areEqual(PolygonValidator.isValidPolygon(screenPoints), Boolean.TRUE)) {
                                onboarding.showDialog(new BoundaryDialogAction(onboarding, 1), true);
                            } else {
                                onboarding.saveBoundary();
                            }
                        }
                    }
                } else {
                    // Start drawing: hide the walk-boundary sheet, set the flag, wipe the overlays
                    // and refresh map state, then show the drawing hint and recentre the camera.
                    LinearLayout walkBoundary = onboarding.getBinding().llBottomSheetWalkBoundary;
                    Intrinsics.checkNotNullExpressionValue(walkBoundary, "llBottomSheetWalkBoundary");
                    ViewExtensionsKt.hide(walkBoundary);
                    onboarding.setDrawingBoundary(true);
                    onboarding.clearMapOverlays();
                    onboarding.refreshMapState();
                    // Drawing mode, with its hint.
                    onboarding.showBoundaryDrawing(true);
                    onboarding.moveCameraTo(onboarding.getCurrentLatLng());
                    ((MaterialButton) onboarding.getBinding().layoutToolbar.btnRight).setText(onboarding.getResources().getText(2131952735));
                }
                return;
            }
            case 7: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // Starts drawing only when not already drawing. Unlike action 6, it never finishes
                // a boundary, and it also makes the right toolbar button visible.
                if (!onboarding.isDrawingBoundary()) {
                    LinearLayout walkBoundary = onboarding.getBinding().llBottomSheetWalkBoundary;
                    Intrinsics.checkNotNullExpressionValue(walkBoundary, "llBottomSheetWalkBoundary");
                    ViewExtensionsKt.hide(walkBoundary);
                    onboarding.setDrawingBoundary(true);
                    onboarding.clearMapOverlays();
                    onboarding.refreshMapState();
                    // Drawing mode, with its hint.
                    onboarding.showBoundaryDrawing(true);
                    onboarding.moveCameraTo(onboarding.getCurrentLatLng());
                    MaterialButton button = (MaterialButton) onboarding.getBinding().layoutToolbar.btnRight;
                    button.setText(button.getResources().getText(2131952735));
                    ViewExtensionsKt.show(button);
                }
                return;
            }
            case 8: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                // While an existing boundary is being updated the activity closes; otherwise the
                // mount-base-unit step follows.
                if (onboarding.isUpdatingBoundary()) {
                    onboarding.finish();
                } else {
                    onboarding.showFragmentContainer();
                    BaseNavActivity.replaceFragment$default(onboarding, new MountBaseUnitFragment(), false, false, false, 30);
                }
                return;
            }
            // Any id outside 0 to 8 behaves like action 5.
            default: {
                OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(onboarding, "this$0");
                onboarding.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
