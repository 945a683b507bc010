/*
 * Holds a list of entries whose element type depends on the method used: InsetSegments for
 * buildCurves, Quirks for the type lookups, and encoder or transcoder entries for the synchronized
 * lookups. Each method casts entries to its own type, so one instance only supports the methods
 * that match what it holds, and a mismatch throws ClassCastException. buildCurves offsets the
 * segments inward and intersects neighbours into a new curve. It then finds where the turn
 * direction flips and casts rays from those segments onto that curve. It returns everything, with
 * a centre point, in a SafeStartResults.
 */
package app.viewmodel.factory;

import kotlin.Pair;


import app.image.codec.ResourceEncoder;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import androidx.camera.core.impl.Quirk;

import app.util3.CollectionsHelper;

import app.geometry.path.BoundarySegment;
import app.geometry.path.InsetSegment;
import app.geometry.path.InsetSegmentFactory;
import app.geometry.path.RayToBoundaryIntersection;
import app.geometry.path.SafeStartResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SegmentPath {

    /**
     * Public and reassignable; some constructors leave it null, and any method that then reads it
     * throws NullPointerException.
     */
    public List entries;

    /**
     * With index 1 the caller's list is kept as is, so changes on either side are shared. Any
     * other index copies it into a new ArrayList, which throws NullPointerException for a null
     * list.
     */
    public SegmentPath(int index, List list) {
        if (index != 1) {
            entries = new ArrayList(list);
            return;
        }
        Intrinsics.checkNotNullParameter(list, "segments");
        entries = list;
    }

    /**
     * Leaves entries null until something assigns it.
     */
    public SegmentPath() {
    }

    /**
     * Only data 4 leaves entries null; every other value, including 1 and 2, starts with an empty
     * ArrayList.
     */
    public SegmentPath(int data) {
        switch (data) {
            case 1:
                entries = new ArrayList();
                break;
            case 2:
                entries = new ArrayList();
                break;
            case 4:
                break;
            default:
                entries = new ArrayList();
                break;
        }
    }

    /**
     * Sums the points starting from (0,0) and divides by the count; e.g. (0,0), (3,0) and (0,3)
     * sum to (3,3) and give (1,1). An empty list divides 0 by 0 and yields NaN coordinates.
     */
    public static PointF centroid(ArrayList list) {
        PointF point = new PointF();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PointF current = (PointF) iterator.next();
            point = new PointF(point.x + current.x, point.y + current.y);
        }
        float count = list.size();
        return new PointF(point.x / count, point.y / count);
    }

    /**
     * Returns the end point of each BoundarySegment in list order, in a list presized to the
     * input's size.
     */
    public static ArrayList collectEnds(ArrayList list) {
        ArrayList endPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            endPoints.add(((BoundarySegment) iterator.next()).end);
        }
        return endPoints;
    }

    /**
     * Stores a String, while every other method casts entries to a non-string type and would throw
     * on it.
     */
    public final void addEntry(String entry) {
        entries.add(entry);
    }

    public final SafeStartResults buildCurves() {
        List collection = entries;

        // Create offset boundary segments
        ArrayList offsetSegments = new ArrayList();
        for (Object obj : collection) {
            InsetSegment insetSegment = (InsetSegment) obj;
            // Moves each segment 50 units times its inward normal, which is used as stored; e.g.
            // start (0,0) with normal (0,1) becomes (0,50).
            float normalX = insetSegment.inwardNormal.x * 50.0F;
            float normalY = insetSegment.inwardNormal.y * 50.0F;
            PointF offsetStart = new PointF(insetSegment.start.x + normalX, insetSegment.start.y + normalY);
            PointF offsetEnd = new PointF(insetSegment.end.x + normalX, insetSegment.end.y + normalY);
            offsetSegments.add(new BoundarySegment(offsetStart, offsetEnd));
        }

        // Find intersection points for offset curve
        ArrayList curvePoints = new ArrayList();
        // Each offset segment is intersected with the one before it; the value from last() seeds
        // the predecessor of the first.
        Object lastSegment = kotlin.collections.CollectionsKt.last(offsetSegments);
        // The last() call above throws NoSuchElementException when entries is empty, so
        // buildCurves needs at least one segment.
        for (Object segmentObj : offsetSegments) {
            BoundarySegment currentSegment = (BoundarySegment) segmentObj;
            Pair intersectionPair = currentSegment.intersect((BoundarySegment) lastSegment);
            // Neighbours that do not intersect give null and add no point, so curvePoints can be
            // shorter than entries; the pair's second value is used as the parameter on the
            // previous offset segment.
            if (intersectionPair != null) {
                float tValue = ((Number) intersectionPair.getSecond()).floatValue();
                curvePoints.add(((BoundarySegment) lastSegment).pointAt(tValue));
            }
            lastSegment = currentSegment;
        }

        // Create inset segments from the offset curve points
        ArrayList insetSegments = InsetSegmentFactory.createInsetSegments(curvePoints);
        ArrayList turningPoints = new ArrayList();
        // prevIndex starts at the last segment, so the first corner checked is the wrap from last
        // to first; e.g. with 4 segments the corners are 3→0, 0→1, 1→2, 2→3.
        int prevIndex = CollectionsHelper.lastIndex(collection);
        int size = collection.size();
        Boolean hasPreviousTurn = null;

        // Find where the turn direction changes (turning points)
        for (int i = 0; i < size; i++) {
            int currentIndex = i;
            if (i >= collection.size()) {
                currentIndex = 0;
            }
            BoundarySegment prevSegment = (InsetSegment) collection.get(prevIndex);
            BoundarySegment currentSegment = (BoundarySegment) collection.get(currentIndex);
            // A corner counts as a turn only for a strictly positive cross product, so zero, as
            // for parallel directions, is grouped with negative.
            boolean hasTurn = CollectionsHelper.cross(prevSegment.direction, currentSegment.direction) > 0.0F;
            // The first corner only seeds hasPreviousTurn; afterwards each sign change records the
            // segment before that corner. E.g. corner signs +, +, −, − over segments 0 to 3 record
            // only index 1.
            if (hasPreviousTurn != null && !Intrinsics.areEqual(hasTurn, hasPreviousTurn)) {
                turningPoints.add(prevIndex);
            }
            hasPreviousTurn = hasTurn;
            prevIndex = currentIndex;
        }

        SafeStartResults result;

        // Check if enough turning points found
        if (turningPoints.size() <= 1) {
            java.util.List turningEnds = kotlin.collections.EmptyList.INSTANCE;
            java.util.List rays = turningEnds;
            java.util.List projectionEnds = turningEnds;
            List segments = entries;
            ArrayList startPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
            Iterator iter = segments.iterator();
            while (iter.hasNext()) {
                PointF start = ((InsetSegment) iter.next()).start;
                startPoints.add(start);
            }
            PointF center = centroid(startPoints);
            result = new SafeStartResults(segments, insetSegments, turningEnds, rays, projectionEnds, center);
        } else {
            // Collect end points of the turning segments
            ArrayList turningEnds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(turningPoints, 10));
            Iterator indexIter = turningPoints.iterator();
            while (indexIter.hasNext()) {
                // Each turning segment contributes its end point, in the order the changes were
                // found.
                int idx = ((Number) indexIter.next()).intValue();
                InsetSegment insetSeg = (InsetSegment) collection.get(idx);
                PointF label = insetSeg.end;
                turningEnds.add(label);
            }

            // Find rays from turning points to next inset segments
            ArrayList rays = new ArrayList();
            Iterator turnIter = turningPoints.iterator();
            while (turnIter.hasNext()) {
                int turnIdx = ((Number) turnIter.next()).intValue();
                BoundarySegment turnSegment = (InsetSegment) collection.get(turnIdx);
                int insetCount = insetSegments.size();
                RayToBoundaryIntersection bestForward = null;
                RayToBoundaryIntersection bestBackward = null;

                // Find the nearest forward and backward intersections, skipping adjacent segments
                for (int k = 0; k < insetCount; k++) {
                    int insetCountCheck = insetSegments.size();
                    int prevInset = insetCountCheck;
                    boolean skipForward = false;
                    // Skips inset segments whose index equals or neighbours the turning index,
                    // with wrap-around measured by insetSegments' size; e.g. with turnIdx 0 and 5
                    // inset segments, k 0, 1 and 4 are skipped.
                    if (turnIdx == k || turnIdx == k - 1 || turnIdx == k + 1) skipForward = true;
                    else if (turnIdx == 0 && k == prevInset - 1) skipForward = true;
                    else if (turnIdx == prevInset - 1 && k == 0) skipForward = true;

                    if (!skipForward) {
                        BoundarySegment currentTurn = (InsetSegment) collection.get(turnIdx);
                        BoundarySegment currentInset = (BoundarySegment) insetSegments.get(k);
                        Pair intersection = currentTurn.intersect(currentInset);

                        if (intersection == null) continue;

                        float rayTVal = ((Number) intersection.getFirst()).floatValue();
                        double tVal = ((Number) intersection.getSecond()).floatValue();

                        // Keeps only hits inside the inset segment (second value 0 to 1). On the
                        // turning segment, a first value above 1 lies past its end and one below 0
                        // lies before its start; values from 0 to 1 are ignored.
                        if (0.0d <= tVal && tVal <= 1.0d) {
                            // The nearest forward hit has the smallest value above 1 and the
                            // nearest backward hit the largest below 0, with ties keeping the
                            // lower k. E.g. values 1.8, 1.2, −0.5, −0.2 and 0.5 keep 1.2 forward
                            // and −0.2 backward.
                            if (rayTVal > 1.0d) {
                                if (bestForward != null) {
                                    if (bestForward.t <= rayTVal) continue;
                                    bestForward = new RayToBoundaryIntersection(k, rayTVal);
                                } else {
                                    bestForward = new RayToBoundaryIntersection(k, rayTVal);
                                }
                            } else if (rayTVal < 0.0d) {
                                if (bestBackward != null) {
                                    if (bestBackward.t >= rayTVal) continue;
                                    bestBackward = new RayToBoundaryIntersection(k, rayTVal);
                                } else {
                                    bestBackward = new RayToBoundaryIntersection(k, rayTVal);
                                }
                            }
                        }
                    }
                }

                // Create ray segments for forward intersection
                if (bestForward != null) {
                    float fwdT = bestForward.t;
                    PointF intersectionPoint = turnSegment.pointAt(fwdT);
                    BoundarySegment raySeg = new BoundarySegment(turnSegment.end, intersectionPoint);
                    // Forward rays run from the segment's end and backward rays from its start,
                    // each kept only when isFacing is false, so each turning segment adds zero,
                    // one or two rays.
                    if (!raySeg.isFacing(((InsetSegment) insetSegments.get(bestForward.index)).inwardNormal)) {
                        rays.add(raySeg);
                    }
                }
                // Create ray segments for backward intersection
                if (bestBackward != null) {
                    float bwdT = bestBackward.t;
                    PointF projectedPoint = turnSegment.pointAt(bwdT);
                    BoundarySegment bwdRay = new BoundarySegment(turnSegment.start, projectedPoint);
                    if (!bwdRay.isFacing(((InsetSegment) insetSegments.get(bestBackward.index)).inwardNormal)) {
                        rays.add(bwdRay);
                    }
                }
            }

            // Calculate center point
            PointF center;
            // Each ray's end is the point that pointAt produced for the chosen hit.
            ArrayList projectionEnds = collectEnds(rays);
            // With no rays kept, the centre falls back to the centroid of segment starts;
            // otherwise it is the centroid of the ray ends.
            if (rays.isEmpty()) {
                List segments = collection;
                ArrayList startPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
                Iterator iter2 = segments.iterator();
                while (iter2.hasNext()) {
                    PointF start = ((InsetSegment) iter2.next()).start;
                    startPoints.add(start);
                }
                center = centroid(startPoints);
            } else {
                center = centroid(collectEnds(rays));
            }

            result = new SafeStartResults(entries, insetSegments, turningEnds, rays, projectionEnds, center);
        }

        return result;
    }

    /**
     * Matches entries whose class is clazz or a subclass of it. Every entry must be a Quirk, or the
     * cast throws.
     */
    public final boolean containsType(Class clazz) {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            // Returns at the first match; empty entries give false.
            if (clazz.isAssignableFrom(((Quirk) iterator.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public final synchronized ResourceEncoder findEncoder(Class clazz) {
        int size = entries.size();

        for (int j = 0; j < size; j++) {
            V1.EncoderEntry entry = (V1.EncoderEntry) entries.get(j);
            // The first entry in list order whose dataClass is clazz or a supertype of it wins, so
            // an earlier entry for a broad type shadows a later, narrower one; null when nothing
            // matches.
            if (entry.dataClass.isAssignableFrom(clazz)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public final synchronized U1.ResourceTranscoder findTranscoder(Class clazz, Class clazz2) {
        U1.ResourceTranscoder transcoder = null;
        // When clazz already converts to clazz2, U1.UnitTranscoder.INSTANCE is returned without scanning entries.
        if (clazz2.isAssignableFrom(clazz)) {
            transcoder = U1.UnitTranscoder.INSTANCE;
            return transcoder;
        }

        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            U1.TranscoderEntry entry = (U1.TranscoderEntry) iterator.next();
            // An entry fits when its fromClass accepts clazz and its toClass is clazz2 or a
            // subtype of it; the first fit in list order is returned.
            if (entry.fromClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.toClass)) {
                transcoder = entry.transcoder;
                return transcoder;
            }
        }

        // Unlike findEncoder, finding no match throws instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + clazz + " to " + clazz2);
    }

    public final Quirk findExact(Class clazz) {
        Quirk config = null;
        for (Object configItem : entries) {
            // Compares classes with ==, so unlike containsType a subclass of clazz does not match.
            if (((Quirk) configItem).getClass() == clazz) {
                config = (Quirk) configItem;
                return config;
            }
        }
        return null;
    }

    public final synchronized ArrayList findDataClasses(Class clazz, Class clazz2) {
        ArrayList list = new ArrayList();
        // When clazz already is a clazz2, the result is just [clazz2] and entries are not read.
        if (clazz2.isAssignableFrom(clazz)) {
            list.add(clazz2);
            return list;
        }
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            U1.TranscoderEntry entry = (U1.TranscoderEntry) iterator.next();
            // Collects the toClass of every fitting entry once, in list order; no fit gives an
            // empty list rather than an exception.
            if (entry.fromClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }
}
