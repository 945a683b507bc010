/*
 * Boundary segment that also stores a unit-length normal perpendicular to it, turned to one side
 * or the other by the clockwise flag.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

public final class InsetSegment extends BoundarySegment {
	public static final InsetSegmentFactory Companion = new InsetSegmentFactory();
	public final PointF inwardNormal;

	public InsetSegment(PointF start, PointF end, boolean clockwise) {
		super(start, end);
		Intrinsics.checkNotNullParameter(start, "start");
		Intrinsics.checkNotNullParameter(end, "end");
		float dx = end.x - start.x;
		float dy = end.y - start.y;
		float layer = (float) Math.sqrt((dy * dy) + (dx * dx));
		if (clockwise) {
			// Example: (0,0)->(2,0) gives length 2. With clockwise the normal is (0,-1), otherwise
			// (0,1).
			this.inwardNormal = new PointF(dy / layer, -dx / layer);
		} else {
			this.inwardNormal = new PointF(-dy / layer, dx / layer);
		}
	}
}
