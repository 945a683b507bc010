/*
 * Handles clicks on the troubleshooting fragment's buttons, chosen by type. Type 1 retries: it
 * reads the fragment's access key and pet, cleans up, removes the fragment through the host
 * ActCSDCustomizeProduct's fragment manager, and starts a new scan. Type 0 and every other value
 * just close the fragment.
 */
package app.prirobex.customise;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

public final class PairingClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles.
    public final int type;
    /**
     * Each click reads this fragment's listener and its access key and pet delegates.
     */
    public final CsdTroubleshootingFragment owner;

    public PairingClickListener(CsdTroubleshootingFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CsdTroubleshootingFragment this$0 = this.owner;
        switch (type) {
            case 0:
                {
                    CsdTroubleshootingFragment.Companion companion = CsdTroubleshootingFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.close();
                    return;
                }
            case 1:
                {
                    CsdTroubleshootingFragment.Companion companion = CsdTroubleshootingFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // An unset listener throws before cleanup, which leaves the fragment in place.
                    TroubleshootingListener troubleshootingListener = this$0.listener;
                    if (troubleshootingListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsCSDAccessKey accessKey = (PsCSDAccessKey) this$0.accessKeyDelegate.getValue();
                    PsModelPet pet = (PsModelPet) this$0.petDelegate.getValue();
                    ActCSDCustomizeProduct activity = (ActCSDCustomizeProduct) troubleshootingListener;
                    // A null key or pet also throws here, still before cleanup.
                    Intrinsics.checkNotNullParameter(accessKey, "accessKey");
                    Intrinsics.checkNotNullParameter(pet, "pet");
                    // Cleanup runs before the fragment is removed.
                    this$0.cleanUp();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(this$0);
                    // commit only schedules the removal, so it may not have run yet when startScan
                    // is called.
                    transaction.commit();
                    // Passes true as the third argument, where the prepare-scan button passes
                    // false.
                    activity.startScan(accessKey, pet, true);
                    return;
                }
            default:
                {
                    CsdTroubleshootingFragment.Companion companion = CsdTroubleshootingFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.close();
                    return;
                }
        }
    }
}
