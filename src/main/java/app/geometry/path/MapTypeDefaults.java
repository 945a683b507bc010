/*
 * Holds a mutable static default map type, initially SATELLITE.
 */
package app.geometry.path;

public abstract class MapTypeDefaults {
	public static MapType defaultMapType = MapType.SATELLITE;
}
