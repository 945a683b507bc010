/*
 * Immutable snapshot of the dashboard screen: an optional dialog, an optional navigation target
 * and two flags. Changes go through copy$default, which always builds a new instance. equals and
 * hashCode cover all four fields, so snapshots with equal contents compare equal.
 */
package app.dashboard2;

import app.ui.widget.RuntimeChecks;

public final class DashboardViewState {
    /**
     * Dialog to show, or null when there is none; equals and hashCode both accept null here.
     */
    public final ClickAction dialogState;
    public final boolean isCheckingPermissions;
    /**
     * Navigation target, or null; its type is the interface that EditFirstName and
     * EnabledBluetooth implement.
     */
    public final AccountRepository navigation;
    public final boolean showLoading;

    public DashboardViewState(ClickAction clickAction, AccountRepository accountRepository, boolean z, boolean z2) {
        this.dialogState = clickAction;
        this.navigation = accountRepository;
        this.isCheckingPermissions = z;
        this.showLoading = z2;
    }

    // Each set bit of the mask keeps the matching field of the given state instead of the argument.
    public static DashboardViewState copy$default(DashboardViewState dashboardViewState, ClickAction clickAction, AccountRepository accountRepository, boolean z, boolean z2, int i) {
        boolean z3;
        boolean z4;
        // Example: mask 5 keeps dialogState and isCheckingPermissions from the source and takes
        // navigation and showLoading from the arguments. Mask 0 takes all four arguments, and mask
        // 15 copies the source unchanged.
        if ((i & 1) != 0) {
            clickAction = dashboardViewState.dialogState;
        }
        if ((i & 2) != 0) {
            accountRepository = dashboardViewState.navigation;
        }
        if ((i & 4) != 0) {
            z = dashboardViewState.isCheckingPermissions;
        }
        if ((i & 8) != 0) {
            z2 = dashboardViewState.showLoading;
        }
        // getClass dereferences the source state, so a null source fails here even when the mask
        // is 0.
        dashboardViewState.getClass();
        ClickAction clickAction2 = clickAction;
        AccountRepository accountRepository2 = accountRepository;
        boolean z5 = z;
        z3 = z2;
        z4 = z5;
        return new DashboardViewState(clickAction2, accountRepository2, z4, z3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardViewState)) {
            return false;
        }
        DashboardViewState dashboardViewState = (DashboardViewState) obj;
        return RuntimeChecks.areEqual((Object) this.dialogState, (Object) dashboardViewState.dialogState) && RuntimeChecks.areEqual((Object) this.navigation, (Object) dashboardViewState.navigation) && this.isCheckingPermissions == dashboardViewState.isCheckingPermissions && this.showLoading == dashboardViewState.showLoading;
    }

    public int hashCode() {
        ClickAction clickAction = this.dialogState;
        int i = 0;
        int hashCode = (clickAction == null ? 0 : clickAction.hashCode()) * 31;
        AccountRepository accountRepository = this.navigation;
        if (accountRepository != null) {
            i = accountRepository.hashCode();
        }
        // Null references hash as 0, and the flags use 1231 for true and 1237 for false, the
        // values Boolean.hashCode gives. They are folded together with factor 31.
        return ((((hashCode + i) * 31) + (this.isCheckingPermissions ? 1231 : 1237)) * 31) + (this.showLoading ? 1231 : 1237);
    }

    public String toString() {
        return "DashboardViewState(dialogState=" + this.dialogState + ", navigation=" + this.navigation + ", isCheckingPermissions=" + this.isCheckingPermissions + ", showLoading=" + this.showLoading + ")";
    }
}
