/*
 * Builds the dialogs that several screens share and answers two small questions about collars and
 * pets. The dialog factories only build: callers show and dismiss the dialogs, and the Kotlin
 * lambda passed in is the one hook back to the caller. correctionOf and isCatPet read model fields
 * and fall back on a default when a field is null.
 */
package app.util3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.collar.state.StaticStimulation;
import app.collar.state.StimulationState;
import app.collar.state.VibrationStimulation;

import kotlin.jvm.functions.Function0;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarPreferences;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetType;
import net.rensatix.platform.databinding.LayoutLoadingIndicatorBinding;

/**
 * Dialogs and small checks that several screens share.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A full-screen loading indicator; cancelling it (back) runs onCancel. */
    public static Dialog createLoadingDialog(Activity activity, Function0 onCancel) {
        // Theme_Black makes the dialog fill the screen; when a window exists, its background is
        // then replaced by the app colour.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.view_extensions_background_color);
        }
        dialog.setContentView(LayoutLoadingIndicatorBinding.inflate(LayoutInflater.from(activity)).getRoot());
        // Back cancels but a touch outside does not. So onCancel runs on back or an explicit
        // cancel(), while dismiss() does not run it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> onCancel.invoke());
        return dialog;
    }

    /** The loading dialog of the settings screens. */
    public static Dialog create(Activity activity, Function0 onCancel) {
        return createLoadingDialog(activity, onCancel);
    }

    /** Tells that the collar left its charging base during the update; closing it runs onClose. */
    public static Dialog createCollarUndockedDialog(Context context, Function0 onClose) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.ps_collar_update_collar_undocked_title)
                .setMessage(R.string.ps_collar_update_collar_undocked_description)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> onClose.invoke())
                .create();
    }

    /** The collar's correction: a static level when its main stimulation level is set, else vibration. */
    public static StimulationState correctionOf(PsLteCollar collar) {
        PsLteCollarPreferences preferences = collar.getPreferences();
        // Missing preferences count as level 0. For example, level 3 gives StaticStimulation(3),
        // while level 0 or below gives vibration.
        int level = preferences == null ? 0 : preferences.getStimLevelMain();
        return level > 0 ? new StaticStimulation(level) : VibrationStimulation.INSTANCE;
    }

    public static boolean isCatPet(PsModelPet pet) {
        PsModelPetProfile profile = pet.getProfile();
        // A pet with no profile is not a cat. The species match here is case-sensitive, unlike the
        // equalsIgnoreCase in PetUtils.isSupported.
        return profile != null && PsPetType.CAT.getSpecies().equals(profile.getPetType());
    }
}
