/*
 * Declares an empty interface, implemented here by ProductRepository2.
 */
package app.devices;

public interface ProductSource {
}
