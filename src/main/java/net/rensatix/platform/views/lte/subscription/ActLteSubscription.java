/*
 * Runs the LTE subscription flow for one collar as a single activity that swaps fragments. Three
 * lazy values are resolved on first use: the collar, whether the dashboard should open afterwards,
 * and whether the collar is already assigned. On first creation the activity shows either the
 * assigned screen or the set-up screen. Fragment callbacks move between set-up, web view and
 * assigned screens, and every exit goes through finishToDashboard.
 */
package net.rensatix.platform.views.lte.subscription;

import lang.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import binding.ListTransformer;

import app.coroutines2.BundleUtils;

import android.content.Intent;
import android.os.Bundle;

import app.lte.subscription.ActivityExtraProvider;
import app.lte.subscription.AssignedListener;
import app.lte.subscription.CheckingListener;
import app.lte.subscription.LteSubscriptionAssignedFragment;
import app.lte.subscription.LteSubscriptionSetupFragment;
import app.lte.subscription.LteSubscriptionWebviewFragment;
import app.lte.subscription.SetupListener;
import subscription.SubscriptionErrorListener;
import app.lte.subscription.SubscriptionIntents;

import app.binding.DashboardIntents;

import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;

import base.BindingFactory;

import app.ui.BaseNavActivity;

import app.lte.home.LteHomeIntents;

import viewmodel.base.ViewModelBase;

import uiutils.CollarUiUtilsKt;

public final class ActLteSubscription extends BaseNavActivity implements SetupListener, SubscriptionErrorListener, CheckingListener, AssignedListener {
    /**
     * Built in the constructor but resolved only on the first getValue, which here happens in
     * onCreate or later.
     */
    public final Lazy collarAssociatedWithPet$delegate;
    public final Lazy dashboardRequested$delegate;
    public final Lazy isCollarAssigned$delegate;
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must be read from one thread
     * only, here the main thread.
     */
    public final kotlin.Lazy binding$delegate;
    
    public ActLteSubscription() {
        collarAssociatedWithPet$delegate = new Lazy(new ActivityExtraProvider(this, 0));
        dashboardRequested$delegate = new Lazy(new ActivityExtraProvider(this, 1));
        isCollarAssigned$delegate = new Lazy(new ActivityExtraProvider(this, 2));
        binding$delegate = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 26));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((ListTransformer) this.binding$delegate.getValue()).root);
        // After recreation the fragment manager restores the shown fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            ViewModelBase fragment;
            // An already assigned collar skips set-up and goes straight to the assigned screen.
            if ((Boolean) this.isCollarAssigned$delegate.getValue()) {
                fragment = new LteSubscriptionAssignedFragment();
            } else {
                PsProvisionedCollarAssociatedWithPet collar = (PsProvisionedCollarAssociatedWithPet) this.collarAssociatedWithPet$delegate.getValue();
                fragment = new LteSubscriptionSetupFragment();
                // The set-up screen receives the collar under the CONST_NEW_COLLAR key.
                fragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_NEW_COLLAR", collar)));
            }
            
            BaseNavActivity.replaceFragment$default(this, fragment, false, false, false, 24);
        }
        
    }
    
    
    /**
     * Finishes this screen in every case. The home screen starts only when the dashboard was
     * requested, and finishAffinity then closes the activities below this one that share its
     * affinity.
     */
    public final void finishToDashboard() {
        this.finish();
        if ((Boolean) this.dashboardRequested$delegate.getValue()) {
            Intent intent = LteHomeIntents.buildIntent$default(ActLteHome.Companion, this, null, 14);
            this.startActivity(DashboardIntents.createLaunchIntent(this, intent));
            this.finishAffinity();
        }
    }
    
    /** The collar whose subscription this flow sets up. */
    public final PsProvisionedCollarAssociatedWithPet getNewCollar() {
        return (PsProvisionedCollarAssociatedWithPet) this.collarAssociatedWithPet$delegate.getValue();
    }

    /** The assigned screen's "let's go": the subscription is set, so the flow ends. */
    public final void onSubscriptionAssigned() {
        finishToDashboard();
    }

    /** Back on the assigned screen also ends the flow: the plan is already assigned. */
    public final void handleAssignedBack() {
        finishToDashboard();
    }

    /** Leaves the flow without choosing a plan. */
    public final void skipSubscriptionSetup() {
        finishToDashboard();
    }

    /**
     * Returns to the flow's screen with that class name when it is on the back stack; otherwise
     * the set-up or assigned screen is shown anew.
     */
    public final void changeFragment(String fragmentName) {
        // A fragment found under that tag is returned to by popping the back stack. A name that is
        // neither on the stack nor one of the two known classes changes nothing.
        if (getSupportFragmentManager().findFragmentByTag(fragmentName) != null) {
            popBackStackTo(fragmentName);
        } else if (LteSubscriptionSetupFragment.class.getName().equals(fragmentName)) {
            // The set-up screen is rebuilt with the same collar this activity holds.
            replaceFragment(LteSubscriptionSetupFragment.Companion.newInstance(getNewCollar()));
        } else if (LteSubscriptionAssignedFragment.class.getName().equals(fragmentName)) {
            replaceFragment(LteSubscriptionAssignedFragment.Companion.getInstance());
        }
    }

    @Override
    public final void onChangeFragment(String fragmentName) {
        changeFragment(fragmentName);
    }

    @Override
    public final void onOpenWebviewFragment(String url) {
        LteSubscriptionWebviewFragment fragment = new LteSubscriptionWebviewFragment();
        // The web view fragment receives the address under the CONST_ARG_URL key.
        fragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_ARG_URL", url)));
        replaceFragment(fragment);
    }

    /** The check found the collar's plan in place. */
    @Override
    public final void onRegisterNextVendor() {
        replaceFragment(LteSubscriptionAssignedFragment.Companion.getInstance());
    }

    public static final SubscriptionIntents Companion = new SubscriptionIntents();

    /** The subscription screen for a newly set-up collar (the home's CollarSubscription event). */
    public static Intent createIntent(android.content.Context context, PsProvisionedCollarAssociatedWithPet newCollar, boolean showSuccessScreen) {
        // Builds the intent through the shared SubscriptionIntents companion, passing the collar
        // and the success-screen flag along.
        return SubscriptionIntents.createIntent(Companion, context, newCollar, showSuccessScreen, 0);
    }
}
