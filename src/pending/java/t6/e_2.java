package t6;

import Z5.r_2;

/**
 * Extends r_2 without adding any members of its own.
 */
public interface e_2 extends r_2 {
}
