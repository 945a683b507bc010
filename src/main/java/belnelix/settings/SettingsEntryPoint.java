/*
 * An empty interface that HiltListFragment casts its generated component to.
 */
package belnelix.settings;

public interface SettingsEntryPoint {
}
