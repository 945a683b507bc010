/*
 * Data-free onboarding state for searching networks, kept as a singleton; any instance equals any
 * other by type, and the hash is fixed.
 */
package onboarding.state;

public final class SearchForNetworks extends OnboardingState {
    public static final SearchForNetworks instance = new SearchForNetworks();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof SearchForNetworks;
        }
    }

    @Override
    public final int hashCode() {
        return -2121448552;
    }

    @Override
    public final String toString() {
        return "SearchForNetworks";
    }
}
