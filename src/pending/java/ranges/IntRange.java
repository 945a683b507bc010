/*
 * Inclusive int range over IntProgression's first and last; EMPTY is 1..0. contains, isEmpty and
 * equals all ignore step, so ranges with different steps compare equal. Every empty range equals
 * every other and hashes to -1.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            if (this.isEmpty() && ((IntRange)obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange)obj;
            return this.first == intRange.first && this.last == intRange.last;
        }
        return false;
    }

    public int hashCode() {
        // For example, 2..5 hashes to 31*2+5 = 67.
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    public String toString() {
        return this.first + ".." + this.last;
    }


}
