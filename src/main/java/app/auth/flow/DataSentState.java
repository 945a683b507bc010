/*
 * Stateless singleton marking that sign-up data was sent; AuthResultConsumer and AuthStateRunnable
 * store it in the view model's nameValidationState.
 */
package app.auth.flow;

import net.rensatix.platform.viewmodels.authentication.SignUpViewState;

public final class DataSentState implements SignUpViewState {
    public static final DataSentState INSTANCE = new DataSentState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any DataSentState counts as equal, matching the fixed hashCode so equal objects hash
        // alike.
        if (!(obj instanceof DataSentState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -412276325;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DataSent";
    }
}
