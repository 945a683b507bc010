package util;

import android.app.Activity;

import app.maps.ipc.MapFactoryProxy;
import errors.ServiceUnavailableException;

/**
 * Connects to the map service and returns its factory. Stand-in: this host has no map service
 * (the renderer is not rebuilt), so the connection always fails and the map fragment stays empty.
 */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static MapFactoryProxy initialize(Activity activity, Object preferredRenderer) throws ServiceUnavailableException {
        throw new ServiceUnavailableException("No map service on this host");
    }
}
