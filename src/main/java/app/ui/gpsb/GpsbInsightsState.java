/*
 * Immutable pair of test and correction totals with value-based equality, hashing and text form.
 */
package app.ui.gpsb;

public final class GpsbInsightsState {
    public final int tests;
    public final int corrections;

    public GpsbInsightsState(int tests, int corrections) {
        this.tests = tests;
        this.corrections = corrections;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another GpsbInsightsState holding the same two counts.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GpsbInsightsState)) {
            return false;
        }
        GpsbInsightsState state = (GpsbInsightsState)other;
        if (this.tests != state.tests) {
            return false;
        }
        return this.corrections == state.corrections;
    }

    @Override
    public final int hashCode() {
        // Computes tests*31+corrections, so tests 2 and corrections 5 hash to 67. Equal states
        // always hash alike.
        return this.tests * 31 + this.corrections;
    }

    @Override
    public final String toString() {
        return "GpsbInsightsState(tests=" + this.tests + ", corrections=" + this.corrections + ")";
    }
}
