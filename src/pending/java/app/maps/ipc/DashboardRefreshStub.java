/*
 * Binder stub for info-window close events that rewrites the pet markers in the dashboard UI
 * state. Code 1 reads a marker binder and passes it through BundleUtils.requireNonNull. It then
 * reaches PsLteHomeViewModel through the fragment of the LteHomeCallbacks listener and swaps in a
 * new markers list built from copies of every PetMapMarker. Other codes return false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.lte.fence.HomeMapViewState;
import app.lte.fence.HomeViewState;
import app.lte.fence.PetMapMarker;

import java.util.ArrayList;

import app.lte.dashboard2.LteHomeCallbacks;
import app.lte.dashboard2.LteHomeFragment;


import mapsinternal.BinderHelper;
import mapsinternal.ParcelUtils;
import mapsinternal.RemoteMarker;

import maps.InfoWindowCloseListenerStub;

import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

public abstract class DashboardRefreshStub extends RemoteStub {
    public DashboardRefreshStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(parcel);
            InfoWindowCloseListenerStub infoWindowCloseListenerStub = (InfoWindowCloseListenerStub) this;
            BundleUtils.requireNonNull(asInterface);
            LteHomeCallbacks lteHomeCallbacks = infoWindowCloseListenerStub.listener;
            // getClass makes a null listener throw before its fragment is read.
            lteHomeCallbacks.getClass();
            LteHomeFragment.Companion companion = LteHomeFragment.Companion;
            LteHomeFragment fragment = lteHomeCallbacks.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            PsLteHomeViewModel viewModel = fragment.getViewModel();
            MutableStateFlow state;
            Object current;
            HomeViewState homeViewState;
            HomeMapViewState mapState;
            ArrayList list;
            // Retry until the updated state is stored atomically
            do {
                // Everything is re-read on each pass. If another writer changes uiState in
                // between, compareAndSet fails and the list is rebuilt from the newer value
                // instead of overwriting it.
                state = viewModel.uiState;
                current = state.getValue();
                homeViewState = (HomeViewState) current;
                mapState = homeViewState.mapState;
                Iterable markers = (Iterable) mapState.markers;
                // Presizes the list from the collection size when markers is a Collection, else
                // from 10. The loop keeps the original order, so an empty markers list yields an
                // empty copy.
                list = new ArrayList<>(markers instanceof Collection ? ((Collection) markers).size() : 10);
                for (PetMapMarker marker : (Iterable<PetMapMarker>) markers) {
                    list.add(PetMapMarker.copy(marker, false, false, null, null, 6143));
                }
            } while (!state.compareAndSet(current,
                    HomeViewState.copy(homeViewState, null,
                    HomeMapViewState.copy(mapState, null, list, null, null, null, false, 0, 125), null, null, null,
                    null, null, null, 0.0F, 0.0F, false, 0, 8189)));
            // The reply carries only the no-exception header.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
