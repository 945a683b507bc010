package app.lte.fence;

/**
 * The load state of the LTE home screen: initial, loading, loaded or error. The constants name
 * the four states, so callers can write ScreenState.Loading.
 */
public interface ScreenState {
    InitialState Initial = InitialState.INSTANCE;

    LoadingState2 Loading = LoadingState2.INSTANCE;

    LoadedState Loaded = LoadedState.INSTANCE;

    ErrorState Error = ErrorState.INSTANCE;
}
