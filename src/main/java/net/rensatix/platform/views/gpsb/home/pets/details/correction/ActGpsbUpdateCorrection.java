/*
 * Shows a screen for changing a pet collar's correction by hosting one of two fragments, chosen by
 * the collar's type. The view binding and the collar are both lazy values. The binding's
 * constraint layout becomes the content view. On first creation only, one fragment is added into
 * the binding's frame layout: ChangeCorrectionFragment2 for GPSB_COLLAR collars and
 * ChangeCorrectionFragment for any other type. The chosen fragment gets the collar under
 * "PET_MODEL_KEY" and is tagged with its simple class name.
 */
package net.rensatix.platform.views.gpsb.home.pets.details.correction;

import lang.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ui.binding.ConstraintFrameBinding;

import kotlin.jvm.internal.Intrinsics;

import uiutils.CollarUiUtilsKt;

import app.collar.state.ScreenArgsResolver;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.zallelia.GpsbCorrectionIntents;
import app.zallelia.ChangeCorrectionFragment;
import app.zallelia.ChangeCorrectionFragment2;

import net.rensatix.platform.data.models.PsCollarType;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import app.base2.InjectingActivity;
import app.base2.BindingFactory;

public final class ActGpsbUpdateCorrection extends InjectingActivity {
    public static final GpsbCorrectionIntents Companion = new GpsbCorrectionIntents();
    /**
     * LazyThreadSafetyMode.NONE builds the binding without locking, so it must only be read from
     * one thread, which here is the main thread in onCreate.
     */
    public final kotlin.Lazy viewBinding$delegate = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 17));
    public final Lazy petCollar$delegate;

    public ActGpsbUpdateCorrection() {
        super(5);
        // Nothing is resolved here; the collar is produced the first time onCreate calls getValue,
        // after super.onCreate has run.
        petCollar$delegate = new Lazy(new ScreenArgsResolver(26, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        kotlin.Lazy lazyBinding = this.viewBinding$delegate;
        setContentView(((ConstraintFrameBinding) lazyBinding.getValue()).constraintLayout);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again here would stack a second copy in the same frame.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNull(supportFragmentManager);
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Lazy lazy = this.petCollar$delegate;
            int id;
            // The collar type is the only thing that picks the fragment; both branches pass the
            // same argument key and use the same container.
            if (((PsGpsbPetCollar) lazy.getValue()).getCollarType() == PsCollarType.GPSB_COLLAR) {
                id = ((ConstraintFrameBinding) lazyBinding.getValue()).frameLayout.getId();
                ChangeCorrectionFragment2.Companion companion = ChangeCorrectionFragment2.Companion;
                PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) lazy.getValue();
                companion.getClass();
                // A null collar fails here, before any fragment is built or added.
                Intrinsics.checkNotNullParameter(psGpsbPetCollar, "pet");
                Fragment changeCorrectionFragment2 = new ChangeCorrectionFragment2();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("PET_MODEL_KEY", psGpsbPetCollar);
                changeCorrectionFragment2.setArguments(bundle2);
                transaction.add(id, changeCorrectionFragment2, ChangeCorrectionFragment2.class.getSimpleName());
            } else {
                id = ((ConstraintFrameBinding) lazyBinding.getValue()).frameLayout.getId();
                ChangeCorrectionFragment.Companion companion2 = ChangeCorrectionFragment.Companion;
                PsGpsbPetCollar psGpsbPetCollar2 = (PsGpsbPetCollar) lazy.getValue();
                companion2.getClass();
                Intrinsics.checkNotNullParameter(psGpsbPetCollar2, "pet");
                Fragment changeCorrectionFragment3 = new ChangeCorrectionFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("PET_MODEL_KEY", psGpsbPetCollar2);
                changeCorrectionFragment3.setArguments(bundle3);
                transaction.add(id, changeCorrectionFragment3, ChangeCorrectionFragment.class.getSimpleName());
            }
            // commit schedules the add rather than running it at once, so the fragment does not
            // exist yet when onCreate returns.
            transaction.commit();
        }
    }
}
