/*
 * Holds one shared ModuleHost, built with 23 and null, as a default.
 */
package config;

import modules.ModuleHost;

public abstract class Defaults {
    public static final ModuleHost DEFAULTS = new ModuleHost(23, null);
}
