/*
 * Holds the app-wide component and the activity component that one fragment's component was built
 * from, and implements the fragments' injector interfaces on top of them. createScopedFactory
 * finds a fragment's component through GeneratedComponentManager. It then lets that fragment's
 * activity component produce the view-model factory, so a fragment resolves view models the same
 * way its activity does.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ble.debug.BleDebugLogsFragmentInjector;
import app.hilt.GeneratedComponentManager;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The component of one fragment; the fragments' inject steps read singletonComponent. */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, BleDebugLogsFragmentInjector,
        app.sdt.settings.HiltComponentHolder, app.sdt.settings.HiltListComponent,
        app.sdt.settings.HiltScreenComponent, app.sdt.onboarding.ConnectCollarInjector, app.sdt.onboarding.CollarIntroCompanion,
        app.settings.ui.GeneratedFragmentComponent, app.fragment.base.HiltComponentPetDetailActivity,
        app.lte.dashboard2.LteSwitchFenceFragmentInjector, app.authentication.AuthCodeFragment_GeneratedInjector,
        app.authentication.AuthNotificationsFragment_GeneratedInjector, app.settings.ui.DialogEntryPoint,
        app.meldarel.KeyNotFoundFragmentInjector, app.prisano.ui.AppContextHolder,
        app.settings.ui.BottomSheetEntryPoint, app.settings.ui.PreferenceEntryPoint,
        app.pets.settings.PetCollarDetailsInjector, app.onboarding.steps.OnboardingFragmentComponent,
        belnelix.settings.SettingsEntryPoint, app.binding.FragmentEntryPoint,
        app.ui.lte.LteCollarsFragment_GeneratedInjector, app.ui.lte.LteCollarDetailsFragment_GeneratedInjector,
        app.zallelia.onboarding.ConnectErrorState, app.zallelia.onboarding.ErrorState,
        app.zallelia.onboarding.UpdateAvailableComponent, app.zallelia.onboarding.WifiPasswordComponent,
        app.zallelia.ChangeCorrectionFragmentInjector, app.zallelia.ChangeCorrectionFragment2Injector,
        app.zallelia.UpdatingSettingsFragmentInjector, app.zallelia.addpet.CollarFoundFragmentInjector,
        app.zallelia.addpet.PetModelFragmentInjector, app.zallelia.velnonix.PermissionOwner,
        app.zallelia.settings2.ActPetEditCompanion,
        app.prirobex.customise.TimezoneSetupInjector, app.prirobex.customise.AssignPetInjector,
        app.prirobex.customise.ExistingKeyFoundInjector, app.prirobex.customise.DeviceNameInjector,
        app.sdt.onboarding.ClickListener, app.sdt.onboarding.ObserverLambda, app.sdt.onboarding.ProvisioningStep3Fragment,
        app.sdt.onboarding.DashboardFragment, app.sdt.onboarding.PickerMarker {
    // Shared with the activity component and every other component built from the same app-wide
    // component.
    public final AppComponentImpl singletonComponent;
    // The parent this fragment's component reaches its view-model factory through.
    public final ActivityComponent activityComponent;

    // Both parents are stored as given and are never replaced afterwards.
    public FragmentComponentImpl(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** The view-model factory of a Hilt fragment: its activity's, falling back to delegate. */
    public static ViewModelProvider.Factory createScopedFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // The fragment must implement GeneratedComponentManager, and its component must be a
        // FragmentComponentImpl; otherwise either cast throws ClassCastException.
        FragmentComponentImpl component = (FragmentComponentImpl) ((GeneratedComponentManager) fragment).generatedComponent();
        // The delegate is handed to the activity component, which decides when it is used.
        return component.activityComponent.viewModelFactory(delegate);
    }
}
