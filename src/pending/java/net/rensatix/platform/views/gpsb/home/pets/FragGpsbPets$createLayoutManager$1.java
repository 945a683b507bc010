package net.rensatix.platform.views.gpsb.home.pets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FragGpsbPets$createLayoutManager$1 extends GridLayoutManager {
    @Override
    public final boolean q(RecyclerView.LayoutParams layoutParams) {
        if (layoutParams != null) {
            // Integer division, so any remainder of o0 over G0 is dropped from every child's
            // width.
            layoutParams.width = o0 / G0;
        }
        // Every params object is accepted, including null, which is left untouched.
        return true;
    }

    public FragGpsbPets$createLayoutManager$1(int i) {
        super(i);
    }
}
