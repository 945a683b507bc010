/*
 * Consumer that writes collar updates into the home view model's state flows; the kind given at
 * construction picks one of two branches. Kind 0 takes a collar paired with its distance. It
 * either deselects the collar when charging has stopped or rebuilds collarState as LoadedCharging
 * or Loaded. Any other kind takes a bare collar and puts an EnableFenceConfirmationDialog into
 * productState, with a message chosen by collar type. The state writes use compareAndSet retry
 * loops, so when another writer changes the flow first, the value is rebuilt from the newer state.
 */
package app.lte.fence;

import checks.Checks;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import tuples.ValuePair;

public final class HomeCollarUpdater implements Consumer {
    /**
     * Selects the branch in accept: 0 for the collar-and-distance update, and any other value for
     * the fence confirmation dialog.
     */
    public final int kind;
    /**
     * When true, a freshly built Loaded state may carry GetDirections, and the confirmation dialog
     * receives true for its directions argument.
     */
    public final boolean directionsEnabled;
    public final PsLteHomeViewModel model;

    public HomeCollarUpdater(final PsLteHomeViewModel model, final boolean directionsEnabled, final int kind) {
        this.kind = kind;
        this.model = model;
        this.directionsEnabled = directionsEnabled;
    }

    @Override
    public final void accept(final Object lambdaArg) {
        switch (kind) {
            case 0:
                // The collar and its distance, as LoadStepMapper 1 pairs them (a kotlin.Pair).
                kotlin.Pair pair = (kotlin.Pair)lambdaArg;
                Checks.checkNotNullParameter(pair, "response");

                PsLteCollar collar = (PsLteCollar) pair.getFirst();
                PsLteHomeViewModel gs = model;
                LteDistanceAwayData distanceAway = (LteDistanceAwayData) pair.getSecond();
                MapAction getDirection = MapAction.GetDirections;
                // Null means no map action, so the directions action can appear only when it was
                // enabled at construction.
                MapAction directionAction = directionsEnabled ? getDirection : null;

                // A collar that is neither charging nor powered while the view still shows
                // LoadedCharging leaves that view through deselectCollar. In that case no new
                // collar state is built here.
                if (!collar.isBatteryChargingOrBeingPowered() && (gs.collarState.getValue() instanceof LoadedCharging)) {
                    gs.deselectCollar();
                } else {

                    MutableStateFlow state = gs.collarState;
                    
                    Object extracted = null;
                    Object previous = null;
                    boolean pendingLdm = gs.pendingLdmUpdate;

                    // Each pass reads the current state and builds its replacement. If
                    // compareAndSet fails because another writer changed the flow in between, the
                    // loop rebuilds from the fresh value.
                    do {
                        previous = state.getValue();

                        Object newOtaState2 = null;

                        boolean batteryChargingOrBeingPowered = collar.isBatteryChargingOrBeingPowered();

                        // A charging or powered collar always becomes a new LoadedCharging for
                        // this collar; both inner branches build the same value whatever state was
                        // current.
                        if (batteryChargingOrBeingPowered) {
                            MutableStateFlow chargingState = gs.collarState;
                            Object currentCharging = chargingState.getValue();

                            LoadedCharging loadedCharging3 = currentCharging instanceof LoadedCharging ? (LoadedCharging) currentCharging : null;

                            if (loadedCharging3 != null) {
                                LoadedCharging newLoadedState = new LoadedCharging(collar);
                                newOtaState2 = newLoadedState;
                            } else {
                                LoadedCharging charQ = new LoadedCharging(collar);
                                newOtaState2 = charQ;
                            }
                        } else {
                            // When a Loaded state already exists, buildHomeState derives the next
                            // state from it and the new distance, which keeps its other settings.
                            // Only when there is no Loaded state is a fresh one built below.
                            Object current = gs.collarState.getValue();
                            Loaded loaded = current instanceof Loaded ? (Loaded) current : null;
                            if (loaded != null) {
                                PsLteHomeViewModel ll = gs;
                                newOtaState2 = PsLteHomeViewModel.buildHomeState(ll, loaded, distanceAway);
                            } else {
                                MapAction action = directionAction;

                                // The directions action applies only when pendingLdmUpdate is set.
                                // The flag is read once before the loop, so a retry still sees
                                // the value that was set when the update arrived.
                                if (!pendingLdm) {
                                    action = null;
                                }

                                // The flag is cleared as soon as a fresh Loaded is built, so a
                                // later update without a new pending request gets no directions
                                // action.
                                gs.pendingLdmUpdate = false;

                                // The collar features and the lost dog mode, escape and BLE flags
                                // all come from this same collar, so the new Loaded matches the
                                // update that arrived.
                                CollarFeatures info = LteMapUtils.collarStatusOf(collar);

                                boolean shouldShowLDM = PsLteCollarKt.shouldEnableLostDogModeFeature(collar);
                                boolean shouldShowEscapedState = PsLteCollarKt.hasEscaped(collar);
                                boolean shouldShowBle = collar.getShouldShowBle();

                                Loaded newLoadedState2 = new Loaded(
                                        collar,
                                        info,
                                        action,
                                        shouldShowLDM,
                                        true,
                                        true,
                                        distanceAway,
                                        shouldShowEscapedState,
                                        shouldShowBle,
                                        0
                                );
                                newOtaState2 = newLoadedState2;
                            }
                        }
                        extracted = newOtaState2;

                    } while (!state.compareAndSet(previous, extracted));
                }
                break;
            default:
                PsLteCollar collar2 = (PsLteCollar) lambdaArg;
                Checks.checkNotNullParameter(collar2, "collar");

                // This branch writes productState, not collarState, and leaves the collar's own
                // state as it was.
                MutableStateFlow state3 = model.productState;

                 Object extracted2 = null;
                 Object previousState = null;

                do {
                    previousState = state3.getValue();

                    HomeViewState currentState = (HomeViewState) previousState;

                    int messageResId = 0;
                    // The message resource depends on the collar: one value when isLte1Collar and
                    // pairing instructions are both true, another for other collars where
                    // isLte1Collar is true, and a third for all the rest.
                    if (collar2.isLte1Collar() && collar2.shouldShowCollar2PairingInstructions()) {
                        messageResId = 2131953643;
                    } else if (collar2.isLte1Collar()) {
                        messageResId = 2131953642;
                    } else {
                        messageResId = 2131953644;
                    }

                    LoadedState screenState = LoadedState.INSTANCE;
                    // The previous direction is carried over unchanged into the new view state.
                    ActionState prevDirection = currentState.previousDirection;

                    PsWelraLix fence = collar2.getFence();
                    String displayNameStr = fence != null ? fence.getFriendlyName() : null;

                    // A missing fence or fence name falls back to the empty string, so the dialog
                    // receives a non-null fence name.
                    displayNameStr = displayNameStr != null ? displayNameStr : "";

                    PsModelPet pet = collar2.getPet();

                    PsModelPetProfile profile = pet != null ? pet.getProfile() : null;
                    String petName = profile != null ? profile.getName() : null;

                    // The pet name gets the same fallback: no pet, no profile or no name all give
                    // "".
                    petName = petName != null ? petName : "";

                    boolean directions = directionsEnabled;

                    // The new state is built from the value read in this pass, so a retry after a
                    // failed compareAndSet also rebuilds the dialog from the newer state.
                    extracted2 =
                            HomeViewState.copy(
                                    currentState,
                                    screenState,
                                    null,
                                    null,
                                    null,
                                    prevDirection,
                                    new EnableFenceConfirmationDialog(collar2, directions, displayNameStr, petName, messageResId),
                                    null,
                                    null,
                                    0.0f,
                                    0.0f,
                                    false,
                                    0,
                                    8142
                            );
                } while (!state3.compareAndSet(previousState, extracted2));
        }
    }
}
