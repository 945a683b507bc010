/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package app.devices;

public interface OtaUpdateTask {
}
