package app.rx;

import flow.SettingsTabHost;

/**
 * Holder class to encapsulate the creation of the {@link SettingsTabHost} instance
 */
public abstract class ModuleHolderD {

    /**
     * The static instance of {@link SettingsTabHost}.
     */
    public static final SettingsTabHost instance = new SettingsTabHost(SettingsTabHost.DEFAULT);
}
