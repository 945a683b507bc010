/*
 * Feeds a RecyclerView in one of three modes picked by the constructor: door final actions with a
 * single checked radio, pets to pick for a schedule, or settings rows of mixed layouts. The
 * constructor fixes kind and fills four untyped fields whose real types depend on kind, and every
 * adapter callback switches on kind and casts those fields back. For each kind, onCreateViewHolder
 * inflates a layout, checks that the needed child views exist and wraps them in a binding and
 * holder, and onBindViewHolder fills that holder from the item at the given position.
 */
package app.activity.feed;

import app.ui.binding.LinearButtonsBinding;
import app.ui.binding.CardTextBinding2;
import app.ui.binding.DashboardCardBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ConstraintButtonBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;

import app.accessibility.AccessibilityAction;
import kotlin.collections.EmptyList;
import app.util.PetUtils;
import app.schedule.ScheduleHolder;
import app.prirobex.settings.DoorPowerLossFragment;
import app.pets.ItemListener;
import ui.snackbar.ClickHandler;
import app.permission.ActionLambda;
import ui.viewholders.ItemViewHolder;
import ui.viewholders.ButtonHeaderViewHolder;
import ui.viewholders.SwitchSettingsViewHolder;
import ui.viewholders.BasicViewHolder;
import ui.viewholders.ButtonPairViewHolder;
import ui.viewholders.ActiveButtonViewHolder;
import app.fenbeno.items.ListItem;
import app.fenbeno.items.ItemType;

public final class DoorItemAdapter extends RecyclerView.Adapter {

    // Which list this adapter shows: 0 final actions, 1 pets, 2 settings items
    public final int kind;

    /**
     * A Context for kinds 0 and 1 and the Fragment for kind 2; kind 0 uses it to build each
     * final-action entry and kind 1 uses it to inflate rows.
     */
    public final Object host;

    /**
     * A PsCSDFinalAct array for kind 0, a list of PsModelPet for kind 1 and a list of ListItem for
     * kind 2; the casts throughout assume the type that matches kind.
     */
    public final Object items;

    /**
     * For kind 0 the DoorItemListener (DoorPowerLossFragment) whose finalAct is the current choice, for kind 1 the
     * duplicated-pets list handed to every holder, for kind 2 the ItemListener.
     */
    public final Object listener;

    // A LayoutInflater for kinds 0 and 2, the ScheduleHolder for kind 1
    public final Object helper;

    /**
     * Pet-picking mode (kind 1); the pet list is what the rows show, while the duplicated-pets
     * list and the schedule holder are only passed on to each DuplicatePetViewHolder.
     */
    public DoorItemAdapter(Context context, ArrayList petsList, List duplicatedPetsList, ScheduleHolder scheduleHolder) {
        this.kind = 1;
        this.host = context;
        this.items = petsList;
        this.listener = duplicatedPetsList;
        this.helper = scheduleHolder;
    }

    @Override
    public final int getItemCount() {
        // Kinds 1 and 2 both hold a List, so they are counted the same way; an empty array or list
        // shows no rows.
        switch (this.kind) {
            case 0:
                return ((PsCSDFinalAct[]) this.items).length;
            case 1:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                // The id joins the decimal digits of this row's hash and of the selected action's
                // hash and reads them back as one number, e.g. hashes 123 and 45 give 12345, and
                // with nothing selected 123 gives 1230. Because the selection is part of every id,
                // changing it changes the ids of all rows.
                int hashCode = ((PsCSDFinalAct[]) this.items)[i].hashCode();
                PsCSDFinalAct psCSDFinalAct = ((DoorPowerLossFragment) this.listener).finalAct;
                return Long.parseLong(hashCode + "" + (psCSDFinalAct != null ? psCSDFinalAct.hashCode() : 0));
            default:
                // Kinds 1 and 2 use the base implementation's ids.
                return super.getItemId(i);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.kind) {
            case 2:
                // Settings rows report their ListItem type value as the view type, and
                // onCreateViewHolder compares against the same values to pick a layout; kinds 0
                // and 1 keep the base type and need one layout each.
                return ((ListItem) ((List) this.items).get(i)).type.getValue();
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0: {
                FinalActionViewHolder holder = (FinalActionViewHolder) viewHolder;
                PsCSDFinalAct item = ((PsCSDFinalAct[]) this.items)[i];
                DoorItemAdapter doorItemAdapter = holder.adapter;
                // The Entry built from the host context supplies both the label text and the icon
                // resource for this action.
                PsCSDFinalAct.Entry entry = item.new Entry((Context) doorItemAdapter.host);
                holder.label.setText(entry.toString());
                holder.icon.setImageResource(entry.getIconRes());
                // Selection is by identity with the fragment's current finalAct, so only a row
                // holding that same instance is checked, and none is when finalAct is null.
                boolean isSelected = item == ((DoorPowerLossFragment) doorItemAdapter.listener).finalAct;
                RadioButton actionButton = holder.actionButton;
                // The radio is neither clickable nor focusable, so taps and focus go to the card,
                // whose throttled click handler below is given this adapter and the row's action.
                actionButton.setClickable(false);
                actionButton.setFocusable(false);
                actionButton.setChecked(isSelected);
                ViewExtensions.animateVisibility(actionButton, isSelected, isSelected, 4, false, 0L, 0.0f, 56);
                ViewCompat.setAccessibilityDelegate(actionButton, new AccessibilityAction(5, holder));
                ViewCompat.setAccessibilityDelegate(holder.rootCard, new AccessibilityAction(6, actionButton));
                ViewExtensions.subscribeThrottledClicks(holder.rootCard, new ActionLambda(13, doorItemAdapter, item));
                return;
            }
            case 1: {
                DuplicatePetViewHolder holder2 = (DuplicatePetViewHolder) viewHolder;
                PsModelPet item2 = (PsModelPet) ((List) this.items).get(i);
                String petName = PetUtils.getPetName(item2, "pet");
                holder2.petName.setText(petName);
                String profileImage = item2.getProfile().getProfileImage();
                ViewExtensions.loadImageWithGlide(holder2.petAvatar, profileImage, false, 0, false, 0.0f, 254);
                holder2.petContainer.setOnClickListener(new ClickHandler(6, holder2, item2));
                // The selected pets live on the hosting ActCSDAddEditSchedule; when the row's
                // context is another screen, or its selectedPets is null, an empty list is used
                // and the pet shows as not selected.
                Context context = holder2.binding.getRoot().getContext();
                ActCSDAddEditSchedule actCSDAddEditSchedule = context instanceof ActCSDAddEditSchedule ? (ActCSDAddEditSchedule) context : null;
                List list;
                if (actCSDAddEditSchedule == null || (list = actCSDAddEditSchedule.selectedPets) == null) {
                    list = EmptyList.INSTANCE;
                }
                // List.contains compares with equals, so a pet object equal to a selected one
                // counts as selected.
                boolean contains = list.contains(item2);
                holder2.applySelectionIcon(holder2.selectedIndicator, contains);
                TextView exclamationMark = holder2.exclamationMark;
                // The duplicate warning views are driven by the duplicated-pets list the holder
                // got at creation, not by this adapter's items.
                DuplicatePetViewHolder.updateDuplicateVisibility(item2, holder2.duplicatedPets, holder2.duplicateError, exclamationMark);
                return;
            }
            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // Every holder created for kind 2 is cast to ItemViewHolder here, so any new
                // settings layout needs a holder of that type; the host fragment is passed along
                // with the row's item.
                itemViewHolder.bind((Fragment) this.host, (ListItem) ((List) this.items).get(i));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Holds the id named in the error when a required child is missing; it starts at the image
        // view's id and is moved to each next id just before that lookup, so the message names the
        // first view not found. E.g. if the radio lookup returns null, missingId has just become
        // the radio's id and the throw reports it.
        int missingId = 2131362718;
        switch (this.kind) {
            case 0: {
                // Inflated with attachToRoot false because the RecyclerView attaches rows itself;
                // the parent is still passed so the layout's own layout params are applied.
                View viewInflate = ((LayoutInflater) this.helper).inflate(2131558520, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362555);
                if (constraintLayout != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362718);
                    if (imageView != null) {
                        missingId = 2131363280;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, 2131363280);
                        if (radioButton != null) {
                            missingId = 2131363380;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363380);
                            if (textView != null) {
                                CardView cardView = (CardView) viewInflate;
                                return new FinalActionViewHolder(this, new CardItemBinding((ViewGroup) cardView, (View) constraintLayout, (View) imageView, (View) radioButton, textView, 1));
                            }
                        }
                    }
                } else {
                    // The first lookup's id is set only here, after the fact, because missingId
                    // was preset to the second lookup's id.
                    missingId = 2131362555;
                }
                String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
                // A layout that lacks one of these children fails at holder creation instead of
                // later during binding.
                throw new NullPointerException(strConcat);
            }
            case 1: {
                // Kind 1 inflates from the host context because its helper field holds the
                // ScheduleHolder, not an inflater.
                View viewInflate2 = LayoutInflater.from((Context) this.host).inflate(2131558565, parent, false);
                int petMissingId = 2131362743;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(viewInflate2, 2131362743);
                if (circleImageView != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate2;
                    petMissingId = 2131363281;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131363281);
                    if (imageView2 != null) {
                        petMissingId = 2131363740;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131363740);
                        if (textView2 != null) {
                            petMissingId = 2131363752;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131363752);
                            if (textView3 != null) {
                                petMissingId = 2131363890;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131363890);
                                if (textView4 != null) {
                                    // The holder receives the duplicated-pets list and the
                                    // schedule holder that kind 1 keeps in listener and helper.
                                    return new DuplicatePetViewHolder(new DashboardCardBinding(constraintLayout2, circleImageView, constraintLayout2, imageView2, textView2, textView3, textView4), (List) this.listener, (ScheduleHolder) this.helper);
                                }
                            }
                        }
                    }
                }
                String strConcat2 = "Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(petMissingId));
                throw new NullPointerException(strConcat2);
            }
            default: {
                // Settings rows pick a layout by comparing the view type from getItemViewType with
                // ItemType values in turn; the primary-correction row is a card with an image, a
                // switch and a label, handled by ActiveButtonViewHolder with the item listener.
                if (i == ItemType.ITEM_PRIMARY_CORRECTION.getValue()) {
                    View viewInflate3 = ((LayoutInflater) this.helper).inflate(2131558556, parent, false);
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate3, 2131361862);
                    if (constraintLayout3 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131362718);
                        if (imageView4 != null) {
                            missingId = 2131363509;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(viewInflate3, 2131363509);
                            if (switchMaterial != null) {
                                missingId = 2131363645;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131363645);
                                if (textView5 != null) {
                                    CardView cardView3 = (CardView) viewInflate3;
                                    return new ActiveButtonViewHolder(new CardItemBinding((ViewGroup) cardView3, (View) constraintLayout3, (View) imageView4, (View) switchMaterial, textView5, 9), (ItemListener) this.listener);
                                }
                            }
                        }
                    } else {
                        missingId = 2131361862;
                    }
                    String strConcat3 = "Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId));
                    throw new NullPointerException(strConcat3);
                }
                ItemViewHolder viewHolder;
                // Button-layout rows only require the button container child, which is bound as a
                // nested LinearButtonsBinding.
                if (i == ItemType.ITEM_BUTTON_LAYOUT.getValue()) {
                    View viewInflate4 = ((LayoutInflater) this.helper).inflate(2131558558, parent, false);
                    View buttonContainer = ViewBindings.findChildViewById(viewInflate4, 2131362548);
                    if (buttonContainer == null) {
                        String strConcat4 = "Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(2131362548));
                        throw new NullPointerException(strConcat4);
                    }
                    viewHolder = new ButtonPairViewHolder(new CardTextBinding2((CardView) viewInflate4, LinearButtonsBinding.bind(buttonContainer), 3));
                } else {
                    // Label-and-switch rows return or throw inside this branch, so they never
                    // reach the shared return at the end.
                    if (i == ItemType.ITEM_LABEL_SWITCH.getValue()) {
                        View viewInflate5 = ((LayoutInflater) this.helper).inflate(2131558563, parent, false);
                        int switchMissingId = 2131363538;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate5, 2131363538);
                        if (linearLayout != null) {
                            switchMissingId = 2131363547;
                            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(viewInflate5, 2131363547);
                            if (switchMaterial2 != null) {
                                switchMissingId = 2131364011;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131364011);
                                if (textView6 != null) {
                                    return new SwitchSettingsViewHolder(new ProfileItemBinding((CardView) viewInflate5, linearLayout, switchMaterial2, textView6), (ItemListener) this.listener);
                                }
                            }
                        }
                        String strConcat5 = "Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(switchMissingId));
                        throw new NullPointerException(strConcat5);
                    }
                    // labelMissingId starts at the second text's id, which is the one reported
                    // when the first text is found but the second is not.
                    int notesValue = ItemType.ITEM_LABEL_VALUE_NOTES.getValue();
                    int labelMissingId = 2131363969;
                    if (i == notesValue) {
                        View viewInflate6 = ((LayoutInflater) this.helper).inflate(2131558561, parent, false);
                        if (((TextView) ViewBindings.findChildViewById(viewInflate6, 2131363968)) != null) {
                            if (((TextView) ViewBindings.findChildViewById(viewInflate6, 2131363969)) != null) {
                                // The notes row only checks that both texts exist; its holder
                                // receives just the card.
                                return new BasicViewHolder((CardView) viewInflate6);
                            }
                        } else {
                            labelMissingId = 2131363968;
                        }
                        String strConcat6 = "Missing required view with ID: ".concat(viewInflate6.getResources().getResourceName(labelMissingId));
                        throw new NullPointerException(strConcat6);
                    }
                    // Label-value rows use the same holder class as label-switch rows but through
                    // a three-argument constructor with a trailing 0 and a binding built from an
                    // image and two texts.
                    if (i == ItemType.ITEM_LABEL_VALUE.getValue()) {
                        View viewInflate7 = ((LayoutInflater) this.helper).inflate(2131558560, parent, false);
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate7, 2131362674);
                        if (imageView5 != null) {
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131363968);
                            if (textView7 != null) {
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131363969);
                                if (textView8 != null) {
                                    return new SwitchSettingsViewHolder(new ProfileItemBinding((CardView) viewInflate7, imageView5, textView7, textView8), (ItemListener) this.listener, 0);
                                }
                            } else {
                                labelMissingId = 2131363968;
                            }
                        } else {
                            labelMissingId = 2131362674;
                        }
                        String strConcat7 = "Missing required view with ID: ".concat(viewInflate7.getResources().getResourceName(labelMissingId));
                        throw new NullPointerException(strConcat7);
                    }
                    // Action-button rows get the item listener; any view type not matched above
                    // falls through to the else branch below.
                    if (i == ItemType.ITEM_ACTION_BUTTON.getValue()) {
                        View viewInflate8 = ((LayoutInflater) this.helper).inflate(2131558557, parent, false);
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate8, 2131361915);
                        if (materialButton == null) {
                            String strConcat8 = "Missing required view with ID: ".concat(viewInflate8.getResources().getResourceName(2131361915));
                            throw new NullPointerException(strConcat8);
                        }
                        viewHolder = new ButtonHeaderViewHolder(new ConstraintButtonBinding2((ConstraintLayout) viewInflate8, materialButton, 1), (ItemListener) this.listener);
                    } else {
                        // Fallback layout for every remaining type, unknown values included: a
                        // single required text view, and this holder gets no listener.
                        View viewInflate9 = ((LayoutInflater) this.helper).inflate(2131558559, parent, false);
                        TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate9, 2131363803);
                        if (textView9 == null) {
                            String strConcat9 = "Missing required view with ID: ".concat(viewInflate9.getResources().getResourceName(2131363803));
                            throw new NullPointerException(strConcat9);
                        }
                        viewHolder = new ButtonHeaderViewHolder(new CardTextBinding2((ConstraintLayout) viewInflate9, textView9, 4));
                    }
                }
                // Only the button-layout, action-button and fallback rows reach this return; the
                // other types return or throw inside their own branch.
                return viewHolder;
            }
        }
    }

    /**
     * Final-action mode (kind 0); the listener must be a DoorPowerLossFragment, since getItemId
     * and binding cast it to that class to read finalAct.
     */
    public DoorItemAdapter(Context context, PsCSDFinalAct[] psCSDFinalActArr, DoorItemListener onboardingStepAdapter) {
        this.kind = 0;
        this.host = context;
        this.items = psCSDFinalActArr;
        this.listener = onboardingStepAdapter;
        this.helper = LayoutInflater.from(context);
    }

    public DoorItemAdapter(Fragment fragment, ArrayList settingsItems, ItemListener listener) {
        this.kind = 2;
        this.host = fragment;
        this.items = settingsItems;
        this.listener = listener;
        // The inflater comes from the fragment's context at construction, so the fragment has to
        // be attached when this adapter is created.
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        this.helper = inflater;
    }
}
