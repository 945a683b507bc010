/*
 * LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * does not scroll vertically through this manager.
 */
package net.rensatix.platform.views.torsavo.dashboard.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that never scrolls vertically.
 */
public final class FragScf3Activity$setupUI$1$1 extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public FragScf3Activity$setupUI$1$1(Context context) {
        super(context);
    }
}
