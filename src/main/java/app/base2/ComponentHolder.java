package app.base2;

/** Injector of HiltBaseActivity screens; implemented by the activity component. */
public interface ComponentHolder {
}
