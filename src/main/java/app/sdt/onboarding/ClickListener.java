package app.sdt.onboarding;

/** Injector of FirstTimeConnectingFragment: HiltBelneLixActivity casts the fragment component to it during injection. */
public interface ClickListener {
}
