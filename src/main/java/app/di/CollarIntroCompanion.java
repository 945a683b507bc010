package app.di;

/** Injector of the application: HiltApplicationBase casts the application component to it. */
public interface CollarIntroCompanion {
}
