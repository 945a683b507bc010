package t6;

/**
 * Joins c_2 and W5.c_2 into one type; declares no members.
 */
public interface b_2 extends c_2, W5.c_2 {
}
