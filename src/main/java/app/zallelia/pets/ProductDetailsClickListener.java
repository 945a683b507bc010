/*
 * Click listener for the pet details activity, where an integer kind picks one action. Kind 0 goes
 * back through the activity's back-press dispatcher, and kind 1 starts the intent built by
 * GpsbCorrectionIntents for the current pet collar. Kind 2 selects the Tests activity type in the
 * view model, and any other kind selects Corrections.
 */
package app.zallelia.pets;

import app.zallelia.GpsbCorrectionIntents;

import android.view.View;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ActGpsbPetDetails details;
    public final int kind;

    public ProductDetailsClickListener(ActGpsbPetDetails actGpsbPetDetails, int i) {
        this.kind = i;
        this.details = actGpsbPetDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        final ActGpsbPetDetails actGpsbPetDetails = this.details;
        switch (i) {
            case 0:
                // Going through the dispatcher runs any registered back callbacks first, just as
                // the system back button would.
                actGpsbPetDetails.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                final PsGpsbPetCollar psGpsbPetCollar = actGpsbPetDetails.petCollar;
                // petCollar can be null, and in that case the click does nothing instead of
                // building an intent without a collar.
                if (psGpsbPetCollar != null) {
                    actGpsbPetDetails.startActivity(GpsbCorrectionIntents.createIntent(actGpsbPetDetails, psGpsbPetCollar));
                    return;
                }
                return;
            case 2:
                actGpsbPetDetails.getViewModel().selectActivityType(PsGpsbActivityType.Tests);
                return;
            default:
                // Every kind above 2 lands here, so an unexpected kind still selects Corrections.
                actGpsbPetDetails.getViewModel().selectActivityType(PsGpsbActivityType.Corrections);
                return;
        }
    }
}
