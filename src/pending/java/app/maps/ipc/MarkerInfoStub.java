/*
 * Binder stub for the info-window adapter, backed by PetInfoWindowAdapter. Code 1 finds the
 * PetMapMarker whose id equals the marker's String tag and fills the adapter's
 * ItemPetDetailsBinding with a tinted icon, title, subtitle and details. It returns the root view
 * in a WrappedObject. Code 2 replies with a WrappedObject around null. Any throwable is rethrown
 * unchanged through rethrow.
 */
package app.maps.ipc;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import binderbase.RemoteStub;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;


import dynamicwrap.WrappedObject;

import java.util.NoSuchElementException;

import app.lte.fence.PetMapMarker;

import java.util.Iterator;

import kotlin.Unit;

import mapsinternal.BinderHelper;
import mapsinternal.ParcelUtils;
import mapsinternal.RemoteMarker;

import maps.InfoWindowAdapterStub;

import mapsmodel.MarkerWrapper;

import net.rensatix.platform.views.lte.dashboard.map.PetInfoWindowAdapter;


import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import app.ui.binding.ItemPetDetailsBinding;


public abstract class MarkerInfoStub extends RemoteStub {
    public MarkerInfoStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        try {
            Object result = null;
            // Code 2 runs in the first branch and code 1 in the else branch; other codes return
            // false without reading.
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                InfoWindowAdapterStub infoWindowAdapterStub = (InfoWindowAdapterStub) this;
                // Code 2 still reads the marker, passes it through BundleUtils.requireNonNull and
                // dereferences the adapter before replying, so a null adapter throws.
                BundleUtils.requireNonNull(asInterface);
                infoWindowAdapterStub.adapter.getClass();
                WrappedObject wrapper = new WrappedObject(null);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, wrapper);
            } else {
                RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                InfoWindowAdapterStub infoWindowAdapterStub = (InfoWindowAdapterStub) this;
                MarkerWrapper marker = new MarkerWrapper(asInterface);
                PetInfoWindowAdapter adapter = infoWindowAdapterStub.adapter;
                adapter.getClass();
                // With no tag, result stays null, so the reply wraps null and the binding is left
                // untouched.
                if (marker.getTag() != null) {
                    Object tag = marker.getTag();
                    String markerId;
                    // A tag of any other type gives a null markerId. The binding is then not
                    // updated, but its root view is still returned.
                    if (tag instanceof String) {
                        markerId = (String) tag;
                    } else {
                        markerId = null;
                    }
                    ItemPetDetailsBinding binding = adapter.binding;
                    if (markerId != null) {
                        // Linear scan for the first marker whose id equals markerId; running off
                        // the end sets candidate to null.
                        Iterator iterator = ((Iterable) adapter.markers).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((PetMapMarker) candidate).id, markerId));
                        PetMapMarker petMarker = (PetMapMarker) candidate;
                        // A tag id missing from adapter.markers throws NoSuchElementException,
                        // which leaves through the catch and rethrow instead of producing a reply.
                        if (petMarker == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        // Active markers take the first colour resource and inactive ones the
                        // second; the resolved colour tints both the icon and the title text.
                        int color = ResourcesCompat.getColor(binding.getRoot().getResources(), petMarker.active ? 2131099779 : 2131099752, null);
                        View titleView = binding.titleView;
                        Number iconRes = petMarker.iconRes;
                        Drawable drawable;
                        // A missing icon resource, or one that resolves to no drawable, leaves
                        // drawable null, which clears the title's start drawable.
                        if (iconRes != null) {
                            int intValue = iconRes.intValue();
                            Drawable icon = ResourcesCompat.getDrawable(((TextView) titleView).getResources(), intValue, null);
                            if (icon != null) {
                                drawable = DrawableCompat.wrap(icon);
                                Intrinsics.checkNotNullExpressionValue(drawable, "wrap(...)");
                                DrawableCompat.setTint(drawable, color);
                                // SRC_IN paints the colour only where the icon has pixels, so its
                                // shape is kept.
                                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
                            } else {
                                drawable = null;
                            }
                        } else {
                            drawable = null;
                        }
                        TextView titleText = (TextView) titleView;
                        titleText.setTextColor(color);
                        titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        titleText.setText(petMarker.title);
                        String subtitle = petMarker.subtitle;
                        View subtitleView = binding.subtitleView;
                        // result stays null here when there is no subtitle to show
                        if (subtitle != null) {
                            TextView subtitleText = (TextView) subtitleView;
                            subtitleText.setText(subtitle);
                            subtitleText.setVisibility(View.VISIBLE);
                            result = Unit.INSTANCE;
                        }
                        // The view is cleared and set GONE so that it takes no space.
                        if (result == null) {
                            TextView subtitleText = (TextView) subtitleView;
                            subtitleText.setText("");
                            subtitleText.setVisibility(View.GONE);
                        }
                        ((TextView) subtitleView).setText(subtitle);
                        ((TextView) binding.detailsView).setText(petMarker.details);
                    }
                    // Replaces the subtitle flag with the root view, which becomes the reply
                    // whenever the tag is non-null.
                    result = binding.getRoot();
                }
                WrappedObject wrapper = new WrappedObject(result);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, wrapper);
            }
            return true;
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw statement is never reached; it only
            // lets the catch block end without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, propagates as
     * is without a throws clause or a wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
