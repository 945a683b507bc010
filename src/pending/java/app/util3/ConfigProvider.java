/*
 * Supplies a Settings object to whoever holds this provider.
 */
package app.util3;

import settings.Settings;

public interface ConfigProvider {
    Settings provideSettings();
}
