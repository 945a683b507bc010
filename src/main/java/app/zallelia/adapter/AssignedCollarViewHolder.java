/*
 * Binds a collar that has a pet into the pet-details row. It shows the formatted collar name, a
 * battery-state icon and the pet's profile image, then tints the card. It also wires two click
 * targets to the adapter's listener. The adapter creates this holder for view type 1, and it keeps
 * its adapter and binding for every later bind.
 */
package app.zallelia.adapter;

import app.ui.binding.ItemPetDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import compat.ColorCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ViewExtensionsKt;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class AssignedCollarViewHolder extends CollarViewHolder {
    public static final int DEFAULT_INDEX;
    public final CollarListAdapter adapter;
    public final ItemPetDetailsBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public AssignedCollarViewHolder(CollarListAdapter adapter, ItemPetDetailsBinding binding) {
        super(binding.getConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override // app.zallelia.adapter.CollarViewHolder
    public void bind(PsGpsbPetCollar item) {
        ItemPetDetailsBinding binding = this.binding;
        CollarListAdapter collarListAdapter = this.adapter;
        ((TextView) binding.textView).setText(PsGpsbPetCollarKt.collarNameFormatted(item));
        ((ImageView) binding.toolbarView).setImageResource(item.new Entry().getBatteryStateRes());
        CircleImageView ivGpsbPetAvatar = (CircleImageView) binding.buttonView;
        Intrinsics.checkNotNullExpressionValue(ivGpsbPetAvatar, "ivGpsbPetAvatar");
        PsModelPet pet = item.getPet();
        // profileImage stays null when the pet or its profile is missing, and loadImage is then
        // called with null.
        String profileImage = null;
        if (pet != null) {
            PsModelPetProfile profile = pet.getProfile();
            if (profile != null) {
                profileImage = profile.getProfileImage();
            }
        }
        ViewExtensionsKt.loadImage(ivGpsbPetAvatar, profileImage, true, 0, true, 0.0F, 244);
        CardView itemLayout = (CardView) binding.titleView;
        // The card colour is resolved through the adapter's context on every bind.
        itemLayout.setCardBackgroundColor(ColorCompat.getColor(collarListAdapter.context, 2131099752));
        CardView btnEdit = (CardView) binding.imageView;
        // The edit card uses click kind 2 and the avatar uses kind 3. Listeners are replaced on
        // each bind, so a recycled row reports its current collar, not an old one.
        btnEdit.setOnClickListener(new CollarClickListener(collarListAdapter, item, 2));
        CircleImageView ivGpsbPetAvatar2 = (CircleImageView) binding.buttonView;
        ivGpsbPetAvatar2.setOnClickListener(new CollarClickListener(collarListAdapter, item, 3));
    }
}
