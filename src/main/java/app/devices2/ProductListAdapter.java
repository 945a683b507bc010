/*
 * RecyclerView list adapter that shows product summaries as cards. ItemDiffCallback diffs the
 * submitted ProductSummaryViewData lists. onCreateViewHolder inflates a card and wraps its views
 * in a ProductViewHolder2. onBindViewHolder resets the holder, then fills the image, the label and
 * an optional connection status, and attaches a click action built from this adapter and the
 * product summary. getItemId derives an id from the summary's identifying text.
 */
package app.devices2;

import app.ui.binding.ItemPetDetailsBinding;

import app.ui.lte.DispatchLambda;

import app.dashboard2.ProductSummaryViewData;

import kotlin.jvm.internal.Intrinsics;

import app.product.click.ProductClickHandler;

import app.ui.common.ItemDiffCallback;

import app.binding.ActivityHolder;



import app.util3.ViewExtensions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;
import java.util.Iterator;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;

public final class ProductListAdapter extends ListAdapter {
    /**
     * Not read directly in this class; the click action built in onBindViewHolder receives the
     * adapter itself.
     */
    public final ProductClickHandler onItemClickListener;
    /**
     * May be null, because unlike the click handler it is not null-checked.
     */
    public final ActivityHolder activityHolder;

    public ProductListAdapter(ProductClickHandler onItemClickListener, ActivityHolder activityHolder) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.activityHolder = activityHolder;
    }

    @Override
    public final long getItemId(int position) {
        ProductSummaryViewData item = (ProductSummaryViewData) getItem(position);
        PsProductSummary productSummary = item.productSummary;
        // The id is the String hash of productId, friendlyName, productType and, only when
        // showStatus is set, connectionStatus, joined by dashes and widened to long. Example: with
        // showStatus false, a change in connection status keeps the same id, because that part
        // formats as an empty string.
        return String.format("%s-%s-%s-%s", Arrays.copyOf(new Object[]{productSummary.getProductId(), productSummary.getFriendlyName(), productSummary.getProductType(), item.showStatus ? productSummary.getConnectionStatus() : ""}, 4)).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder2 productViewHolder = (ProductViewHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        ProductSummaryViewData item = (ProductSummaryViewData) getItem(i);
        PsProductSummary productSummary = item.productSummary;
        TextView statusView = productViewHolder.statusView;
        // Holders are recycled, so the drawable, texts and status visibility are reset first; a
        // row whose status stays hidden then shows nothing left over from a previous item.
        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231245, 0, 0, 0);
        TextView nameView = productViewHolder.nameView;
        nameView.setText("");
        statusView.setText("");
        ViewExtensions.fadeOutWithOptions(statusView, false, 0, 6);
        String productIdentifier = productSummary.getProductType().getProductIdentifier();
        // Resolve the product type by its identifier, falling back to UNKNOWN
        Iterator it = PsProductType.getEntries().iterator();
        // The scan takes the first entry whose identifier matches.
        PsProductType psProductType = null;
        while (it.hasNext()) {
            PsProductType psProductType2 = (PsProductType) it.next();
            if (Intrinsics.areEqual(psProductType2.getProductIdentifier(), productIdentifier)) {
                psProductType = psProductType2;
                break;
            }
        }
        if (psProductType == null) {
            psProductType = PsProductType.UNKNOWN;
        }
        ImageView imageView = productViewHolder.imageView;
        Context context = imageView.getContext();
        // Several product types share a drawable. UNKNOWN clears the image so that a recycled
        // holder does not keep the previous product's picture.
        switch (psProductType) {
            case BELNELIX:
            case TORSAVO:
                imageView.setImageResource(2131231207);
                break;
            case FENBENO:
                imageView.setImageResource(2131231208);
                break;
            case SELRETRA:
            case PELVETEC:
                imageView.setImageResource(2131231210);
                break;
            case PRISANO:
                imageView.setImageResource(2131231209);
                break;
            case GPSBASIC:
                imageView.setImageResource(2131231206);
                break;
            case GPSLTE:
            case GPSLTE_COLLAR:
            case GPSLTE_2_COLLAR:
            case GPSLTE_2_BASE:
                imageView.setImageResource(2131231208);
                break;
            case UNKNOWN:
                imageView.setImageDrawable(null);
                nameView.setText(context.getString(2131953760));
                break;
            default:
                break;
        }
        nameView.setText(item.label);
        String connectionStatus = productSummary.getConnectionStatus();
        // A null status skips this whole block, so the status view stays empty and faded out from
        // the reset above.
        if (connectionStatus != null) {
            // The status is shown only when enabled for this item and not empty
            if (!item.showStatus || connectionStatus.length() <= 0) {
                connectionStatus = null;
            }
            if (connectionStatus != null) {
                // Known status strings choose between two drawables and their own texts. Any other
                // non-empty string gets a third drawable and the same fallback string resource
                // that UNKNOWN products use.
                switch (connectionStatus) {
                    case "CONNECTED":
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231244, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131952406));
                        break;
                    case "ONLINE":
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231244, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131952409));
                        break;
                    case "OFFLINE":
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231245, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131952408));
                        break;
                    case "NOT_CONNECTED":
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231245, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131952407));
                        break;
                    case "PENDING":
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231245, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131954284));
                        break;
                    default:
                        statusView.setCompoundDrawablesWithIntrinsicBounds(2131231246, 0, 0, 0);
                        statusView.setText(statusView.getContext().getString(2131953760));
                        break;
                }
                // The status fades in only after its text and drawable have been chosen.
                ViewExtensions.fadeInWithDefaults(statusView, false, false, 3);
            }
        }
        // The action is built on every bind so that a click carries the summary currently shown in
        // this holder.
        DispatchLambda clickAction = new DispatchLambda(12, this, productSummary);
        uiutils.CollarUiUtilsKt.setOnClickAction(productViewHolder.cardView, clickAction);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false);
        // Holds the id of the first view found missing; starting with the first lookup's id keeps
        // the message right when that lookup fails.
        int missingId = 2131362123;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362123);
        if (imageView != null) {
            // The root card is passed both as the binding root and as the card slot.
            MaterialCardView materialCardView = (MaterialCardView) view;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362752);
            if (imageView2 != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363877);
                if (textView != null) {
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363910);
                    if (textView2 != null) {
                        return new ProductViewHolder2(new ItemPetDetailsBinding(materialCardView, imageView, materialCardView, imageView2, textView, textView2));
                    }
                    missingId = 2131363910;
                } else {
                    missingId = 2131363877;
                }
            } else {
                missingId = 2131362752;
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource entry.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
