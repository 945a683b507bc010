package t6;

/**
 * Joins c_2 and org.reactivestreams.Subscription into one type; declares no members.
 */
public interface d_2 extends c_2, org.reactivestreams.Subscription {}
