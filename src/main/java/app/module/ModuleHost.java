package app.module;

/**
 * The module instance that ServiceModule's provide methods and ViewModelInjector take first, as
 * the generated Hilt code passes its modules; the provide methods are static and never read it.
 */
public final class ModuleHost {
}
