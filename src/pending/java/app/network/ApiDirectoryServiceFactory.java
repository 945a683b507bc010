package app.network;

import app.navigation.ServiceConfig;
import app.util3.CodeHelpers;

import net.rensatix.platform.api.services.PsApiDirectoryService;

public final class ApiDirectoryServiceFactory {
    /**
     * The cast holds only if createService returns an instance of the requested
     * PsApiDirectoryService class.
     */
    public static PsApiDirectoryService create() {
        Object service = CodeHelpers.createService(ServiceConfig.apiDirectory, true, PsApiDirectoryService.class, "create(...)");
        return (PsApiDirectoryService) service;
    }
}
