package t6;

/**
 * Joins c_2 and Yc.d_2 into one type; declares no members.
 */
public interface d_2 extends c_2, Yc.d_2 {}
