/*
 * Provides a single way to get the directory API service. create asks CodeHelpers.createService
 * for ServiceConfig.directoryService, typed as PsApiDirectoryService, and the other four static
 * methods just forward to create.
 */
package app.network;

import app.navigation.ServiceConfig;
import app.util3.CodeHelpers;

import net.rensatix.platform.api.services.PsApiDirectoryService;

public final class ApiDirectoryServiceFactory {
    public static PsApiDirectoryService create() {
        Object service = CodeHelpers.createService(ServiceConfig.directoryService, true, PsApiDirectoryService.class, "create(...)");
        // The cast throws ClassCastException if createService returns anything that is not a
        // PsApiDirectoryService.
        return (PsApiDirectoryService) service;
    }

    // The callers reach the same factory under these names too.
    public static PsApiDirectoryService create2() {
        return create();
    }

    public static PsApiDirectoryService getService() {
        return create();
    }

    public static PsApiDirectoryService getApi() {
        return create();
    }

    public static PsApiDirectoryService getPetService() {
        return create();
    }
}
