/*
 * Holds loading and error flags, a pets list, a product that may be null and a flag to move on.
 * copy$default builds a changed copy from a field mask, and equals and hashCode cover all five
 * fields, with a null product hashing to 0.
 */
package app.belnelix.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;
import net.rensatix.platform.data.models.torsavo.PsScf3Product;

public final class SelectPetsUiState {
    public final boolean loading;
    public final boolean error;
    public final List pets;
    public final PsScf3Product product;
    public final boolean navigateToNext;

    /**
     * Only pets is checked for null; product may be null.
     */
    public SelectPetsUiState(boolean loading, boolean error, List pets, PsScf3Product product, boolean navigateToNext) {
        Intrinsics.checkNotNullParameter(pets, "pets");
        this.loading = loading;
        this.error = error;
        this.pets = pets;
        this.product = product;
        this.navigateToNext = navigateToNext;
    }

    // Each bit set in the mask takes that field from the given state.
    public static SelectPetsUiState copy$default(SelectPetsUiState selectPetsUiState, boolean loading, boolean error, List list, PsScf3Product psScf3Product, boolean navigateToNext, int i) {
        // Example: mask 30 (2+4+8+16) keeps everything but loading from the given state, so only
        // the loading argument takes effect.
        if ((i & 1) != 0) {
            loading = selectPetsUiState.loading;
        }
        if ((i & 2) != 0) {
            error = selectPetsUiState.error;
        }
        if ((i & 4) != 0) {
            list = selectPetsUiState.pets;
        }
        if ((i & 8) != 0) {
            psScf3Product = selectPetsUiState.product;
        }
        if ((i & 16) != 0) {
            navigateToNext = selectPetsUiState.navigateToNext;
        }
        // Checked after the mask, so a null list is rejected only when it would actually be
        // stored.
        Intrinsics.checkNotNullParameter(list, "pets");
        return new SelectPetsUiState(loading, error, list, psScf3Product, navigateToNext);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectPetsUiState)) {
            return false;
        }
        SelectPetsUiState selectPetsUiState = (SelectPetsUiState) other;
        return this.loading == selectPetsUiState.loading && this.error == selectPetsUiState.error && Intrinsics.areEqual(this.pets, selectPetsUiState.pets) && Intrinsics.areEqual(this.product, selectPetsUiState.product) && this.navigateToNext == selectPetsUiState.navigateToNext;
    }

    public int hashCode() {
        // Seed for the pets hash: with loading true and error false it is (1231 * 31 + 1237) * 31
        // = 39398 * 31 = 1221338, which PetUtils.combineHash then combines with the pets list.
        int combineHash = PetUtils.combineHash(this.pets, (((this.loading ? 1231 : 1237) * 31) + (this.error ? 1231 : 1237)) * 31, 31);
        PsScf3Product psScf3Product = this.product;
        return ((combineHash + (psScf3Product == null ? 0 : psScf3Product.hashCode())) * 31) + (this.navigateToNext ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Scf3SelectPetsUiState(loading=").append(this.loading).append(", error=").append(this.error).append(", pets=").append(this.pets).append(", product=").append(this.product).append(", navigateToNext=").append(this.navigateToNext).append(')');
        return sb.toString();
    }


}
