package app.selretra.onboarding;

/**
 * The screen that InjectedSheetFragment injects: a sheet of the feeder set-up extends this, and
 * gets its network monitor set from the fragment component when it is first attached.
 */
public abstract class InjectedSheetHost extends InjectedSheetFragment {
}
