package net.rensatix.platform.views.gpsb.home.pets;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FragGpsbPets$createLayoutManager$1 extends GridLayoutManager {
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        if (layoutParams != null) {
            // Integer division, so any remainder of the width over the span count is dropped from every child's
            // width.
            layoutParams.width = getWidth() / getSpanCount();
        }
        // Every params object is accepted, including null, which is left untouched.
        return true;
    }

    public FragGpsbPets$createLayoutManager$1(Context context, int i) {
        super(context, i);
    }
}
