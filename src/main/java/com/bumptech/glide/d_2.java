package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.View;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Library helpers that the compiled callers reach under this one short name: view binding's
 * findChildViewById (n), Room's getColumnIndexOrThrow (o), CameraX's executors (k, s, v), Material's
 * corner treatment by family (e) and dp to pixels (m).
 */
public final class d_2 {
    private d_2() {
    }

    public static View n(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int o(Cursor cursor, String columnName) {
        return CursorUtil.getColumnIndexOrThrow(cursor, columnName);
    }

    public static Executor k() {
        return CameraXExecutors.directExecutor();
    }

    public static Executor s() {
        return CameraXExecutors.ioExecutor();
    }

    public static ScheduledExecutorService v() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /** Material's corner family: 0 rounded, 1 cut. */
    public static CornerTreatment e(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static float m(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
