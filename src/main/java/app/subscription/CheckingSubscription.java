/*
 * Immutable status of the subscription-checking screen: whether to show the timeout state and
 * which target, possibly null, to navigate to next. copy builds a new instance from an old one
 * plus replacement values, and equality compares the flag and the enum target.
 */
package app.subscription;

public final class CheckingSubscription implements CheckingStatus {
    public final boolean showTimeoutState;
    public final NavigationTarget navigateTo;

    public CheckingSubscription(boolean showTimeoutState, NavigationTarget navigateTo) {
        this.showTimeoutState = showTimeoutState;
        this.navigateTo = navigateTo;
    }

    // Set bits in mask keep the value from state instead of the given one.
    public static CheckingSubscription copy(CheckingSubscription state, boolean showTimeout, NavigationTarget navigate, int mask) {
        // Example: mask 2 with showTimeout true gives (true, state.navigateTo); mask 0 takes both
        // arguments, and mask 3 returns a copy equal to state.
        boolean z1 = (mask & 1) != 0 ? state.showTimeoutState : showTimeout;
        NavigationTarget e1 = (mask & 2) != 0 ? state.navigateTo : navigate;
        // With mask 0 neither field of state is read above, so this is the point that rejects a
        // null state with NullPointerException.
        state.getClass();
        return new CheckingSubscription(z1, e1);
    }

    // The name Kotlin's data-class copy with defaults compiles to; Java callers use it.
    public static CheckingSubscription copy$default(CheckingSubscription state, boolean showTimeout, NavigationTarget navigate, int mask) {
        return copy(state, showTimeout, navigate, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckingSubscription)) {
            return false;
        }
        CheckingSubscription other = (CheckingSubscription) obj;
        boolean showTimeoutState = other.showTimeoutState;
        if (this.showTimeoutState != showTimeoutState) {
            return false;
        }
        // Enum constants are singletons, so identity comparison matches equals; two null targets
        // also match.
        return this.navigateTo == other.navigateTo;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes Java's Boolean uses for true and false; the target's
        // hash is added after the 31 multiplier, and a null target adds 0.
        int hash = (this.showTimeoutState ? 1231 : 1237) * 31;
        NavigationTarget navigateTo = this.navigateTo;
        return hash + (navigateTo == null ? 0 : navigateTo.hashCode());
    }

    @Override
    public final String toString() {
        return "CheckingSubscription(showTimeoutState=" + showTimeoutState + ", navigateTo=" + this.navigateTo + ")";
    }
}
