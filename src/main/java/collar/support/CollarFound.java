/*
 * Fence state that reports a collar as found. CollarResultConsumer publishes it into the
 * saving-fence view model's state. Equality goes by the collar through Objects.equals.
 */
package collar.support;

import java.util.Objects;

import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class CollarFound implements FenceState {
    public final PsLteCollar collar;

    public CollarFound(PsLteCollar collar) {
        this.collar = collar;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarFound)) {
            return false;
        }
        CollarFound collarFound = (CollarFound) obj;
        return Objects.equals(this.collar, collarFound.collar);
    }

    @Override
    public final int hashCode() {
        // Equal collars give equal hashes, so hashing agrees with equals.
        return this.collar.hashCode();
    }

    @Override
    public final String toString() {
        return "CollarFound(collar=" + this.collar + ")";
    }
}
