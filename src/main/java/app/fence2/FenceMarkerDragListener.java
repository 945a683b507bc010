/*
 * Keeps the fence editor's map drawing in step with a post marker while the user drags it, then
 * commits the post's new position when the drag ends. onMarkerDragStart records the starting
 * position. Each onMarkerDrag moves every marker still at the last recorded position, redraws the
 * edge polylines and, for open fences, rebuilds the special-line overlays. onMarkerDragEnd writes
 * the marker's final position into the view model's fence through buildFence and
 * handleFenceChanged. lastPosition is the state shared by the three callbacks, so they rely on the
 * map calling start, drag and end in that order.
 */
package app.fence2;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.actions.ActionDispatcher;
import app.collections.CollectionExtensions;
import app.collections.CollectionHelper;
import app.fence.search.CreateOrEditFenceUiState;
import app.fence.search.Fence;
import app.fence.search.FenceLinesOverlap;
import app.fence.search.ListIndexSetter;
import app.fence.search.MapFenceState;
import app.fence.search.OpenFence;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.gms.maps.GoogleMap;
import app.geofence.FenceLine;
import maps.MapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.Projection;
import kotlin.Pair;
import app.util3.CommonUtils;
import app.vibration.VibrationHelper;
import app.vibration.VibrationType;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FenceMarkerDragListener implements GoogleMap.OnMarkerDragListener {
    public final CreateOrEditFenceFragment fragment;
    /**
     * Marker position seen at the last drag callback; set at drag start, advanced on each drag
     * step and cleared to null at drag end.
     */
    public LatLng lastPosition;
    public final GoogleMap map;

    public FenceMarkerDragListener(CreateOrEditFenceFragment createOrEditFenceFragment, GoogleMap mapDelegate) {
        this.fragment = createOrEditFenceFragment;
        this.map = mapDelegate;
    }

    /**
     * Runs on every drag step. previousPosition must be read before lastPosition is overwritten,
     * because PointPositionUpdater matches markers against the old value; swapping the read and
     * the write would make it look for markers already at the new spot.
     */
    @Override
    public final void onMarkerDrag(Marker marker) {
        LatLng previousPosition = this.lastPosition;
        LatLng newPosition = marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(newPosition, "getPosition(...)");
        this.lastPosition = newPosition;
        CreateOrEditFenceFragment createOrEditFenceFragment = this.fragment;
        // Moves every marker whose position equals the previous one, not only the dragged marker,
        // so posts stacked on the same spot travel together. replaceAll keeps the same Marker
        // objects because the updater returns its argument.
        createOrEditFenceFragment.labelList.replaceAll(new PointPositionUpdater(previousPosition, newPosition));
        ArrayList polylines = createOrEditFenceFragment.polygonList;
        if (!polylines.isEmpty()) {
            // Positions are gathered after the update above, so they already include the new
            // position of the dragged post.
            int capacity = CollectionExtensions.sizeOrDefault(createOrEditFenceFragment.labelList);
            ArrayList positions = new ArrayList(capacity);
            Iterator it = createOrEditFenceFragment.labelList.iterator();
            while (it.hasNext()) {
                LatLng position = ((Marker) it.next()).getPosition();
                Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
                positions.add(position);
            }
            Intrinsics.checkNotNullParameter(polylines, "<this>");
            int size = positions.size();
            // Every edge is drawn by two polylines, at indices 2i and 2i + 1
            for (int i = 0; i < size; i++) {
                LatLng latLng = (LatLng) positions.get(i);
                LatLng latLng2 = (LatLng) positions.get((i + 1) % positions.size());
                // Each edge is the closed triple [start, end, start], and the modulo closes the
                // ring: with three posts, i = 2 pairs post 2 with post 0 and writes polylines 4
                // and 5. polylines.get needs an entry at 2i for every post, while the twin at 2i +
                // 1 is optional through getOrNull.
                List listOfItems = CommonUtils.listOfItems(latLng, latLng2, latLng);
                int index = i * 2;
                Polygon polyline = (Polygon) polylines.get(index);
                polyline.getClass();
                List list = null;
                try {
                    // Reads the polyline's current points through its remote delegate
                    list = polyline.getPoints();
                } catch (RuntimeException e) {
                    // A failure while reading the points from the map object is rethrown as a
                    // KindException carrying 5 and the original cause.
                    throw new androidx.fragment.app.KindException(5, e);
                }
                // Points are only written when they differ, so edges that this drag step did not
                // change are not pushed to the map again; the twin gets the same triple and is
                // only touched when the first polyline changed.
                if (!Intrinsics.areEqual(list, listOfItems)) {
                    polyline.setPoints(listOfItems);
                    Polygon twinPolyline = (Polygon) CollectionHelper.getOrNull(index + 1, polylines);
                    if (twinPolyline != null) {
                        twinPolyline.setPoints(listOfItems);
                    }
                }
            }
        }
        ArrayList overlays = createOrEditFenceFragment.overlayList;
        if (!overlays.isEmpty()) {
            // The overlay rebuild is skipped when the fragment has no map, the map state is null
            // or the fence is not an OpenFence; the overlays then keep their old shape for this
            // step.
            GoogleMap mapDelegate = createOrEditFenceFragment.getMap() != null ? createOrEditFenceFragment.getMap().getGoogleMap() : null;
            if (mapDelegate != null) {
                MapFenceState mapFenceState = (MapFenceState) createOrEditFenceFragment.getViewModel().mapState.getValue();
                if (mapFenceState != null) {
                    Fence fence = mapFenceState.fence;
                    if (fence instanceof OpenFence) {
                        int capacity = CollectionExtensions.sizeOrDefault(createOrEditFenceFragment.labelList);
                        ArrayList posts = new ArrayList(capacity);
                        Iterator it2 = createOrEditFenceFragment.labelList.iterator();
                        while (it2.hasNext()) {
                            posts.add(((Marker) it2.next()).getPosition());
                        }
                        Iterable<FenceLine> specialLines = (Iterable) fence.specialLines;
                        int linesCapacity = CollectionExtensions.sizeOrDefault(specialLines);
                        ArrayList updatedLines = new ArrayList(linesCapacity);
                        // Lines with one end on a moved post are re-anchored to the neighbouring post
                        for (FenceLine fenceLine : specialLines) {
                            // A line changes only when one end matches a current post and the
                            // other end matches none; the unmatched end is then replaced. With
                            // posts [A, B, C], line (B, X) becomes (B, C) and line (X, B) becomes
                            // (A, B). Lines with both ends or neither end on a post stay
                            // unchanged, as does any line whose neighbour index falls outside the
                            // list, such as (C, X).
                            if (posts.contains(fenceLine.points.getFirst()) && !posts.contains(fenceLine.points.getSecond())) {
                                int indexOf = posts.indexOf(fenceLine.points.getFirst());
                                Integer postIndex = indexOf != -1 ? Integer.valueOf(indexOf) : null;
                                if (postIndex != null) {
                                    LatLng nextPost = (LatLng) CollectionHelper.getOrNull(postIndex.intValue() + 1, posts);
                                    if (nextPost != null) {
                                        fenceLine = FenceLine.withPoints(fenceLine, new Pair(fenceLine.points.getFirst(), nextPost));
                                    }
                                }
                            } else if (!posts.contains(fenceLine.points.getFirst()) && posts.contains(fenceLine.points.getSecond())) {
                                int indexOf2 = posts.indexOf(fenceLine.points.getSecond());
                                Integer postIndex2 = indexOf2 != -1 ? Integer.valueOf(indexOf2) : null;
                                if (postIndex2 != null) {
                                    LatLng previousPost = (LatLng) CollectionHelper.getOrNull(postIndex2.intValue() - 1, posts);
                                    if (previousPost != null) {
                                        fenceLine = FenceLine.withPoints(fenceLine, new Pair(previousPost, fenceLine.points.getSecond()));
                                    }
                                }
                            }
                            updatedLines.add(fenceLine);
                        }
                        // A fresh OpenFence is built from the marker positions and the re-anchored
                        // lines, and the list that ActionDispatcher returns for the map becomes
                        // the new overlay set.
                        OpenFence openFence = new OpenFence(posts, updatedLines);
                        ActionDispatcher actionDispatcher = new ActionDispatcher(createOrEditFenceFragment, openFence, mapFenceState, 10);
                        Intrinsics.checkNotNullParameter(overlays, "<this>");
                        List newOverlays = (List) actionDispatcher.invoke(mapDelegate);
                        // Old polylines are removed from the map before the list is cleared;
                        // clearing first would drop the only references to them and leave stale
                        // lines drawn.
                        Iterator it3 = overlays.iterator();
                        while (it3.hasNext()) {
                            ((Polyline) it3.next()).remove();
                        }
                        overlays.clear();
                        overlays.addAll((Collection) newOverlays);
                    }
                }
            }
        }
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        // Seeds lastPosition so the first drag step can find the markers at the starting spot.
        // requireContext throws if the fragment is no longer attached, and that happens before the
        // GRAB vibration.
        this.lastPosition = marker.getPosition();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        VibrationHelper.vibrate(context, VibrationType.GRAB);
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        // Cleared first, so the next drag never starts from a stale position, even when this
        // method returns early.
        this.lastPosition = null;
        Object tag = marker.getTag();
        // The marker tag must be an Integer post index; markers without one end the drag without
        // any change to the view model.
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        CreateOrEditFenceFragment.Companion companion = CreateOrEditFenceFragment.Companion;
        CreateOrEditFenceFragment createOrEditFenceFragment = this.fragment;
        PsLteCreateOrEditFenceViewModel viewModel = createOrEditFenceFragment.getViewModel();
        LatLng position = marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
        Projection projection = this.map.getProjection();
        MutableStateFlow fenceStateFlow = viewModel.mapState;
        List list = ((MapFenceState) fenceStateFlow.getValue()).fence.specialLines;
        // Special lines are only considered when the first fence error is FenceLinesOverlap;
        // otherwise the list becomes empty and the check below finds nothing.
        if (!(CollectionHelper.firstOrNull(((CreateOrEditFenceUiState) viewModel.uiState.getValue()).fenceErrors) instanceof FenceLinesOverlap)) {
            list = null;
        }
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        // The post at the tag index is taken from the stored fence state rather than from the
        // marker, and this lookup comes before handleFenceChanged; an index past the end of posts
        // gives null.
        LatLng latLng = (LatLng) CollectionHelper.getOrNull(intValue, ((MapFenceState) fenceStateFlow.getValue()).fence.posts);
        Iterable iterable = (Iterable) list;
        // Flags the drag when the moved post is an end of an overlapping line
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            // The label lets the inner match break out of both loops at the first line that has
            // this post as an end; this method only ever sets overlappingPostMoved to true.
            lines:
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FenceLine fenceLine = (FenceLine) it.next();
                Intrinsics.checkNotNullParameter(fenceLine.points, "<this>");
                Iterable listOfItems = CommonUtils.listOfItems(fenceLine.points.getFirst(), fenceLine.points.getSecond());
                if (!(listOfItems instanceof Collection) || !((Collection) listOfItems).isEmpty()) {
                    Iterator it2 = listOfItems.iterator();
                    while (it2.hasNext()) {
                        if (Intrinsics.areEqual((LatLng) it2.next(), latLng)) {
                            viewModel.overlappingPostMoved = true;
                            break lines;
                        }
                    }
                }
            }
        }
        // Commits the drag: a ListIndexSetter with the tag index and the marker's final position
        // goes to buildFence, and the result goes to handleFenceChanged with the map's current
        // projection.
        viewModel.handleFenceChanged(projection, viewModel.buildFence(new ListIndexSetter(intValue, position, 1), false), true);
    }
}
