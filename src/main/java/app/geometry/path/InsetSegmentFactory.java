/*
 * Turns a closed polygon's vertex list into one InsetSegment per edge. Every segment gets the same
 * winding flag, computed from the vertices.
 */
package app.geometry.path;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

public final class InsetSegmentFactory {
	public static ArrayList createInsetSegments(ArrayList vertices) {
		// Starting from the last vertex closes the loop, so the first term covers the edge from
		// the last vertex to the first. An empty list throws here.
		PointF last = (PointF) vertices.get(vertices.size() - 1);
		// Signed area sum (shoelace form) decides the winding direction
		float area = 0.0f;
		for (Iterator it = vertices.iterator(); it.hasNext(); ) {
			PointF next = (PointF) it.next();
			area += (next.y + last.y) * (next.x - last.x);
			last = next;
		}
		// A zero sum, as for a degenerate polygon, counts as not clockwise.
		boolean isClockwise = area > 0.0f;
		ArrayList segments = new ArrayList();
		for (int i = 0; i < vertices.size(); i++) {
			// The last vertex pairs with vertex 0 to close the polygon.
			segments.add(new InsetSegment((PointF) vertices.get(i), (PointF) vertices.get(i < vertices.size() - 1 ? i + 1 : 0), isClockwise));
		}
		return segments;
	}
}
