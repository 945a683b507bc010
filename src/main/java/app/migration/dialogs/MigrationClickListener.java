/*
 * Handles button clicks for a MigrationDialog, with actionId choosing what a click does. The
 * primary action dismisses the dialog through its host. It then treats the host's listener as an
 * ActDashboard and either launches another installed app with a flag extra or opens the onboarding
 * screen. Shared preferences record which of the two happened. Every other actionId only
 * dismisses, and both paths throw if host.listener is still null.
 */
package app.migration.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import app.prefs.AppPreferences;

import net.rensatix.platform.views.rensatix.ActDashboard;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding;

public final class MigrationClickListener implements View.OnClickListener {
    /**
     * Compared with ACTION_PRIMARY in onClick; any value other than 0 takes the dismiss-only
     * branch.
     */
    public final int actionId;
    public final MigrationDialog host;

    public MigrationClickListener(MigrationDialog migrationDialog, int type) {
        this.actionId = type;
        this.host = migrationDialog;
    }

    @Override
    public final void onClick(View v) {
        switch(this.actionId) {
            // opens the other app if it can be launched, else the smart dog trainer onboarding
            case ACTION_PRIMARY: {
                MigrationDialogListener listener = this.host.listener;
                // A null listener throws UninitializedPropertyAccessException, so the listener
                // must be set before any click.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The cast assumes the listener is an ActDashboard; any other implementation
                // throws ClassCastException.
                ActDashboard dashboard = (ActDashboard) listener;
                this.host.dismissInternal(false, false, false);
                PackageManager packageManager = dashboard.getPackageManager();
                String packageName = dashboard.getString(2131953684);
                Intent launchIntent;
                // A launch intent is looked up only when the package check passes; a failed check
                // or a null intent from the package manager both lead to the onboarding branch.
                if (app.ui.widget.Intrinsics.isPackageInstalled(dashboard, packageName)) {
                    launchIntent = packageManager.getLaunchIntentForPackage(dashboard.getString(2131953684));
                } else {
                    launchIntent = null;
                }
                if (launchIntent != null) {
                    // The extra is added before startActivity so that the launched app receives
                    // it.
                    launchIntent.putExtra("extra_force_migration_alert", true);
                    dashboard.startActivity(launchIntent);
                    // The preference is written after startActivity, so if the preferences are
                    // uninitialized, the other app has already been launched when the exception is
                    // thrown.
                    SharedPreferences preferences = AppPreferences.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("PREF_SDT_DIALOG_SHOWN_UPDATABLE_APP", true);
                    editor.apply();
                } else {
                    // Here the order is reversed: the preference is saved before the onboarding
                    // activity starts.
                    SharedPreferences preferences = AppPreferences.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("PREF_SDT_DIALOG_SHOWN_NOT_UPDATABLE_APP", true);
                    editor.apply();
                    dashboard.startActivity(new Intent(dashboard, ActSDTOnBoarding.class));
                }
                return;
            }
            // only closes the dialog
            default: {
                // The listener is only checked here, not used, yet a null one still throws before
                // the dialog is dismissed.
                if (this.host.listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                this.host.dismissInternal(false, false, false);
                return;
            }
        }
    }

    // click actions
    final static int ACTION_PRIMARY = 0x0;
}
