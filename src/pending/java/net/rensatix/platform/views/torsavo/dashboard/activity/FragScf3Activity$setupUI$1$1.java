package net.rensatix.platform.views.torsavo.dashboard.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose p() override always returns false. The int goes to super unchanged.
 */
public final class FragScf3Activity$setupUI$1$1 extends LinearLayoutManager {

    @Override
    public final boolean p() {
        return false;
    }

    public FragScf3Activity$setupUI$1$1(int i) {
        super(i);
    }
}
