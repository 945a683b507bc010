/*
 * Bundles a kind code and two operands into one object usable as a Function0 or the app's
 * Supplier, and invoke or get2 runs the branch for that kind. Operand roles, and even their order,
 * change per kind: kind 12 takes the adapter first, while kinds 18 and 19 take the view holder
 * first. Branches act for their side effect and return Unit.INSTANCE, except kind 7, which returns
 * a door-info Single that does nothing until it is subscribed.
 */
package app.permission;

import androidx.recyclerview.widget.RecyclerView;

import app.collar.list.AlertAdapter;
import app.dialog.ActionDialog;
import app.dialog.ActionDialog2;
import app.dratavel.PetListElement;
import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncItemAdapter;
import app.fences.ui.PlacesAdapter;
import app.functional.Supplier;
import app.mqtt.NetworkAvailabilityCallback;
import app.mqtt.NetworkMonitor;
import gpsb.adapter.PetListAdapter;
import gpsb.adapter.PsGpsbPetCollarAdapterElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A no-argument action bound to two values; kind picks what it does with them: 2 unregisters a
 * network callback, 3 and 4 handle a dialog's close and button taps, 7 fetches a set-up door's product, 23 reports a dismissed
 * settings dialog, and 12, 13, 18, 19, 21 and 25 hand a tapped list row to its adapter's listener.
 */
public final class ActionLambda implements Function0, Supplier {
    /**
     * What each operand holds depends on kind, and nothing is cast until invoke, so a mismatched
     * operand fails only there with a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ((NetworkMonitor) first).connectivityManager.unregisterNetworkCallback((NetworkAvailabilityCallback) second);
                break;
            // Kind 3 dismisses the dialog before running the callback, while kind 4 runs the
            // callback first and dismisses afterwards, so kind 4's callback still sees the dialog
            // showing.
            case 3:
                ((ActionDialog) first).getDialog().dismiss();
                ((Function0<?>) second).invoke();
                break;
            case 4:
                ((Function0<?>) first).invoke();
                ((ActionDialog2) second).getDialog().dismiss();
                break;
            case 7:
                // The door set-up's product check (pollThingStatus): the product the backend made for this thing,
                // stored as the repository stores a fetched door, so the door's screens (the firmware check) see it.
                app.devices.DoorRepository doors = ((net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel) first).repository;
                // The Single is returned unsubscribed; mergeProduct runs only on success, with
                // null as its second argument, and errors pass through to the subscriber.
                return doors.apiService.getDoorInfo((String) second).doOnSuccess(found -> app.devices.DoorRepository.mergeProduct(doors, null, found.getData()));
            case 12: {
                SyncItemAdapter adapter = (SyncItemAdapter) first;
                // NO_POSITION comes back for a holder that is no longer bound, such as a row
                // removed before the next layout; the check keeps the lookup from using index -1.
                int position = ((RecyclerView.ViewHolder) second).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemAction((SavingFenceViewData) adapter.getCurrentList().get(position));
                }
                break;
            }
            // The adapter's listener is cast to DoorPowerLossFragment, so this kind works only for
            // an adapter whose listener is that fragment.
            case 13:
                // A power-loss behaviour row of DoorItemAdapter (kind 0) was tapped.
                ((app.prirobex.settings.DoorPowerLossFragment) ((app.activity.feed.DoorItemAdapter) first).listener)
                        .onFinalActSelected((net.rensatix.platform.data.models.prirobex.PsCSDFinalAct) second);
                break;
            case 18: {
                PetListAdapter adapter = (PetListAdapter) second;
                int position = ((RecyclerView.ViewHolder) first).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    PetListElement element = (PetListElement) adapter.getCurrentList().get(position);
                    // A row whose pet is null is ignored, so tapping it calls no listener.
                    if (element.getPet() != null) {
                        adapter.listener.onPetClicked(element.getPet());
                    }
                }
                break;
            }
            case 19: {
                PetListAdapter adapter = (PetListAdapter) second;
                int position = ((RecyclerView.ViewHolder) first).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    PsGpsbPetCollarAdapterElement element = (PsGpsbPetCollarAdapterElement) adapter.getCurrentList().get(position);
                    // A row with no collar acts as the add-pet entry and calls onAddPetClicked
                    // instead.
                    if (element.getCollar() != null) {
                        adapter.listener.onCollarClicked(element.getCollar());
                    } else {
                        adapter.listener.onAddPetClicked();
                    }
                }
                break;
            }
            // The listener is called as a one-argument function with second as it is; kind 25 does
            // the same for PlacesAdapter.
            case 21:
                ((Function1) ((AlertAdapter) first).listener).invoke(second);
                break;
            // Only first is used; its get2 result is dropped, so this kind returns Unit.
            case 23:
                ((Supplier) first).get2();
                break;
            case 25:
                ((Function1) ((PlacesAdapter) first).listener).invoke(second);
                break;
            default:
                throw new IllegalArgumentException("No action for kind " + kind);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object get2() {
        // Supplier calls take the same path as invoke, so kind 7 hands back its Single here too.
        return invoke();
    }
}
