/*
 * Snapshot of screen state held in final fields: a product that may be null, a cats list, a sort
 * selection, the screen phase, a dialog state and two display flags. copy$default derives a new
 * instance that replaces chosen fields and keeps the rest. Equality compares product and cats by
 * value and the other object fields by reference.
 */
package app.belnelix.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;
import net.rensatix.platform.data.models.torsavo.PsScf3Product;

public final class HomeUiState {

    public final PsScf3Product product;
    public final List cats;
    public final ObserverLambda sortBy;
    public final ScreenState screenState;
    public final IconHolder dialogState;
    public final boolean showGuidedTour;
    public final boolean showTrayLifeBottomSheet;

    /**
     * product is the only object parameter left unchecked, so it alone may be null; hashCode and
     * toString allow for that.
     */
    public HomeUiState(PsScf3Product productArg, List catsArg, ObserverLambda sortByArg, ScreenState screenState, IconHolder dialogState, boolean showGuidedTour, boolean showTrayLifeBottomSheet) {
        Intrinsics.checkNotNullParameter(catsArg, "cats");
        Intrinsics.checkNotNullParameter(sortByArg, "sortBy");
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        this.product = productArg;
        this.cats = catsArg;
        this.sortBy = sortByArg;
        this.screenState = screenState;
        this.dialogState = dialogState;
        this.showGuidedTour = showGuidedTour;
        this.showTrayLifeBottomSheet = showTrayLifeBottomSheet;
    }

    // Each bit set in the mask takes that field from the given state; the sort order is always kept.
    public static HomeUiState copy$default(HomeUiState homeUiState, PsScf3Product psScf3Product, List list, ScreenState screenState, IconHolder iconHolder, boolean showGuidedTour, boolean showTrayLifeBottomSheet, int i) {
        // Example: mask 3 takes product and cats from homeUiState and the remaining fields from
        // the arguments; the value 4 matches no field and changes nothing.
        if ((i & 1) != 0) {
            psScf3Product = homeUiState.product;
        }
        if ((i & 2) != 0) {
            list = homeUiState.cats;
        }
        ObserverLambda observerLambda = homeUiState.sortBy;
        if ((i & 8) != 0) {
            screenState = homeUiState.screenState;
        }
        if ((i & 16) != 0) {
            iconHolder = homeUiState.dialogState;
        }
        if ((i & 32) != 0) {
            showGuidedTour = homeUiState.showGuidedTour;
        }
        if ((i & 64) != 0) {
            showTrayLifeBottomSheet = homeUiState.showTrayLifeBottomSheet;
        }
        // The mask is applied before these checks, so a null argument fails only when its bit is
        // clear and it is actually used.
        Intrinsics.checkNotNullParameter(list, "cats");
        Intrinsics.checkNotNullParameter(observerLambda, "sortBy");
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(iconHolder, "dialogState");
        return new HomeUiState(psScf3Product, list, observerLambda, screenState, iconHolder, showGuidedTour, showTrayLifeBottomSheet);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) other;
        // sortBy, screenState and dialogState are compared with ==, so they match only when they
        // are the same object; for the ScreenState enum this equals value equality.
        return Intrinsics.areEqual(this.product, homeUiState.product) && Intrinsics.areEqual(this.cats, homeUiState.cats) && this.sortBy == homeUiState.sortBy && this.screenState == homeUiState.screenState && this.dialogState == homeUiState.dialogState && this.showGuidedTour == homeUiState.showGuidedTour && this.showTrayLifeBottomSheet == homeUiState.showTrayLifeBottomSheet;
    }

    public int hashCode() {
        PsScf3Product psScf3Product = this.product;
        // A null product contributes 0; each later field is added and the running total multiplied
        // by 31, and each flag adds 1231 for true or 1237 for false.
        int hash = (psScf3Product == null ? 0 : psScf3Product.hashCode()) * 31;
        int catsHash = PetUtils.combineHash(this.cats, hash, 31);
        int sortByHash = (this.sortBy.hashCode() + catsHash) * 31;
        int screenStateHash = (this.screenState.hashCode() + sortByHash) * 31;
        return ((this.dialogState.hashCode() + screenStateHash) * 31 + (this.showGuidedTour ? 1231 : 1237)) * 31 + (this.showTrayLifeBottomSheet ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PsScf3HomeUiState(product=").append(this.product).append(", cats=").append(this.cats).append(", sortBy=").append(this.sortBy).append(", screenState=").append(this.screenState).append(", dialogState=").append(this.dialogState).append(", showGuidedTour=").append(this.showGuidedTour).append(", showTrayLifeBottomSheet=").append(this.showTrayLifeBottomSheet).append(')');
        return sb.toString();
    }


}
