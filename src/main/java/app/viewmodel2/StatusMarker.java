/*
 * Three shared, field-less markers that can be told apart only by reference.
 */
package app.viewmodel2;

public
final
class StatusMarker extends ConnectionFailure {

    public static final StatusMarker idle = new StatusMarker();

    public static final StatusMarker busy = new StatusMarker();

    public static final StatusMarker done = new StatusMarker();

}
