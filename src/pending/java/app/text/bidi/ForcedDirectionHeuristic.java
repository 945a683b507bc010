/*
 * Pairs a TextDirectionAlgorithm, passed to the J_2 base, with a fixed rtl flag that q() returns
 * as is.
 */
package app.text.bidi;

import androidx.camera.core.impl.J_2;

public final class ForcedDirectionHeuristic extends J_2 {
    public final boolean rtl;

    public ForcedDirectionHeuristic(TextDirectionAlgorithm algorithm, boolean rtl) {
        super(algorithm);
        this.rtl = rtl;
    }

    @Override
    public final boolean q() {
        return this.rtl;
    }
}
