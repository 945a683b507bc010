/*
 * Consumer for the home view model in which the kind picks the reaction. Kind 1 takes a pair of
 * cradle and collar lists and posts collarUndockedEvent when a collar with failed firmware sits in
 * no cradle. Kinds 0, 2 and any other value pass a Throwable to handleError. That method puts an
 * error state into productState for kind 0 and other kinds, or into collarState for kind 2,
 * through compareAndSet retry loops.
 */
package app.lte.fence;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import checks.Checks;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollar;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteFirmwareData;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import tuples.ValuePair;

public final class HomeEventHandler implements Consumer {
    public final int kind;
    public final PsLteHomeViewModel model;

    public HomeEventHandler(final PsLteHomeViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void accept(final Object lambdaArg) {
        switch (kind) {
            case 0:
                handleError((Throwable)lambdaArg);
                break;
            case 1:
                // The pair holds cradles first and collars second, the order in which
                // ListPairCombiner builds it.
                ValuePair pair = (ValuePair)lambdaArg;
                Checks.checkNotNullParameter(pair, "it");
                List collars = (List) pair.second;
                List cradles = (List) pair.first;

                Iterable collarItems = collars;

                PsLteHomeViewModel viewModel = model;
                viewModel.getClass();
                boolean invalid = false;

                // An empty collar list skips the scan entirely; an iterable that is not a
                // Collection is always scanned.
                if (!(collarItems instanceof Collection) || !((Collection) collarItems).isEmpty()) {

                    // A collar with failed firmware that sits in no cradle triggers the event
                    loop1: for (Iterator collarIterator = collarItems.iterator(); collarIterator.hasNext(); ) {
                        Object nextCollar = collarIterator.next();
                        PsLteCollar collar = (PsLteCollar) nextCollar;

                        PsLteFirmwareData firmware = collar.getFirmware();

                        // A collar without firmware data counts as not failed and is passed over.
                        boolean failed = firmware != null ? PsLteCollarKt.isFailed(firmware) : false;

                        if (failed) {
                            boolean docked = false;

                            Iterable cradleItems = cradles;
                            if (!(cradleItems instanceof Collection) || !((Collection) cradleItems).isEmpty()) {
                                for (Iterator cradleIterator = cradleItems.iterator(); cradleIterator.hasNext(); ) {
                                    Object nextCradle = cradleIterator.next();
                                    PsLteCradle cradle = (PsLteCradle) nextCradle;

                                    PsLteConnectedCollar connectedCollar = cradle.getConnectedCollar();
                                    // Collars are matched to cradles by thing name; a cradle with
                                    // no connected collar contributes null to the comparison.
                                    boolean sameCollar = Checks.areEqual(connectedCollar != null ? connectedCollar.getThingName() : null, collar.getThingName());

                                    if (sameCollar) {
                                        docked = true;
                                        break;
                                    }
                                }
                            }
                            // A failed collar found in some cradle is skipped, and the scan moves
                            // on to the next collar.
                            invalid = docked;

                            if (invalid) {
                                continue;
                            }

                            // The event is posted once, for the first failed collar that is in no
                            // cradle, and the scan then stops. For example, with collar A failed
                            // and docked and collar B failed and in no cradle, one event is
                            // posted, on reaching B.
                            PsLteHomeViewModel owner = model;
                            owner.collarUndockedEvent.postValue(Boolean.TRUE);
                            break loop1;
                        }
                    }
                    // Both branches of case 1 end in a break, so case 1 never falls through into
                    // case 2.
                    break;

                } else {
                    break;
                }
            case 2:
                handleError((Throwable)lambdaArg);
                break;
            default:
                handleError((Throwable)lambdaArg);
        }
    }

    /**
     * Applies the error reaction that matches this handler's kind; accept calls it for every kind
     * except 1.
     */
    public final void handleError(final Throwable lambdaArg) {
        switch (kind) {
            case 0: {
                Throwable it = lambdaArg;
                Checks.checkNotNullParameter(it, "it");
                PsLteHomeViewModel gs = model;

                 boolean west;

                // The map's ready-to-render flag is read once from productStateLiveData, before
                // the loop; it is false when no LoadedMapState is shown.
                HomeViewState currentViewState = (HomeViewState) gs.productStateLiveData.getValue();
                HomeMapViewState gs2 = currentViewState != null ? currentViewState.mapState : null;

                MapState dim = gs2 != null ? gs2.mapScreenState : null;

                LoadedMapState singapore = dim instanceof LoadedMapState ? (LoadedMapState) dim : null;
                if (singapore != null) {
                    west = singapore.isMapReadyForRender;
                } else {
                    west = false;
                }

                MutableStateFlow state;
                Object current;
                HomeMapViewState plywood;
                // Each pass rebuilds the map state from the latest productState and swaps in
                // ErrorState together with it; a failed compareAndSet repeats both steps.
                do {
                    state = gs.productState;
                    current = state.getValue();
                    plywood = HomeMapViewState.copy(((HomeViewState) state.getValue()).mapState,
                            new LoadedMapState(west), null, null, null, null, false, 0, 126);
                } while (!state.compareAndSet(current,
                        HomeViewState.copy((HomeViewState) current,
                                ErrorState.INSTANCE,
                                plywood,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0.0F,
                                0.0F,
                                false,
                                0,
                                8188)));
                break;
            }
            case 2: {
                Throwable it2 = lambdaArg;
                Checks.checkNotNullParameter(it2, "it");
                PsLteHomeViewModel gs3 = model;

                // Kind 2 replaces collarState with the Error singleton, whatever value it held
                // before.
                MutableStateFlow state = gs3.collarState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, app.lte.fence.Error.INSTANCE));
                break;
            }
            default: {
                Throwable it3 = lambdaArg;
                Checks.checkNotNullParameter(it3, "it");
                PsLteHomeViewModel gs4 = model;

                // Other kinds set ErrorState on productState and pass null where kind 0 passes a
                // rebuilt map state.
                MutableStateFlow state = gs4.productState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        HomeViewState.copy((HomeViewState) current,
                                ErrorState.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0.0F,
                                0.0F,
                                false,
                                0,
                                8190)));
                break;
            }
        }
    }
}
