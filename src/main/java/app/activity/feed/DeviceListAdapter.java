/*
 * Turns a list of devices into RecyclerView rows in one of two modes. The constructor that is
 * called fixes the mode for the adapter's life: the PetListener constructor sets mode 0 and the
 * DeviceActionListener constructor sets mode 1. That mode, not the viewType RecyclerView passes
 * in, picks the holder type and the item casts. Both modes bind the same card layout: a label
 * built from the tail of the item's name, a tick image whose visibility and accessibility text
 * follow the selected flag, and a click handler on the card.
 */
package app.activity.feed;

import app.ui.binding.DashboardCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import devices.DeviceActionListener;
import devices.DeviceItem;
import fence.FenceDeviceViewHolder;

import strings.StringChecks;

import ui.snackbar.ClickHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List items;
  public final int suffixLength;
  /**
   * Typed Object because it holds either listener type. onCreateViewHolder casts it back by
   * viewType, and each constructor pairs its listener type with the matching viewType, so the cast
   * holds.
   */
  public final Object listener;
  // 0: Smart Door devices, 1: fence devices
  public final int viewType;

  /**
   * Mode 1 constructor. items and listener must be non-null or checkNotNullParameter throws, but
   * context is not checked. The list reference is stored as given, so later changes to it show up
   * in getItemCount and binding.
   */
  public DeviceListAdapter(Context context, ArrayList items, DeviceActionListener listener) {
    super();
    this.viewType = 1;
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.suffixLength = 3;
  }

  public DeviceListAdapter(Context context, ArrayList items, PetListener listener) {
    super();
    this.viewType = 0;
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.suffixLength = 3;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // This class does not override getItemViewType, so the viewType parameter is always
    // RecyclerView's default 0 and is ignored; the field picks the holder.
    switch (this.viewType) {
      case 0 -> {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        return new ActionViewHolder(DashboardCardBinding.inflateList(layoutInflater, parent),
            (PetListener) this.listener, this.suffixLength);
      }
      default -> {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        return new FenceDeviceViewHolder(DashboardCardBinding.inflateList(layoutInflater, parent),
            (DeviceActionListener) this.listener, this.suffixLength);
      }
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (this.viewType) {
      case 0 -> {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        Intrinsics.checkNotNullParameter(actionViewHolder, "holder");
        List list = this.items;
        // In mode 0 every element of items must be a BleDeviceModel, or this cast throws
        // ClassCastException.
        BleDeviceModel item = (BleDeviceModel) list.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        String s = item.bleDeviceName;
        // A null or blank name leaves the label empty; a blank name is turned into null so both
        // cases skip the formatting.
        String letters = "";
        if (s != null) {
          if (StringChecks.isBlank(s)) {
            s = null;
          }
          if (s != null) {
            // Keeps the last actionViewHolder.position characters, and Math.max clamps the start
            // at 0 so a shorter name is used whole. With a count of 3, "ABCDEF" gives "DEF" and
            // the label "Smart Door-LE DEF", while "AB" gives "Smart Door-LE AB".
            String string = s.substring(Math.max(0, s.length() - actionViewHolder.position));
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
            Object[] objArr = new Object[1];
            objArr[0] = string;
            letters = String.format("Smart Door-LE %s", Arrays.copyOf(objArr, objArr.length));
          }
        }
        DashboardCardBinding binding = actionViewHolder.binding;
        ((TextView) binding.textView).setText(letters);
        View ivCellDeviceTick = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(ivCellDeviceTick, "ivCellDeviceTick");
        boolean bool = item.selected;
        ViewExtensionsKt.animateVisibility$default(ivCellDeviceTick, bool, bool, 4, false, 0L, 0.0F, 56);
        boolean bool2 = item.selected;
        // The else-if is always true when reached, so exactly one of the two resource strings
        // becomes the tick's content description.
        if (bool2) {
          ivCellDeviceTick.setContentDescription(binding.getMaterialCardView().getContext().getString(2131952538));
        } else if (!bool2) {
          ivCellDeviceTick.setContentDescription(binding.getMaterialCardView().getContext().getString(2131952556));
        }
        // A new ClickHandler is attached on every bind with this holder and the item now bound, so
        // a recycled card does not act on its previous item.
        binding.getMaterialCardView().setOnClickListener(new ClickHandler(4, actionViewHolder, item));
      }
      default -> {
        FenceDeviceViewHolder deviceViewHolder = (FenceDeviceViewHolder) holder;
        Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
        List list = this.items;
        DeviceItem item = (DeviceItem) list.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        String deviceName = item.getName();
        String finalString = "";
        if (deviceName != null) {
          if (StringChecks.isBlank(deviceName)) {
            deviceName = null;
          }
          if (deviceName != null) {
            // Same tail-and-clamp rule as mode 0, but it uses the holder's suffixLength. With 3,
            // "FENCE123456" yields "456" and the label "GPSB-Fence-LE-456".
            String substring = deviceName.substring(Math.max(0, deviceName.length() - deviceViewHolder.suffixLength));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            finalString = String.format("GPSB-Fence-LE-%s", Arrays.copyOf(new Object[]{substring}, 1));
          }
        }
        DashboardCardBinding binding = deviceViewHolder.binding;
        ((TextView) binding.textView).setText(finalString);
        View ivCellDeviceTick = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(ivCellDeviceTick, "ivCellDeviceTick");
        boolean bool = item.isSelected();
        ViewExtensionsKt.animateVisibility$default(ivCellDeviceTick, bool, bool, 4, false, 0L, 0.0F, 56);
        boolean bool2 = item.isSelected();
        if (bool2) {
          ivCellDeviceTick.setContentDescription(binding.getMaterialCardView().getContext().getString(2131952538));
        } else if (!bool2) {
          ivCellDeviceTick.setContentDescription(binding.getMaterialCardView().getContext().getString(2131952556));
        }
        binding.getMaterialCardView().setOnClickListener(new ClickHandler(9, deviceViewHolder, item));
      }
    }
  }

  @Override
  public final int getItemCount() {
    switch (this.viewType) {
      case 0 -> {
        return this.items.size();
      }
      default -> {
        return this.items.size();
      }
    }
  }
}
