package t6;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Extends Supplier without adding any members of its own.
 */
public interface e_2 extends Supplier {
}
