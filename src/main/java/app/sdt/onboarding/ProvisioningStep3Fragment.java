package app.sdt.onboarding;

/** Injector of ButtonLayoutFragment: HiltPickerDialogFragment casts the fragment component to it during injection. */
public interface ProvisioningStep3Fragment {
}
