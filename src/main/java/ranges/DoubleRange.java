/*
 * Closed range of doubles, fixed at 0.01..99.9 by the only constructor. Equality treats all empty
 * ranges as equal, and they hash to -1.
 */
package ranges;

public final class DoubleRange {
    public final double endInclusive;
    public final double start;

    public DoubleRange() {
        this.start = 0.01;
        this.endInclusive = 99.9;
    }

    /**
     * Compares any two Numbers by doubleValue, so 99.9 against a limit of 99.9 gives true.
     * Non-Number arguments throw ClassCastException.
     */
    public static boolean lessThanOrEquals(Comparable value, Comparable limit) {
        return ((Number) value).doubleValue() <= ((Number) limit).doubleValue();
    }

    public boolean equals(Object obj) {
        if (obj instanceof DoubleRange) {
            if (isEmpty() && ((DoubleRange) obj).isEmpty()) {
                return true;
            }
            DoubleRange doubleRange = (DoubleRange) obj;
            return this.start == doubleRange.start && this.endInclusive == doubleRange.endInclusive;
        }
    return false;
    }

    public int hashCode() {
        return isEmpty() ? -1 : (Double.valueOf(this.start).hashCode() * 31) + Double.valueOf(this.endInclusive).hashCode();
    }

    public boolean isEmpty() {
            // Written as a negation so that a NaN bound makes the range empty.
            return !(this.start <= this.endInclusive);
        }

    public String toString() {
        return this.start + ".." + this.endInclusive;
    }



}
