package app.prirobex.customise;

/**
 * Hilt's member injector of AssignPetFragment: the fragment component implements it. The fragment's one
 * injected field (networkMonitor) is set by its base class from the component.
 */
public interface AssignPetInjector {
}
