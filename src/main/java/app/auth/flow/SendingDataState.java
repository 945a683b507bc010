/*
 * Stateless SignUpViewState singleton labelled SendingData.
 */
package app.auth.flow;

import net.rensatix.platform.viewmodels.authentication.SignUpViewState;

public final class SendingDataState implements SignUpViewState {
    public static final SendingDataState INSTANCE = new SendingDataState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, so any SendingDataState equals INSTANCE, and the constant
        // hashCode must keep matching that for hashed collections to work.
        if (!(obj instanceof SendingDataState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1000312907;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SendingData";
    }
}
