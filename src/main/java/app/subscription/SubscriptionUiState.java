package app.subscription;

/** What the LTE subscription screen shows (LoadingState, LoadedState, ErrorState, ...). */
public interface SubscriptionUiState {
}
