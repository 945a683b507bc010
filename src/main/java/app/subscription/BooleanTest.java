/*
 * An RxJava Predicate that returns a Boolean item as its own test result, so used as a filter it
 * keeps only true items.
 */
package app.subscription;

import io.reactivex.rxjava3.functions.Predicate;

public final class BooleanTest implements Predicate {
    public static final BooleanTest BOOLEAN_TEST = new BooleanTest(0);
    public static final BooleanTest BOOLEAN_TEST_ALT = new BooleanTest(1);
    public final int kind;

    public BooleanTest(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        // Both branches return the unboxed flag unchanged; a non-Boolean item throws
        // ClassCastException and a null item throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return booleanValue;
            default:
                return booleanValue;
        }
    }
}
