package app.styleable;

import net.rensatix.platform.R;

/**
 * The layout attributes of a CoordinatorLayout child (gravity, anchor, anchor gravity, behaviour,
 * dodge inset edges, inset edge, keyline, in that index order), as app.layout.CoordinatorLayoutParams reads them.
 */
public final class CoordinatorStyleable {
    public static final int[] LAYOUT = R.styleable.CoordinatorLayout_Layout;

    private CoordinatorStyleable() {
    }
}
