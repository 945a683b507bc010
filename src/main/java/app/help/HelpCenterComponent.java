package app.help;

/** Injector of ActHelpCenter; implemented by the activity component. */
public interface HelpCenterComponent {
}
