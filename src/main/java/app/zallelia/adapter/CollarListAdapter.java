/*
 * Recycler list adapter for pet collars. It picks one of two row layouts by whether a collar has a
 * pet, then inflates that layout and checks its child views by id. The views are wrapped in a
 * binding and a view holder, and each holder's bind gets the item at its position.
 * ItemDiffCallback handles item diffing. Clicks in either row reach the listener given at
 * construction, and the one-argument constructor passes a listener that does nothing.
 */
package app.zallelia.adapter;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemPetDetailsBinding;

import errors.InvalidViewTypeError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;


import app.ui.common.ItemDiffCallback;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class CollarListAdapter extends ListAdapter {
    /**
     * Used to inflate rows and by the holders to resolve colours.
     */
    public final Context context;
    /**
     * Receives the clicked collar; its return value is ignored.
     */
    public final Function1 listener;

    /** Collar clicks are ignored. */
    public CollarListAdapter(Context context) {
        this(context, collar -> null);
    }

    public CollarListAdapter(Context context, Function1 listener) {
        super(new ItemDiffCallback());
        this.context = context;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public int getItemViewType(int position) {
        PsGpsbPetCollar collar = (PsGpsbPetCollar) getItem(position);
        // Type 1 is for collars with a pet and type 2 for those without. onCreateViewHolder
        // handles only these two values and throws for any other.
        return collar.getPet() != null ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder h0_2, int i) {
        CollarViewHolder holder = (CollarViewHolder) h0_2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        // A null item fails here, before bind is reached.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((PsGpsbPetCollar) item);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder onCreateViewHolder;
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            switch (viewType) {
                case 1:
                    // attachToRoot is false because the RecyclerView attaches the row itself;
                    // attaching it here as well would give the row a parent twice.
                    View view = LayoutInflater.from(this.context).inflate(2131558528, parent, false);
                    // i always holds the id being looked up, so the error below names the first
                    // view that is missing. For example, if the avatar lookup returns null, i
                    // holds the avatar's id.
                    int i = 2131362285;
                    CardView clScoreHistroty = (CardView) ViewBindings.findChildViewById(view, 2131362285);
                    if (clScoreHistroty != null) {
                        i = 2131362286;
                        CardView clTouchbox = (CardView) ViewBindings.findChildViewById(view, 2131362286);
                        if (clTouchbox != null) {
                            i = 2131362813;
                            CircleImageView ivGpsbPetAvatar = (CircleImageView) ViewBindings.findChildViewById(view, 2131362813);
                            if (ivGpsbPetAvatar != null) {
                                i = 2131362814;
                                ImageView ivGpsbPetBatteryState = (ImageView) ViewBindings.findChildViewById(view, 2131362814);
                                if (ivGpsbPetBatteryState != null) {
                                    i = 2131364113;
                                    TextView tvGpsbPetId = (TextView) ViewBindings.findChildViewById(view, 2131364113);
                                    if (tvGpsbPetId != null) {
                                        // The views are passed in this order: root, both cards,
                                        // avatar, battery icon, text.
                                        ItemPetDetailsBinding binding = new ItemPetDetailsBinding((ConstraintLayout) view, clScoreHistroty, clTouchbox, ivGpsbPetAvatar, ivGpsbPetBatteryState, tvGpsbPetId, 0);
                                        onCreateViewHolder = new AssignedCollarViewHolder(this, binding);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when a lookup returned null, since the success path
                    // breaks out of the switch.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                case 2:
                    // The unassigned layout is checked for the same ids, except that it has no
                    // battery icon.
                    View view2 = LayoutInflater.from(this.context).inflate(2131558527, parent, false);
                    int i2 = 2131362285;
                    CardView clCollar = (CardView) ViewBindings.findChildViewById(view2, 2131362285);
                    if (clCollar != null) {
                        i2 = 2131362286;
                        CardView clFingerBoxTouch = (CardView) ViewBindings.findChildViewById(view2, 2131362286);
                        if (clFingerBoxTouch != null) {
                            i2 = 2131362813;
                            CircleImageView ivBtnEdit = (CircleImageView) ViewBindings.findChildViewById(view2, 2131362813);
                            if (ivBtnEdit != null) {
                                i2 = 2131364113;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view2, 2131364113);
                                if (tvTitle != null) {
                                    CardItemBinding binding2 = new CardItemBinding((ConstraintLayout) view2, clCollar, clFingerBoxTouch, ivBtnEdit, tvTitle, 3);
                                    onCreateViewHolder = new UnassignedCollarViewHolder(this, binding2);
                                    break;
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
                default:
                    // Any other view type throws the shared error instance.
                    throw InvalidViewTypeError.INSTANCE;
            }
            return onCreateViewHolder;
        } catch (Throwable th) {
            // Whatever was thrown inside, whether checked or not, propagates unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // leaves as it is. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
