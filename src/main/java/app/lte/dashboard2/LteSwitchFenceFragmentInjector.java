package app.lte.dashboard2;

/**
 * The fragment component's role for LteSwitchFenceFragment (see HiltBaseFragment); the fragment has
 * no injected members.
 */
public interface LteSwitchFenceFragmentInjector {
}
