package app.prirobex.launch;

/** Injector of ActCSDCustomizeProduct; implemented by the activity component. */
public interface CustomizeProductInjector {
}
