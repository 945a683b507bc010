/*
 * Stateless singleton marking a failed send; AuthResultConsumer stores it in nameValidationState
 * when its index-5 subscription reports an error.
 */
package app.auth.flow;

import net.rensatix.platform.viewmodels.authentication.SignUpViewState;

public final class ErrorSendingDataState implements SignUpViewState {
    public static final ErrorSendingDataState INSTANCE = new ErrorSendingDataState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type alone, so even a second instance equals INSTANCE, and the constant
        // hashCode agrees with that.
        if (!(obj instanceof ErrorSendingDataState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1952036149;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ErrorSendingData";
    }
}
