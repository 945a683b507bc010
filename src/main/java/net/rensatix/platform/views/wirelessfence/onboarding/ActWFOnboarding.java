/*
 * Runs the wireless-fence onboarding flow inside one activity: each listener callback from a step
 * fragment swaps the next step into the wfOnboardingContainer frame, while the setup step opens as
 * a dialog instead. The layout binding and the PsWfProvisioningViewModel are both built lazily and
 * first read in onCreate. Picking a fence in the setup dialog shows progress, records that dialog
 * in pendingDevice and starts provisioning. The result observer from observeProvisioning then
 * hides progress, closes the dialog on success and clears pendingDevice.
 */
package net.rensatix.platform.views.wirelessfence.onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base2.BaseMqttActivity;

import bindings.ActWfOnboardingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.base2.BaseDialogFragment;

import flow.FlowActivity;

import fragments.AboutFragment;
import fragments.AboutListener;
import fragments.ErrorFragment;
import fragments.ErrorListener;
import fragments.IntroFragment;
import fragments.IntroListener;
import fragments.PasswordFragment;
import fragments.PasswordListener;
import fragments.ScanFragment;
import fragments.ScanListener;
import fragments.SetupFragment;
import fragments.SetupListener;
import fragments.SuccessFragment;
import fragments.SuccessListener;
import fragments.WelcomeFragment;
import fragments.WelcomeListener;
import fragments.WifiListFragment;
import fragments.WifiListListener;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel;

import observation.Observers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ActWFOnboarding extends FlowActivity implements IntroListener, AboutListener, ScanListener, SuccessListener, ErrorListener, WifiListListener, PasswordListener, WelcomeListener, SetupListener {
    /**
     * Holds the ActWfOnboardingBinding built by BindingFactory; it is not created until the first
     * getValue call in onCreate.
     */
    public final Lazy binding;
    /**
     * Resolves PsWfProvisioningViewModel from this activity's store and default factory only on
     * first getValue, so the constructor never touches them.
     */
    public final ViewModelLazy viewModel;
    /**
     * Setup dialog waiting for a provisioning result; set in onDeviceSelected and reset to null
     * after every result, whether it succeeded or not.
     */
    public BaseDialogFragment pendingDevice;
    public ActWFOnboarding() {
        super();
        // The store, factory and creation extras are passed as deferred providers because the
        // activity cannot supply them before it is attached; the first getValue happens in
        // onCreate through observeProvisioning.
        viewModel = new ViewModelLazy<PsWfProvisioningViewModel>(Reflection.getOrCreateKotlinClass(PsWfProvisioningViewModel.class), new StoreProvider(this), new FactoryProvider(this),
                () -> getDefaultViewModelCreationExtras());
        // NONE mode skips locking, so the binding is meant to be read on one thread; the first
        // read in onCreate inflates the layout.
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before any showFragment call, because the wfOnboardingContainer
        // target exists only inside this inflated root.
        setContentView(((ActWfOnboardingBinding) this.binding.getValue()).root);
        Objects.requireNonNull(IntroFragment.Companion);
        IntroFragment fragment = new IntroFragment();
        // The intro screen is the first step and passes false as the third and fourth arguments,
        // where every later step passes true.
        BaseMqttActivity.showFragment(this, fragment, false, false, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
        // Registers the provisioning result observer that hides the progress and closes the setup dialog.
        observeProvisioning();
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onDeviceSelected(SetupFragment device) {
        showProgressDialog(false);
        // Kept so the result callback can close this dialog once provisioning succeeds.
        this.pendingDevice = device;
        ((PsWfProvisioningViewModel) this.viewModel.getValue()).startProvisioning();
    }

    @Override
    public final void retryProvisioning() {
        // The scan shown next starts provisioning again once a fence is picked (onDeviceSelected).
        // The result observer registered in onCreate stays armed, so none is added here.
    }

    @Override
    public final void showWifiList() {
        Objects.requireNonNull(WifiListFragment.Companion);
        WifiListFragment fragment = new WifiListFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void showSuccess() {
        Objects.requireNonNull(SuccessFragment.Companion);
        SuccessFragment fragment = new SuccessFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void closeScreen() {
        this.finish();
    }

    @Override
    public final void showScan() {
        Objects.requireNonNull(ScanFragment.Companion);
        ScanFragment fragment = new ScanFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void showSetup() {
        Objects.requireNonNull(SetupFragment.Companion);
        SetupFragment fragment = new SetupFragment();
        // Setup opens as a dialog over the current step instead of replacing the container; its
        // fence choice comes back through onDeviceSelected.
        showDialog(fragment);
    }

    @Override
    public final void showAbout() {
        Objects.requireNonNull(AboutFragment.Companion);
        AboutFragment fragment = new AboutFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void showError() {
        Objects.requireNonNull(ErrorFragment.Companion);
        ErrorFragment fragment = new ErrorFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void goBack() {
        this.onBackPressed();
    }

    @Override
    public final void showPassword() {
        Objects.requireNonNull(PasswordFragment.Companion);
        PasswordFragment fragment = new PasswordFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    @Override
    public final void showWelcome() {
        Objects.requireNonNull(WelcomeFragment.Companion);
        WelcomeFragment fragment = new WelcomeFragment();
        BaseMqttActivity.showFragment(this, fragment, true, true, net.rensatix.platform.R.id.wfOnboardingContainer, false, 16, (Object) null);
    }

    public final void observeProvisioning() {
        // On each result: hide progress, dismiss the pending dialog on success, then observe again.
        final class ProvisioningResultCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object result) {
                // The observed value must be a non-null Boolean; a null would throw on unboxing.
                boolean succeeded = (Boolean) result;
                ActWFOnboarding.this.hideProgress();
                BaseDialogFragment dialog = ActWFOnboarding.this.pendingDevice;
                if (dialog != null) {
                    // The dialog survives this check only when provisioning succeeded, it is
                    // showing and it is not yet dismissed; for example, a false result leaves the
                    // dialog open for another try.
                    if (!(succeeded && dialog.isShown() && !dialog.dismissed)) {
                        dialog = null;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                // Cleared in every case, so after a failure the next onDeviceSelected must store
                // the dialog again before its result arrives.
                ActWFOnboarding.this.pendingDevice = null;
                ActWFOnboarding.this.observeProvisioning();
                return Unit.INSTANCE;
            }

            public ProvisioningResultCallback() {
                super(1);
            }
        }
        Observers.observe(this, ((PsWfProvisioningViewModel) this.viewModel.getValue()).provisioningResult, false, new ProvisioningResultCallback());
    }
}
