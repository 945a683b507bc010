/*
 * Stateless SignUpViewState singleton whose string form is Initial.
 */
package app.auth.flow;

import net.rensatix.platform.viewmodels.authentication.SignUpViewState;

public final class InitialState implements SignUpViewState {
    public static final InitialState INSTANCE = new InitialState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, and the constant hashCode keeps hashing consistent with it.
        if (!(obj instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1600237803;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Initial";
    }
}
