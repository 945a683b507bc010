/*
 * Backs one RecyclerView with either a list of Wi-Fi networks or a list of time-zone strings,
 * fixed by which constructor runs and recorded in mode. Every adapter callback switches on mode.
 * onCreateViewHolder builds a WifiNetworkHolder or a TimeZoneHolder, and onBindViewHolder casts
 * the holder back to that same type before filling it from items. Row clicks are forwarded through
 * ItemClickAction or DashboardAction, which receive this adapter with the bound network or
 * position. callback holds the function supplied by the creator.
 */
package app.ui.adapters;

import app.activity.feed.DashboardAction;

import kotlin.jvm.functions.Function1;

import actions.ItemClickAction;

import app.ui.binding.CellTextBinding;
import app.ui.binding.MultiLayoutBinding2;

import app.selretra.onboarding.WifiListCallback;

import kotlin.jvm.internal.Intrinsics;

import app.util3.PlatformUtils;
import app.util3.ViewExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork;

public final class MultiTypeListAdapter extends RecyclerView.Adapter {
    public final Function1 callback;
    public final Context context;
    public final List items;
    // 0 lists Wi-Fi networks, 1 lists time zones
    public final int mode;

    /**
     * Wi-Fi mode: the list is checked non-null and kept by reference, not copied.
     */
    public MultiTypeListAdapter(ArrayList arrayList, Context context, WifiListCallback wifiListCallback) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(arrayList, "wifiList");
        this.items = arrayList;
        this.context = context;
        this.callback = wifiListCallback;
    }

    /**
     * Time-zone mode takes its arguments in a different order, which is what lets the two
     * constructors coexist.
     */
    public MultiTypeListAdapter(Context context, ArrayList arrayList, Function1 function1) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(arrayList, "timeZoneList");
        this.context = context;
        this.items = arrayList;
        this.callback = function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes count the same list, so the size of items is the row count either way.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int i) {
        switch (this.mode) {
            case 0:
                // The cast relies on onCreateViewHolder having used the same mode; a holder of the
                // other type would throw ClassCastException.
                WifiNetworkHolder wifiNetworkHolder = (WifiNetworkHolder) _holder;
                Intrinsics.checkNotNullParameter(wifiNetworkHolder, "holder");
                PsModelWifiNetwork psModelWifiNetwork = (PsModelWifiNetwork) this.items.get(i);
                // The divider fades in only on the first row and fades out to gone on every other
                // row.
                if (i != 0) {
                    ViewExtensionsKt.fadeOutGone(wifiNetworkHolder.divider);
                } else {
                    ViewExtensionsKt.fadeIn(wifiNetworkHolder.divider);
                }
                // The tick and its accessibility text follow the selected flag. An unselected row
                // fades the tick out with the invisible variant, not the gone variant used for the
                // divider.
                if (psModelWifiNetwork.getWifiIsSelected()) {
                    View view = wifiNetworkHolder.tick;
                    ViewExtensionsKt.fadeIn(view);
                    view.setContentDescription(this.context.getString(2131952538));
                } else {
                    View view2 = wifiNetworkHolder.tick;
                    ViewExtensionsKt.fadeOutInvisible(view2);
                    view2.setContentDescription(this.context.getString(2131952556));
                }
                String wifiName = psModelWifiNetwork.getWifiName();
                TextView textView = wifiNetworkHolder.name;
                textView.setText(wifiName);
                // The lock icon shows only when the secured value is above zero; zero or a
                // negative value hides it.
                if (psModelWifiNetwork.getWifiIsSecured() <= 0) {
                    ViewExtensionsKt.fadeOutInvisible(wifiNetworkHolder.lockIcon);
                } else {
                    ViewExtensionsKt.fadeIn(wifiNetworkHolder.lockIcon);
                }
                // Signal strength falls into three bands. Below -60 picks the first icon, -60 to
                // -52 the second, and -51 or higher the third. For example, -55 fails the first
                // test and passes the second.
                if (psModelWifiNetwork.getWifiRssi() < -60) {
                    wifiNetworkHolder.signalIcon.setImageResource(2131231255);
                    ImageView imageView = wifiNetworkHolder.signalIcon;
                    imageView.setContentDescription(this.context.getString(2131952563));
                } else if (psModelWifiNetwork.getWifiRssi() < -51) {
                    wifiNetworkHolder.signalIcon.setImageResource(2131231258);
                    ImageView imageView2 = wifiNetworkHolder.signalIcon;
                    imageView2.setContentDescription(this.context.getString(2131952562));
                } else {
                    wifiNetworkHolder.signalIcon.setImageResource(2131231256);
                    ImageView imageView3 = wifiNetworkHolder.signalIcon;
                    imageView3.setContentDescription(this.context.getString(2131952560));
                }
                // A fresh click action is attached on each bind, so a recycled row carries the
                // network it currently shows.
                ViewExtensionsKt.setClickListener(wifiNetworkHolder.container, new ItemClickAction(wifiNetworkHolder, this, psModelWifiNetwork, 11));
                return;
            default:
                TimeZoneHolder timeZoneHolder = (TimeZoneHolder) _holder;
                Intrinsics.checkNotNullParameter(timeZoneHolder, "holder");
                // items hold the raw zone strings, and only the displayed text is formatted.
                String str = PlatformUtils.formatTimeZoneName((String) this.items.get(i));
                TextView textView2 = timeZoneHolder.timeZone;
                textView2.setText(str);
                MaterialCardView materialCardView = timeZoneHolder.card;
                // The card's content description copies the formatted text, so accessibility
                // services read the same name that is shown.
                materialCardView.setContentDescription(textView2.getText());
                // The action receives the position i as bound, not the zone string itself.
                ViewExtensionsKt.setClickListener(materialCardView, new DashboardAction(this, i, 4));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored; mode alone picks the layout and holder, which the casts in
        // onBindViewHolder depend on.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(this.context);
                return new WifiNetworkHolder(MultiLayoutBinding2.inflate(from, viewGroup));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(this.context);
                return new TimeZoneHolder(CellTextBinding.inflate(from2, viewGroup));
        }
    }
}
