/*
 * Runs a collar-removal flow by swapping fragments inside a BaseNavActivity. The constructor
 * creates lazy holders for the pet name, the collar and a callback provider, each backed by a
 * CollarExtrasProvider with its own selector, plus a lazy view binding. onCreate opens the connect
 * step on first creation only. onResult, reached through VelnoNixResultListener, moves on to the
 * removing step or the no-collar step. Every screen change goes through openFragment, which turns
 * its bit mask into the flags passed to replaceFragment$default.
 */
package net.rensatix.platform.views.gpsb.home.settings.pets.velnonix;

import lang.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.ui.binding.ConstraintRootBinding2;

import app.coroutines2.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

import uiutils.CollarUiUtilsKt;

import app.base2.BindingFactory;

import velnonix.CollarExtrasProvider;

import app.zallelia.velnonix.VelnoNixConnectFragment;
import app.zallelia.velnonix.VelnoNixNoCollarFragment;
import app.zallelia.velnonix.VelnoNixRemovingFragment;
import removal.RemoveCollarSuccessListener;
import removal.RemoveCollarErrorListener;
import removal.RemoveCollarBackListener;
import app.zallelia.velnonix.VelnoNixListener;
import app.zallelia.velnonix.VelnoNixResultListener;
import app.zallelia.velnonix.VelnoNixNoCollarListener;
import app.zallelia.velnonix.VelnoNixConnectListener;
import app.zallelia.velnonix.SearchingListener;

import android.os.Bundle;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import app.ui.BaseNavActivity;
import app.collar4.CollarBaseFragment;

/**
 * Starts on VelnoNixConnectFragment and receives the removal flow's callbacks through the
 * listener interfaces it implements.
 */
public final class ActGpsbVelnoNix extends BaseNavActivity implements RemoveCollarSuccessListener, RemoveCollarErrorListener, RemoveCollarBackListener, VelnoNixListener, SearchingListener, VelnoNixResultListener, VelnoNixNoCollarListener, VelnoNixConnectListener {
    public final Lazy petNameLookup$delegate;
    public final Lazy petCollar$delegate;
    public final Lazy callbackProvider$delegate;
    public final kotlin.Lazy viewBinding$delegate;
    /** The base unit of the collar being removed, once VelnoNixFragment has loaded it. */
    public final androidx.lifecycle.MutableLiveData<net.rensatix.platform.data.models.gpsb.PsGpsbProduct> product = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Each CollarExtrasProvider gets a different selector, so the three lazies produce different
     * values; none of them is computed until its getValue is first called.
     */
    public ActGpsbVelnoNix() {
        CollarExtrasProvider collarExtrasProvider = new CollarExtrasProvider(this, 2);
        this.petNameLookup$delegate = new Lazy(collarExtrasProvider);
        collarExtrasProvider = new CollarExtrasProvider(this, 0);
        this.petCollar$delegate = new Lazy(collarExtrasProvider);
        collarExtrasProvider = new CollarExtrasProvider(this, 1);
        this.callbackProvider$delegate = new Lazy(collarExtrasProvider);
        this.viewBinding$delegate = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 18));
    }

    // Bit 4 of i turns the first flag on, bit 8 turns the second one off
    public static void openFragment(ActGpsbVelnoNix actGpsbVelnoNix, CollarBaseFragment collarBaseFragment, boolean z, int i) {
        // Worked case with the mask 10 used by onCreate: 10 & 4 is 0, so z2 is false; 10 & 8 is 8,
        // so z is forced to false whatever was passed.
        boolean z2 = (i & 4) != 0;
        z = (i & 8) != 0 ? false : z;
        actGpsbVelnoNix.getClass();
        // The activity itself is the host, and the true argument is the same for every call; only
        // z2 and z vary with the mask.
        BaseNavActivity.replaceFragment$default(actGpsbVelnoNix, collarBaseFragment, true, z2, z, 8);
    }

    /** The thing name the activity was launched for. */
    public final String getPetNameLookup() {
        // The cast assumes the provider yields a String; any other type fails here with a
        // ClassCastException.
        return (String) this.petNameLookup$delegate.getValue();
    }

    public final PsGpsbPetCollar getPetCollar() {
        return (PsGpsbPetCollar) this.petCollar$delegate.getValue();
    }

    /** After the search: the removal of the found collar, or the no-collar step. */
    @Override
    public final void onResult(Object collarFound) {
        PsGpsbPetCollar petCollar = getPetCollar();
        // Boolean.TRUE.equals is false for null and for any non-Boolean object, so anything other
        // than a true Boolean leads to the no-collar step.
        if (Boolean.TRUE.equals(collarFound)) {
            VelnoNixRemovingFragment fragment = new VelnoNixRemovingFragment();
            // The removing step receives a true found flag, the pet name and the collar, each
            // under the key its own fragment reads.
            fragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_COLLAR_FOUND", Boolean.TRUE), new Pair("CONST_THING_NAME", getPetNameLookup()), new Pair("PET_MODEL_KEY", petCollar)}));
            // A mask of 0 sets no bits, so z2 is false and z stays as passed, which is false here.
            openFragment(this, fragment, false, 0);
        } else {
            openFragment(this, VelnoNixNoCollarFragment.Companion.newInstance(petCollar), false, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        kotlin.Lazy lazyBinding = this.viewBinding$delegate;
        setContentView(((ConstraintRootBinding2) lazyBinding.getValue()).rootView);
        // On recreation the restored fragment back stack is kept, so the connect step is opened
        // only on a fresh start.
        if (bundle == null) {
            VelnoNixConnectFragment.Companion velnoNixConnectFragmentCompanion = VelnoNixConnectFragment.Companion;
            PsGpsbPetCollar petCollar = getPetCollar();
            velnoNixConnectFragmentCompanion.getClass();
            Intrinsics.checkNotNullParameter(petCollar, "petCollar");
            VelnoNixConnectFragment velnoNixConnectFragment = new VelnoNixConnectFragment();
            velnoNixConnectFragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("PET_MODEL_KEY", petCollar)}));
            // The mask 10 leaves both flags false; see the trace in openFragment.
            openFragment(this, velnoNixConnectFragment, false, 10);
        }
    }
}
