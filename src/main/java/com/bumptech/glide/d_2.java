package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Library helpers that the compiled callers reach under this one short name: Material's corner
 * treatment by family (e) and dp to pixels (m).
 */
public final class d_2 {
    private d_2() {
    }

    /** Material's corner family: 0 rounded, 1 cut. */
    public static CornerTreatment e(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static float m(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
