/*
 * Holds one shared ButtonDialog, created when the class initialises.
 */
package app.rx;

import components.ButtonDialog;

public abstract class ModuleHolderC {

    public static final ButtonDialog instance = new ButtonDialog();
}
