package app.sdt.settings;

/** Injector of TabHelpFragment: the fragment component is cast to it during injection. */
public interface HiltListComponent {
}
