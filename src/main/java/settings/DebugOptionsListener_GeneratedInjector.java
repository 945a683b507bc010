package settings;

/** Injector of ActDebugOptions; implemented by its Hilt component. */
public interface DebugOptionsListener_GeneratedInjector {
}
