/*
 * Shows one row per PsWifiNetwork in a RecyclerView, each with the network name, a tick when the
 * network is selected, a lock when it is secured and a signal icon picked from the RSSI value.
 * Every view type gets the same layout, inflated with the adapter's own context, and each holder
 * receives that context and the selection listener. Tapping a row's card runs a ClickHandler built
 * from the holder and its network.
 */
package app.ui.adapters2;

import app.ui.binding.CardImagesBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.snackbar.ClickHandler;

import app.util3.ViewExtensionsKt;

import app.ui.common.ItemDiffCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.rensatix.platform.data.models.wifi.PsWifiNetwork;

/**
 * Each list item corresponds to a network
 */

public final class WifiListAdapter extends ListAdapter {

  public final Context context;
  public final WifiSelectionListener listener;

  public WifiListAdapter(Context context, WifiSelectionListener listener) {
    super(new ItemDiffCallback());
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final long getItemId(int position) {
    // The id hashes the name followed by the secured flag as text, so a network named Home with
    // the flag true gives "Hometrue".hashCode().
    PsWifiNetwork network = (PsWifiNetwork) getItem(position);

    String hashData = String.format(
      "%s%s", Arrays.copyOf(new Object[] {
        network.getWifiName(),
        String.valueOf(network.isSecured())
      }, 2)
    );
    return hashData.hashCode();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WifiViewHolder holder2 = (WifiViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder2, "holder");
    PsWifiNetwork wifiNetwork = (PsWifiNetwork) getItem(position);
    Intrinsics.checkNotNull(wifiNetwork);
    CardImagesBinding binding = holder2.binding;
    binding.textView.setText("");

    // Only rows after the first have their divider shown here; the first row keeps whatever
    // visibility the layout gives it.
    if (position != 0) {
      LinearLayout ivCellDeviceDivider = binding.layout;
      Intrinsics.checkNotNullExpressionValue(ivCellDeviceDivider, "ivCellDeviceDivider");
      ViewExtensionsKt.show(ivCellDeviceDivider);
    }

    View ivCellDeviceTick = binding.imageOne;
    Intrinsics.checkNotNullExpressionValue(ivCellDeviceTick, "ivCellDeviceTick");
    boolean isSelected = wifiNetwork.getWifiIsSelected();
    ViewExtensionsKt.toggleVisibility(ivCellDeviceTick, isSelected, isSelected, 4, false, 0L, 0.0f, 56);
    boolean selected = wifiNetwork.getWifiIsSelected();
    Context context = holder2.context;
    if (selected) {
      ivCellDeviceTick.setContentDescription(context.getString(R.string.accessibility_wifi_selected));
    } else if (!selected) {
      ivCellDeviceTick.setContentDescription(context.getString(R.string.wifi_network));
    }

    View secure = binding.imageTwo;
    Intrinsics.checkNotNullExpressionValue(secure, "ivCellWifiLocked");
    // Any positive getWifiIsSecured value counts as secured.
    boolean isWifiSecured = (wifiNetwork.getWifiIsSecured() > 0);
    ViewExtensionsKt.toggleVisibility(secure, isWifiSecured, isWifiSecured, 4, false, 0L, 0.0f, 56);
    int wifiIsSecured = wifiNetwork.getWifiIsSecured();
    if (wifiIsSecured > 0) {
      // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so screen readers skip the lock
      // icon on open networks.
      secure.setImportantForAccessibility(1);
      secure.setContentDescription(context.getString(R.string.accessibility_wifi_secured));
    } else {
      secure.setImportantForAccessibility(2);
    }

    int rssiStrength = wifiNetwork.getWifiRssi();
    int signalStrength ;
    int iconRes;
    ImageView wifiSignal = binding.imageThree;

    // Below -100 the signal counts as weak, from -100 to -71 as good, and -70 or stronger as
    // strong; for example -85 picks the good description with the on icon, and -70 the strong one.
    if (rssiStrength < -100) {
      signalStrength = R.string.accessibility_wifi_weak_signal;
      iconRes = R.drawable.wifi_signal_off;

    } else if (rssiStrength < -70) {
      signalStrength = R.string.accessibility_wifi_good_signal;
      iconRes = R.drawable.wifi_signal_on;

    } else {
      signalStrength = R.string.accessibility_wifi_strong_signal;
      iconRes = R.drawable.wifi_signal_ok;
    }

    wifiSignal.setImageResource(iconRes);
    wifiSignal.setContentDescription(context.getString(signalStrength));

    TextView networkName = binding.textView;
    networkName.setText(wifiNetwork.getWifiName());

    View cardView = binding.cardView;
    ClickHandler clickHandler = new ClickHandler(14, holder2, wifiNetwork);
    cardView.setOnClickListener(clickHandler);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates with the adapter's context rather than the parent's, and viewType is ignored
    // because every row uses the same card layout.
    LayoutInflater inflater = LayoutInflater.from(this.context);
    CardImagesBinding binding = CardImagesBinding.inflate(inflater, parent);
    WifiViewHolder holder = new WifiViewHolder(this.context, binding, this.listener);
    return holder;
  }
}
