package app.sdt.onboarding;

/** Injector of PinSetupDialogFragment: HiltDoorActivity casts the fragment component to it during injection. */
public interface ObserverLambda {
}
