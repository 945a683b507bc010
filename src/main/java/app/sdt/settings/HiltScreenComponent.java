package app.sdt.settings;

/** Injector of RemoteDashboardFragment: the fragment component is cast to it during injection. */
public interface HiltScreenComponent {
}
