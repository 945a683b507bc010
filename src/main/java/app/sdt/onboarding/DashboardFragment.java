package app.sdt.onboarding;

/** Injector of PinInputFragment: HiltPickerFragment casts the fragment component to it during injection. */
public interface DashboardFragment {
}
