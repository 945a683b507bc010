/*
 * Base for dialog fragments that tracks dismissal, picks the dialog theme from the subclass type
 * and adds show and dismiss helpers. show clears the dismissed flag and onDismiss sets it, so the
 * flag always reflects the latest show/dismiss cycle. onCreateDialog builds a plain Dialog with a
 * fullscreen theme for LocationOnboardingFragment subclasses and a no-slide theme for the rest. It
 * attaches a DialogKeyListener only for KeyListenerTarget subclasses.
 */
package app.base2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.KeyListenerTarget;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.R;

import app.onboarding.common.LocationOnboardingFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final int DEFAULT_STYLE = 0;

    /** True once this dialog was dismissed; a new show clears it. */
    public boolean dismissed;

    /** Whether this fragment's dialog exists and is showing. */
    public boolean isShown() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Cleared before delegating, so a reused instance that was dismissed earlier reads as not
        // dismissed once it is shown again.
        dismissed = false;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        // Set before the base dismissal runs, so the flag is already true during the rest of the
        // dismiss handling.
        dismissed = true;
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog;
        Context context = getContext();

        // Without a context the DialogFragment default dialog is returned, with neither the app
        // theme nor the key listener.
        if (context != null) {
            // Fullscreen subclasses get App_Theme_Dialog_Fullscreen; for every other subclass
            // resId is null, and the next line falls back to App_Theme_NoSlideDialog.
            Integer resId = hasFullscreenStyle() ? Integer.valueOf(R.style.App_Theme_Dialog_Fullscreen) : null;
            int id = resId != null ? resId : R.style.App_Theme_NoSlideDialog;

            dialog = new Dialog(context, id);

            if (usesKeyListener()) {
                // The listener receives both the dialog and this fragment.
                dialog.setOnKeyListener(new DialogKeyListener(dialog, this));
            }
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;
    }

    /**
     * Shows this dialog; once the manager's state is saved the transaction is committed allowing
     * state loss instead of throwing.
     */
    public final void showAllowingStateLoss(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // After the manager's state is saved, a plain commit throws IllegalStateException, so that
        // case commits allowing state loss. Unlike show, neither path clears dismissed.
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(this, tag).commit();
        }
    }

    public boolean usesKeyListener() {
        return this instanceof KeyListenerTarget;
    }

    public boolean hasFullscreenStyle() {
        return this instanceof LocationOnboardingFragment;
    }

    /** Dismisses this fragment's own dialog. */
    public void dismissDialog() {
        dismissDialog(this);
    }

    /**
     * Does nothing when the fragment has no dialog, for example before onCreateDialog has run.
     */
    public void dismissDialog(BaseDialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
