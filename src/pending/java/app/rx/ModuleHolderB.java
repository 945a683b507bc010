/*
 * Holds one shared DashboardReconnectFragment, created when the class initialises.
 */
package app.rx;

import app.belnelix.ui.DashboardReconnectFragment;

public abstract class ModuleHolderB {

    public static final DashboardReconnectFragment instance = new DashboardReconnectFragment();

}
