/*
 * Holds a single eagerly created shared instance of this otherwise empty class.
 */
package app.data.dao;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
