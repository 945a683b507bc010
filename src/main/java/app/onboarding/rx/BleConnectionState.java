package app.onboarding.rx;

/**
 * What the litter box's product-name step does next: {@link SkipAction} (nothing yet),
 * {@link NavigateAction} (next or back) or {@link CancelAction}.
 */
public interface BleConnectionState {
}
