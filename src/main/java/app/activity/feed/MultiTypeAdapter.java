/*
 * Renders one of eleven different lists in a RecyclerView, picked once by the constructor that
 * builds the adapter and stored as a code in viewType. Each adapter callback switches on that
 * code, so the holder that onCreateViewHolder builds for a list is the same type its
 * onBindViewHolder branch casts to. The untyped context and host fields hold different objects per
 * list (a Context, a FragmentActivity, a click listener, a LayoutInflater or a fragment), and each
 * branch casts them back to what its constructor stored. Row clicks go to listener objects built
 * from the holder, the adapter, the item or the position. A few lists read selection state from
 * their fragment while binding, and one list writes it back.
 */
package app.activity.feed;

import app.ui.binding.CellTextBinding;
import app.ui.binding.CardImagesBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.DashboardCardBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.MultiLayoutBinding2;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ViewPositionBinding;

import app.lambdas.ProductScreenRoute;
import app.lambdas.ScreenRoute;
import app.lambdas.TextScreenRoute;

import app.devices2.BaseViewHolder;
import app.devices2.ClickDispatcher;
import app.devices2.ItemViewType;
import app.devices2.MemberRowViewHolder;
import app.devices2.ProductClickListener;
import app.devices2.ProductViewHolder;
import app.devices2.TextViewHolder;

import listeners.ScanListener;
import app.pets.SelectableItemHolder;

import app.pets.list.ItemClickListener;
import app.pets.list.PetSelectableViewHolder;
import app.pets.list.SelectionClickListener;

import app.ui.lists.PetViewHolder;
import app.ui.lists.WifiNetworkViewHolder;

import app.ui.adapters.ScheduleCardHolder;
import app.ui.adapters.TimeZoneHolder;

import ui.viewholders.HelpViewHolder;

import ui.snackbar.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CodeHelpers;
import app.util3.CommonUtils;
import com.google.android.material.shape.CornerTreatment;
import app.util3.PlatformUtils;
import app.util3.TimeUtilsKt;
import app.util3.ViewExtensionsKt;

import app.zallelia.util.ScanDevice;

import app.fenbeno.items.Setting;

import app.fragment.hilt.ScheduleFragment;

import app.accountsettings.FamilySharingFragment;

import belnelix.onboarding.PetsOnboardingFragment;
import belnelix.onboarding.ProductListFragment;
import belnelix.onboarding.WifiOnboardFragment;

import belnelix.settings.PetProductFragment;

import strings.StringChecks;

import device.DeviceModel;

import app.prefs.AppPreferences;

import app.util.PetUtils;

import app.checks.PreconditionChecks;

import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;
import net.rensatix.platform.data.models.rensatix.PsMember;
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix;
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // Which of the lists this adapter renders; fixed by the constructor that was used.
    public final int viewType;
    /**
     * Untyped because each constructor puts something different here. Most lists store a Context
     * and the fragment-backed lists store their FragmentActivity. The screen-route list (code 3)
     * stores its ProductClickListener, and bind casts it back. Any code that reads this field must
     * use the cast that matches viewType.
     */
    public final Object context;
    /**
     * The caller's list, stored as given. Every callback reads it by position and casts each
     * element to the type its constructor accepted, so an element of another type fails with
     * ClassCastException at bind time.
     */
    public final List<?> items;
    /**
     * Second untyped slot. It holds a listener for lists 0, 1 and 9, and a LayoutInflater built
     * from the context for lists 3 and 8, which onCreateViewHolder reuses. For lists 2, 4, 5, 6, 7
     * and 10 it holds the owning fragment, and some bind branches read or write that fragment's
     * fields.
     */
    public final Object host;

    /**
     * Wi-Fi network list (code 0). Only wifiList is null-checked, but onCreateViewHolder later
     * casts context to Context for inflation and passes the listener to every DeviceViewHolder it
     * creates.
     */
    public MultiTypeAdapter(Context context, ArrayList<PsCSDWifiNetwork> wifiList, DeviceListener listener) {
        super();
        Intrinsics.checkNotNullParameter(wifiList, "wifiList");
        this.viewType = 0;
        this.context = context;
        this.items = wifiList;
        this.host = listener;
    }

    /**
     * String list (code 1), shown as time zone names. Both the list and the listener must be
     * non-null or the Intrinsics checks throw before any field is set.
     */
    public MultiTypeAdapter(Context context, ArrayList<String> checklist, StringListener listener) {
        super();
        Intrinsics.checkNotNullParameter(checklist, "timeZoneList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.viewType = 1;
        this.context = context;
        this.items = checklist;
        this.host = listener;
    }

    /**
     * Scanned Bluetooth device list (code 9). The ScanListener is kept in host and handed to every
     * SelectableItemHolder that onCreateViewHolder creates.
     */
    public MultiTypeAdapter(Context context, ScanListener listener, ArrayList<ScanDevice> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.viewType = 9;
        this.context = context;
        this.host = listener;
        this.items = list;
    }

    /**
     * Settings list (code 8). It has no listener, so host holds a LayoutInflater created once here
     * from the context and reused for every row that is inflated.
     */
    public MultiTypeAdapter(Context context, ArrayList<Setting> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 8;
        this.context = context;
        this.items = items;
        this.host = LayoutInflater.from(context);
    }

    /**
     * Screen-route list (code 3), the only list with two row layouts. All three arguments are
     * required. The listener goes into the context field and the inflater into host, so the
     * Context itself is not kept and is reached later only through views.
     */
    public MultiTypeAdapter(ArrayList<ScreenRoute> items, Context context, ProductClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        this.viewType = 3;
        this.items = items;
        this.context = listener;
        this.host = LayoutInflater.from(context);
    }

    /**
     * Family member list (code 4). The fragment is stored as host, while the Context inflates rows
     * and looks up the owner and self labels.
     */
    public MultiTypeAdapter(ArrayList<PsMember> items, Context context, FamilySharingFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(items, "membersList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 4;
        this.items = items;
        this.context = context;
        this.host = fragment;
    }

    /**
     * Schedule list (code 10), which both onCreateViewHolder and onBindViewHolder handle in their
     * default branches. Elements are untyped here, but bind casts each one to PsSelreTraSchedule,
     * and the activity serves as the Context for inflation, resources and strings.
     */
    public MultiTypeAdapter(ArrayList<?> scheduleList, FragmentActivity fragmentManager, ScheduleFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(scheduleList, "scheduleList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 10;
        this.items = scheduleList;
        this.context = fragmentManager;
        this.host = fragment;
    }

    /**
     * Onboarding pet list (code 2). Bind reads this fragment's selectedPets to decide which pets
     * show the chosen icon.
     */
    public MultiTypeAdapter(ArrayList<PsModelPet> items, FragmentActivity fragmentManager, PetsOnboardingFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(items, "petList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 2;
        this.items = items;
        this.context = fragmentManager;
        this.host = fragment;
    }

    /**
     * Onboarding Wi-Fi list (code 7). The activity is the Context for inflation and accessibility
     * strings, and the fragment is only stored.
     */
    public MultiTypeAdapter(ArrayList<PsModelWifiNetwork> wifiList, FragmentActivity fragmentManager, WifiOnboardFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(wifiList, "wifiList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 7;
        this.items = wifiList;
        this.context = fragmentManager;
        this.host = fragment;
    }

    /**
     * Device list (code 6). Bind writes the selected device back into this fragment's
     * selectedDevice field.
     */
    public MultiTypeAdapter(ArrayList<PsModelBelneLix> devicesList, FragmentActivity fragmentManager, ProductListFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(devicesList, "devicesList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 6;
        this.items = devicesList;
        this.context = fragmentManager;
        this.host = fragment;
    }

    /**
     * Pet list for a product (code 5). Its element type matches code 2, but it uses a different
     * holder, a reshaped background image, and selection read from
     * PetProductFragment.selectedPets.
     */
    public MultiTypeAdapter(ArrayList<PsModelPet> items, FragmentActivity fragmentManager, PetProductFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(items, "petList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.viewType = 5;
        this.items = items;
        this.context = fragmentManager;
        this.host = fragment;
    }

    @Override
    public int getItemCount() {
        // Every list reports the full size of its backing list, so the row count follows that list
        // directly. As usual with RecyclerView, the adapter must be notified after the list
        // changes.
        switch (viewType) {
            case 0: return items.size();
            case 1: return items.size();
            case 2: return items.size();
            case 3: return items.size();
            case 4: return items.size();
            case 5: return items.size();
            case 6: return items.size();
            case 7: return items.size();
            case 8: return items.size();
            case 9: return items.size();
            default: return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Only lists 0 and 10 produce their own ids. Every other list falls back to the base
        // class, which returns RecyclerView.NO_ID.
        switch (viewType) {
            case 0:
                // The id is the hash of the network name followed by its secured flag. For
                // example, a network named "Home" that is secured hashes "Hometrue". Two entries
                // with the same name and flag therefore share an id.
                PsCSDWifiNetwork wifi = (PsCSDWifiNetwork) items.get(position);
                return String.format("%s%s", Arrays.copyOf(new Object[]{wifi.getWifiName(), String.valueOf(wifi.isSecured())}, 2)).hashCode();
            case 10:
                // Schedule ids come straight from the schedule object's own hashCode, so schedules
                // that hash equal also share an id.
                return ((PsSelreTraSchedule) items.get(position)).hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            // Only list 3 mixes layouts: a TextScreenRoute element maps to the TEXT value and any
            // other route maps to PRODUCT_ITEM. onCreateViewHolder compares its viewType argument
            // against these values. Every other list returns the base value for all rows.
            case 3: return items.get(position) instanceof TextScreenRoute ? ItemViewType.TEXT.getValue() : ItemViewType.PRODUCT_ITEM.getValue();
            default: return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the type its matching onCreateViewHolder branch built,
        // and the element to the type its constructor took. All view state is set in the branches,
        // because RecyclerView reuses holders across positions.
        switch (viewType) {
            case 0:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
                Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
                PsCSDWifiNetwork wifiNetwork = (PsCSDWifiNetwork) items.get(position);
                Intrinsics.checkNotNullParameter(wifiNetwork, "item");
                CardImagesBinding cardImages = deviceViewHolder.binding;
                cardImages.textView.setText("");
                // Rows after the first fade out this layout with fadeOutGone. The first row leaves
                // it as it is.
                if (position != 0) {
                    LinearLayout divider = cardImages.layout;
                    Intrinsics.checkNotNullExpressionValue(divider, "ivCellDeviceDivider");
                    ViewExtensionsKt.fadeOutGone(divider);
                }
                View tickImage = cardImages.imageOne;
                Intrinsics.checkNotNullExpressionValue(tickImage, "ivCellDeviceTick");
                // Tick visibility follows getWifiIsSelected, and the content description switches
                // between two strings to match.
                ViewExtensionsKt.animateVisibility(tickImage, wifiNetwork.getWifiIsSelected(), wifiNetwork.getWifiIsSelected(), 4, false, 0L, 0.0f, 56);
                if (wifiNetwork.getWifiIsSelected()) {
                    tickImage.setContentDescription(deviceViewHolder.context.getString(2131952538));
                } else if (!wifiNetwork.getWifiIsSelected()) {
                    tickImage.setContentDescription(deviceViewHolder.context.getString(2131952556));
                }
                View lockedImage = cardImages.imageTwo;
                Intrinsics.checkNotNullExpressionValue(lockedImage, "ivCellWifiLocked");
                // The lock image shows when securityType is above zero. A visible lock is marked
                // important for accessibility (1) and given a description. A hidden lock is
                // excluded (2), so screen readers skip it.
                ViewExtensionsKt.animateVisibility(lockedImage, wifiNetwork.getSecurityType() > 0, wifiNetwork.getSecurityType() > 0, 4, false, 0L, 0.0f, 56);
                if (wifiNetwork.getSecurityType() > 0) {
                    lockedImage.setImportantForAccessibility(1);
                    lockedImage.setContentDescription(deviceViewHolder.context.getString(2131952520));
                } else {
                    lockedImage.setImportantForAccessibility(2);
                }
                // Signal strength chooses one of three images and descriptions: below -100, from
                // -100 up to -71, or -70 and above. For example, -85 fails the first test and
                // passes the second, so it gets the middle pair.
                if (wifiNetwork.getWifiRssi() < -100) {
                    cardImages.imageThree.setImageResource(2131231255);
                    cardImages.imageThree.setContentDescription(deviceViewHolder.context.getString(2131952563));
                } else if (wifiNetwork.getWifiRssi() < -70) {
                    cardImages.imageThree.setImageResource(2131231258);
                    cardImages.imageThree.setContentDescription(deviceViewHolder.context.getString(2131952562));
                } else {
                    cardImages.imageThree.setImageResource(2131231256);
                    cardImages.imageThree.setContentDescription(deviceViewHolder.context.getString(2131952560));
                }
                cardImages.textView.setText(wifiNetwork.getWifiName());
                // Card clicks are handed to ClickHandler together with this holder and this
                // network. The network name is written just before this, after the icons.
                cardImages.cardView.setOnClickListener(new ClickHandler(7, deviceViewHolder, wifiNetwork));
                return;
            case 1:
                TimeZoneHolder timeZoneHolder = (TimeZoneHolder) holder;
                Intrinsics.checkNotNullParameter(timeZoneHolder, "holder");
                String underscoresToSpaces = PlatformUtils.underscoresToSpaces((String) items.get(position));
                TextView textView = timeZoneHolder.timeZone;
                textView.setText(underscoresToSpaces);
                View timeZoneCard = timeZoneHolder.card;
                // The card's content description copies the displayed text, so screen readers
                // announce the converted name rather than the raw string.
                timeZoneCard.setContentDescription(textView.getText());
                // Clicks are throttled and passed to DashboardAction with this adapter and the
                // position. Code 0 goes with this list, while lists 6 and 10 use codes 2 and 3.
                ViewExtensionsKt.subscribeThrottledClicks(timeZoneCard, new DashboardAction(this, position, 0));
                return;
            case 2:
                PetSelectableViewHolder petSelectableViewHolder = (PetSelectableViewHolder) holder;
                Intrinsics.checkNotNullParameter(petSelectableViewHolder, "holder");
                PsModelPet psModelPet = (PsModelPet) items.get(position);
                String text = psModelPet.getProfile().getName();
                petSelectableViewHolder.name.setText(text);
                String profileImage = psModelPet.getProfile().getProfileImage();
                ViewExtensionsKt.loadImageWithGlide(petSelectableViewHolder.profileImage, profileImage, false, 0, false, 0.0f, 254);
                String profileImageBackground = psModelPet.getProfile().getProfileImageBackground();
                ViewExtensionsKt.loadImageWithGlide(petSelectableViewHolder.imageBackground, profileImageBackground, false, 2131099724, false, 0.0f, 250);
                String str = "";
                // The type label has two parts: a prefix from concatParts when the pet type is
                // neither empty nor null, then "- " and the first breed if any breed exists. With
                // no pet type and the breed "Beagle", the label is "- Beagle".
                if (!StringChecks.isEmptyOrNull(psModelPet.getProfile().getPetType())) {
                    str = PetUtils.concatParts("", psModelPet.getProfile().getPetType(), " ");
                }
                ArrayList<String> breed = psModelPet.getProfile().getBreed();
                // An empty breed list is turned into null, so the single null check below covers
                // both cases and get(0) is reached only when at least one breed exists.
                if (breed.isEmpty()) {
                    breed = null;
                }
                if (breed != null) {
                    String str2 = str;
                    String format = String.format(Locale.getDefault(), "- %s", Arrays.copyOf(new Object[]{breed.get(0)}, 1));
                    str = str2 + format;
                }
                petSelectableViewHolder.type.setText(str);
                LinearLayout linearLayout = petSelectableViewHolder.selector;
                // Taps on the selector go to SelectionClickListener with the holder, the adapter
                // and the position. Mode 0 is used for this list, 1 for list 5 and 2 for list 7.
                linearLayout.setOnClickListener(new SelectionClickListener(petSelectableViewHolder, this, position, 0));
                // Selection is found with contains, which compares pets by equals. Both branches
                // set the image and the accessibility text, so a reused holder never keeps the
                // other state.
                if (((PetsOnboardingFragment) this.host).selectedPets.contains(items.get(position))) {
                    ImageView imageView3 = petSelectableViewHolder.selectedIcon;
                    imageView3.setImageResource(2131231448);
                    imageView3.setContentDescription(((Context) this.context).getString(2131952538));
                    return;
                } else {
                    ImageView imageView4 = petSelectableViewHolder.selectedIcon;
                    imageView4.setImageResource(2131231446);
                    imageView4.setContentDescription(((Context) this.context).getString(2131952556));
                    return;
                }
            case 3:
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                ScreenRoute screenRoute = (ScreenRoute) items.get(position);
                // Both the holder kind and the route kind are checked. A mismatched pair, such as
                // a text holder given a product route, returns without binding anything.
                if (baseViewHolder instanceof TextViewHolder) {
                    TextViewHolder textViewHolder = baseViewHolder instanceof TextViewHolder ? (TextViewHolder) baseViewHolder : null;
                    if (textViewHolder != null) {
                        TextScreenRoute textScreenRoute4 = screenRoute instanceof TextScreenRoute ? (TextScreenRoute) screenRoute : null;
                        if (textScreenRoute4 != null) {
                            textViewHolder.title.setText(textScreenRoute4.first);
                            textViewHolder.description.setText(textScreenRoute4.second);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (baseViewHolder instanceof ProductViewHolder) {
                    ProductViewHolder productViewHolder = baseViewHolder instanceof ProductViewHolder ? (ProductViewHolder) baseViewHolder : null;
                    if (productViewHolder == null) {
                        return;
                    }
                    ProductScreenRoute productScreenRoute = screenRoute instanceof ProductScreenRoute ? (ProductScreenRoute) screenRoute : null;
                    if (productScreenRoute == null) {
                        return;
                    }
                    ProductClickListener productClickListener = (ProductClickListener) this.context;
                    Intrinsics.checkNotNullParameter(productScreenRoute, "item");
                    View productCard = productViewHolder.card;
                    // priority is used as a string resource id for the type name. sortOrder is
                    // used as a drawable id for the product image. A null sortOrder shows a
                    // transparent color instead, which also clears an image left over from a
                    // reused holder.
                    String string = productCard.getContext().getString(productScreenRoute.priority);
                    productViewHolder.typeName.setText(string);
                    ImageView imageView5 = productViewHolder.productImage;
                    Number number = productScreenRoute.sortOrder;
                    if (number != null) {
                        imageView5.setImageResource(number.intValue());
                    } else {
                        imageView5.setImageResource(android.R.color.transparent);
                    }
                    // A click and a long click both reach the same ProductClickListener with this
                    // route, through ClickHandler and ClickDispatcher respectively.
                    productCard.setOnClickListener(new ClickHandler(15, productClickListener, productScreenRoute));
                    productCard.setOnLongClickListener(new ClickDispatcher(0, productClickListener, productScreenRoute));
                    return;
                }
                return;
            case 4:
                MemberRowViewHolder memberRowViewHolder = (MemberRowViewHolder) holder;
                Intrinsics.checkNotNullParameter(memberRowViewHolder, "holder");
                // Rows after the first fade out the holder's root with fadeOutGone. The first row
                // leaves it untouched.
                if (position != 0) {
                    ViewExtensionsKt.fadeOutGone(memberRowViewHolder.root);
                }
                PsMember member = (PsMember) items.get(position);
                // The owner label appears only when the member's ownerId equals its userId.
                // Otherwise the text is set to empty, so a reused row does not keep a previous
                // owner's label.
                String ownerIdValue = Intrinsics.areEqual(member.getOwnerId(), member.getUserId()) ? ((Context) this.context).getString(2131954455) : "";
                TextView textView3 = memberRowViewHolder.emailView;
                textView3.setText(ownerIdValue);
                String mEmail = ((PsMember) items.get(position)).getEmail();
                // The shared preferences must be initialised before this list binds. If the static
                // field is still null, binding throws UninitializedPropertyAccessException.
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The member whose email matches the stored PREF_USER_EMAIL gets a fixed label
                // instead of a nickname, a hidden chevron and no click listener. Every other
                // member shows its nickname, a visible chevron and a click that reports its
                // position. If both emails are null, areEqual treats them as a match.
                if (Intrinsics.areEqual(mEmail, sharedPreferences.getString("PREF_USER_EMAIL", null))) {
                    TextView textView4 = memberRowViewHolder.nicknameView;
                    textView4.setText(((Context) this.context).getString(2131954457));
                    ImageView imageView6 = memberRowViewHolder.chevron;
                    ViewExtensionsKt.fadeOutInvisible(imageView6);
                    memberRowViewHolder.container.setOnClickListener(null);
                    return;
                } else {
                    TextView textView5 = memberRowViewHolder.nicknameView;
                    textView5.setText(((PsMember) items.get(position)).getNickname());
                    ImageView imageView7 = memberRowViewHolder.chevron;
                    ViewExtensionsKt.fadeIn(imageView7);
                    memberRowViewHolder.container.setOnClickListener(new ItemClickListener(this, position, 1));
                    return;
                }
            case 5:
                PetViewHolder petViewHolder = (PetViewHolder) holder;
                Intrinsics.checkNotNullParameter(petViewHolder, "holder");
                PsModelPet psModelPet2 = (PsModelPet) items.get(position);
                String text2 = psModelPet2.getProfile().getName();
                petViewHolder.nameText.setText(text2);
                String profileImage2 = psModelPet2.getProfile().getProfileImage();
                ViewExtensionsKt.loadImageWithGlide(petViewHolder.profileImage, profileImage2, false, 0, false, 0.0f, 254);
                ShapeableImageView shapeableImageView = petViewHolder.backgroundImage;
                // The background image's shape is rebuilt from its current model with rounded
                // top-left and bottom-left corners of 20 pixels. The right-hand corners keep
                // whatever the existing model had.
                ShapeAppearanceModel.Builder builder = shapeableImageView.getShapeAppearanceModel().toBuilder();
                CornerTreatment cornerTreatmentCreateCornerTreatment = new com.google.android.material.shape.RoundedCornerTreatment();
                builder.setTopLeftCorner(cornerTreatmentCreateCornerTreatment);
                Intrinsics.checkNotNullExpressionValue(cornerTreatmentCreateCornerTreatment, "topLeftCorner");
                builder.setTopLeftCornerSize(20.0f);
                CornerTreatment cornerTreatmentCreateCornerTreatment2 = new com.google.android.material.shape.RoundedCornerTreatment();
                builder.setBottomLeftCorner(cornerTreatmentCreateCornerTreatment2);
                Intrinsics.checkNotNullExpressionValue(cornerTreatmentCreateCornerTreatment2, "bottomLeftCorner");
                builder.setBottomLeftCornerSize(20.0f);
                shapeableImageView.setShapeAppearanceModel(builder.build());
                String profileImageBackground2 = psModelPet2.getProfile().getProfileImageBackground();
                ViewExtensionsKt.loadImageWithGlide(petViewHolder.backgroundImage, profileImageBackground2, false, 2131099724, false, 0.0f, 250);
                String concat = "";
                // A non-empty pet type shows one of two fixed strings: one when it equals DOG's
                // species, the other for any other type. The first breed, when present, follows "
                // - ". For example, an empty type with the breed "Beagle" gives " - Beagle".
                if (psModelPet2.getProfile().getPetType().length() > 0) {
                    concat = Intrinsics.areEqual(psModelPet2.getProfile().getPetType(), PsPetType.DOG.getSpecies()) ? CodeHelpers.concat("", ((Context) this.context).getString(2131953731)) : CodeHelpers.concat("", ((Context) this.context).getString(2131953730));
                }
                Collection<String> breed3 = psModelPet2.getProfile().getBreed();
                if (breed3 != null && !breed3.isEmpty()) {
                    concat = concat + " - " + String.valueOf(psModelPet2.getProfile().getBreed().get(0));
                }
                petViewHolder.typeText.setText(concat);
                LinearLayout linearLayout2 = petViewHolder.selectorLayout;
                linearLayout2.setOnClickListener(new SelectionClickListener(petViewHolder, this, position, 1));
                // Both branches set the radio image, the tag and the description, so a recycled
                // holder never shows the previous pet's selection.
                if (((PetProductFragment) this.host).selectedPets.contains(items.get(position))) {
                    ImageView imageView10 = petViewHolder.selectedRadio;
                    imageView10.setImageResource(2131231448);
                    imageView10.setTag("selected"); // a chosen pet's first tap unchooses it (SelectionClickListener reads the tag)
                    imageView10.setContentDescription(((Context) this.context).getString(2131952538));
                    return;
                } else {
                    ImageView imageView11 = petViewHolder.selectedRadio;
                    imageView11.setImageResource(2131231446);
                    imageView11.setTag(null);
                    imageView11.setContentDescription(((Context) this.context).getString(2131952556));
                    return;
                }
            case 6:
                app.ui.lists.DeviceViewHolder deviceViewHolder2 = (app.ui.lists.DeviceViewHolder) holder;
                Intrinsics.checkNotNullParameter(deviceViewHolder2, "holder");
                // Rows after the first fade out the divider layout. The first row keeps it as it
                // was inflated.
                if (position != 0) {
                    ViewExtensionsKt.fadeOutGone(deviceViewHolder2.dividerLayout);
                }
                PsModelBelneLix psModelBelneLix = (PsModelBelneLix) items.get(position);
                // Only the first two characters of the device name are compared against the
                // BelneLix prefix, so a name shorter than two characters throws
                // StringIndexOutOfBoundsException. A matching name also needs at least three
                // characters for the suffix below.
                String strSubstring = psModelBelneLix.getDeviceName().substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                // The prefix comparison uses equals, so it is exact and case-sensitive.
                if (Intrinsics.areEqual(strSubstring, DeviceModel.BELNELIX.getPrefix())) {
                    TextView textView6 = deviceViewHolder2.nameText;
                    int length = psModelBelneLix.getDeviceName().length();
                    // Keeps the last three characters of the name. A matching name ending in "A1B"
                    // is shown as "BelneLix-Smart-LE-A1B"; any other device is shown as its name,
                    // a space and its MAC address.
                    String strSubstring2 = psModelBelneLix.getDeviceName().substring(length - 3, length);
                    Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                    textView6.setText(String.format("BelneLix-Smart-LE-%s", Arrays.copyOf(new Object[]{strSubstring2}, 1)));
                } else {
                    TextView textView7 = deviceViewHolder2.nameText;
                    textView7.setText(String.format(Locale.getDefault(), "%s %s", Arrays.copyOf(new Object[]{psModelBelneLix.getDeviceName(), psModelBelneLix.getDeviceMacAddress()}, 2)));
                }
                View deviceTick = deviceViewHolder2.tickImage;
                // A selected device shows its tick and is also stored as the fragment's
                // selectedDevice. The fragment learns the choice only when that row is bound, and
                // an unselected row never clears the field.
                if (psModelBelneLix.getDeviceSelected()) {
                    ViewExtensionsKt.fadeIn(deviceTick);
                    deviceTick.setContentDescription(((Context) this.context).getString(2131952538));
                    ProductListFragment productListFragment = (ProductListFragment) this.host;
                    Object obj6 = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                    PsModelBelneLix psModelBelneLix2 = (PsModelBelneLix) obj6;
                    productListFragment.selectedDevice = psModelBelneLix2;
                } else {
                    ViewExtensionsKt.fadeOutInvisible(deviceTick);
                    deviceTick.setContentDescription(((Context) this.context).getString(2131952556));
                }
                // Card clicks are throttled and sent to DashboardAction with code 2 and the
                // position.
                ViewExtensionsKt.subscribeThrottledClicks(deviceViewHolder2.cardView, new DashboardAction(this, position, 2));
                return;
            case 7:
                WifiNetworkViewHolder wifiNetworkViewHolder = (WifiNetworkViewHolder) holder;
                Intrinsics.checkNotNullParameter(wifiNetworkViewHolder, "holder");
                PsModelWifiNetwork psModelWifiNetwork = (PsModelWifiNetwork) items.get(position);
                // Rows after the first fade out the divider, as in list 0.
                if (position != 0) {
                    ViewExtensionsKt.fadeOutGone(wifiNetworkViewHolder.dividerLayout);
                }
                View wifiTick = wifiNetworkViewHolder.tickImage;
                if (psModelWifiNetwork.getWifiIsSelected()) {
                    ViewExtensionsKt.fadeIn(wifiTick);
                    wifiTick.setContentDescription(((Context) this.context).getString(2131952538));
                } else {
                    ViewExtensionsKt.fadeOutInvisible(wifiTick);
                    wifiTick.setContentDescription(((Context) this.context).getString(2131952556));
                }
                String wifiName = psModelWifiNetwork.getWifiName();
                TextView textView8 = wifiNetworkViewHolder.nameText;
                textView8.setText(wifiName);
                View wifiLock = wifiNetworkViewHolder.lockedImage;
                // Only a secured value of exactly 0 counts as open and hides the lock from view
                // and from accessibility. Any other value shows the lock with its description.
                if (psModelWifiNetwork.getWifiIsSecured() == 0) {
                    ViewExtensionsKt.fadeOutInvisible(wifiLock);
                    wifiLock.setImportantForAccessibility(2);
                } else {
                    ViewExtensionsKt.fadeIn(wifiLock);
                    wifiLock.setImportantForAccessibility(1);
                    wifiLock.setContentDescription(((Context) this.context).getString(2131952520));
                }
                ImageView signalImage = wifiNetworkViewHolder.signalImage;
                // Uses the same three RSSI bands and the same images and descriptions as list 0.
                if (psModelWifiNetwork.getWifiRssi() < -100) {
                    signalImage.setImageResource(2131231255);
                    signalImage.setContentDescription(((Context) this.context).getString(2131952563));
                } else if (psModelWifiNetwork.getWifiRssi() < -70) {
                    signalImage.setImageResource(2131231258);
                    signalImage.setContentDescription(((Context) this.context).getString(2131952562));
                } else {
                    signalImage.setImageResource(2131231256);
                    signalImage.setContentDescription(((Context) this.context).getString(2131952560));
                }
                // The whole container forwards clicks through SelectionClickListener in mode 2,
                // with the holder, the adapter and the position.
                wifiNetworkViewHolder.containerLayout.setOnClickListener(new SelectionClickListener(wifiNetworkViewHolder, this, position, 2));
                return;
            case 8:
                HelpViewHolder helpViewHolder = (HelpViewHolder) holder;
                Intrinsics.checkNotNullParameter(helpViewHolder, "holder");
                Object obj8 = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj8, "get(...)");
                Setting setting = (Setting) obj8;
                Context context = helpViewHolder.context;
                // setting.code is used directly as a drawable resource id for the icon, so every
                // Setting must carry a valid drawable id.
                Drawable drawable = PreconditionChecks.getDrawable(context, setting.code);
                helpViewHolder.icon.setImageDrawable(drawable);
                View container = helpViewHolder.container;
                // An enabled setting gets a background drawable and equal padding on all four
                // sides from one dimension. A disabled setting has both cleared, so a recycled
                // holder does not keep an enabled row's background and padding.
                if (setting.enabled) {
                    container.setBackground(PreconditionChecks.getDrawable(context, 2131230872));
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166205);
                    container.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                } else {
                    container.setBackground(null);
                    container.setPadding(0, 0, 0, 0);
                }
                helpViewHolder.description.setText(setting.label);
                return;
            case 9:
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) holder;
                Intrinsics.checkNotNullParameter(selectableItemHolder, "holder");
                ScanDevice scanDevice = (ScanDevice) items.get(position);
                Intrinsics.checkNotNullParameter(scanDevice, "item");
                CardItemBinding cardItemBinding = selectableItemHolder.binding;
                LinearLayout linearLayout13 = (LinearLayout) cardItemBinding.footer;
                Intrinsics.checkNotNullExpressionValue(linearLayout13, "llTopLine");
                // The top line shows only for the first row, where position is 0 or less.
                ViewExtensionsKt.animateVisibility(linearLayout13, position <= 0, false, 4, false, 0L, 0.0f, 56);
                TextView textView9 = (TextView) cardItemBinding.primary;
                BluetoothDevice bluetoothDevice = scanDevice.device.getBluetoothDevice();
                Intrinsics.checkNotNullExpressionValue(bluetoothDevice, "getBluetoothDevice(...)");
                String address = bluetoothDevice.getAddress();
                Intrinsics.checkNotNullExpressionValue(address, "device.address");
                // The label shows the last four hex digits of the Bluetooth address. For example,
                // "AA:BB:CC:DD:EE:FF" with the colons removed is "AABBCCDDEEFF", and its last four
                // characters "EEFF" fill the format string.
                String strReplaceText = StringChecks.replaceText(address, ":", "");
                String strSubstring3 = strReplaceText.substring(strReplaceText.length() - 4, strReplaceText.length());
                Intrinsics.checkNotNullExpressionValue(strSubstring3, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                textView9.setText(selectableItemHolder.context.getString(2131954276, strSubstring3));
                cardItemBinding.getMaterialCardView().setClickable(true);
                View scanTick = (ImageView) cardItemBinding.secondary;
                Intrinsics.checkNotNullExpressionValue(scanTick, "ivCellDeviceTick");
                // Tick visibility and its accessibility text follow scanDevice.selected.
                ViewExtensionsKt.animateVisibility(scanTick, scanDevice.selected, scanDevice.selected, 4, false, 0L, 0.0f, 56);
                if (scanDevice.selected) {
                    scanTick.setContentDescription(selectableItemHolder.context.getString(2131952538));
                } else if (!scanDevice.selected) {
                    scanTick.setContentDescription(selectableItemHolder.context.getString(2131952556));
                }
                // Card clicks go to ClickHandler with this holder and this scan device.
                cardItemBinding.getMaterialCardView().setOnClickListener(new ClickHandler(17, selectableItemHolder, scanDevice));
                return;
            default:
                ScheduleCardHolder scheduleCardHolder = (ScheduleCardHolder) holder;
                Intrinsics.checkNotNullParameter(scheduleCardHolder, "holder");
                Context context2 = (Context) this.context;
                String time = ((PsSelreTraSchedule) items.get(position)).getTime();
                SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The time is formatted in 24-hour style only when PREF_TIME_FORMAT_24_HOUR is
                // stored as true. A missing key falls back to false.
                String strFormatTimeString = TimeUtilsKt.formatTimeString(time, sharedPreferences2.getBoolean("PREF_TIME_FORMAT_24_HOUR", false));
                String[] strArray = context2.getResources().getStringArray(2130903073);
                Intrinsics.checkNotNullExpressionValue(strArray, "getStringArray(...)");
                // The amount indexes the resource string array at amount - 1, so an amount of 1
                // picks the first entry. An amount of 0, or one beyond the array's length, throws
                // IndexOutOfBoundsException. The formatted time and that entry fill the format
                // string.
                String string4 = context2.getString(2131954660, strFormatTimeString, CommonUtils.createArrayList(Arrays.copyOf(strArray, strArray.length)).get(((PsSelreTraSchedule) items.get(position)).getAmount() - 1));
                TextView textView10 = scheduleCardHolder.scheduleTime;
                textView10.setText(string4);
                View scheduleCard = scheduleCardHolder.card;
                scheduleCard.setContentDescription(textView10.getText());
                // Clicks are throttled and sent to DashboardAction with code 3 and the position.
                ViewExtensionsKt.subscribeThrottledClicks(scheduleCard, new DashboardAction(this, position, 3));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This switches on the field this.viewType, not on the viewType parameter. Only list 3
        // reads the parameter, to choose between its two layouts.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Children are looked up by id one by one. The variable i holds the id being
                // checked, so when a lookup returns null the chain falls through and the thrown
                // message names that id's resource. If the first child is missing, the else branch
                // sets i to that child's id.
                View viewInflate = LayoutInflater.from((Context) this.context).inflate(2131558521, parent, false);
                int i = 2131362667;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362666);
                if (linearLayout != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362667);
                    if (imageView != null) {
                        i = 2131362668;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362668);
                        if (imageView2 != null) {
                            i = 2131362669;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362669);
                            if (imageView3 != null) {
                                i = 2131362896;
                                // This child and the next are checked for presence only; neither
                                // is passed to the binding.
                                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362896)) != null) {
                                    i = 2131362904;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362904)) != null) {
                                        i = 2131363700;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363700);
                                        if (textView != null) {
                                            CardView cardView = (CardView) viewInflate;
                                            // The holder gets the context, the binding built from
                                            // the found children, and the DeviceListener stored in
                                            // host.
                                            return new DeviceViewHolder((Context) this.context, new CardImagesBinding(cardView, linearLayout, imageView, imageView2, imageView3, textView, 0), (DeviceListener) this.host);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    i = 2131362666;
                }
                String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Lists 1, 2, 5, 6 and 7 inflate through binding helpers. The remaining lists
                // inflate a layout here and look up children by id.
                return new TimeZoneHolder(CellTextBinding.inflate(LayoutInflater.from((Context) this.context), parent));
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new PetSelectableViewHolder(DashboardCardBinding.inflateProfile(LayoutInflater.from((Context) this.context), parent));
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The viewType argument comes from getItemViewType, so TEXT rows get the two-text
                // layout and every other value gets the product card.
                if (viewType == ItemViewType.TEXT.getValue()) {
                    // Inflation uses the LayoutInflater stored in host by the code 3 constructor.
                    View viewInflate2 = ((LayoutInflater) this.host).inflate(2131558503, parent, false);
                    int i1 = 2131363720;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131363720);
                    if (textView2 != null) {
                        i1 = 2131364029;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131364029);
                        if (textView3 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
                            return new TextViewHolder(new MultiLayoutBinding((ViewGroup) linearLayout2, (View) textView2, (View) textView3, 0));
                        }
                    }
                    String strConcat2 = "Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i1));
                    throw new NullPointerException(strConcat2);
                }
                View viewInflate3 = ((LayoutInflater) this.host).inflate(2131558540, parent, false);
                int i2 = 2131362123;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131362123);
                if (imageView4 != null) {
                    // The card root is passed twice to the binding, once as the root and once as a
                    // child slot.
                    MaterialCardView materialCardView = (MaterialCardView) viewInflate3;
                    i2 = 2131362752;
                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131362752);
                    if (imageView5 != null) {
                        i2 = 2131363914;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131363914);
                        if (textView4 != null) {
                            return new ProductViewHolder(new CardItemBinding(materialCardView, imageView4, materialCardView, imageView5, textView4, 6));
                        }
                    }
                }
                String strConcat3 = "Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i2));
                throw new NullPointerException(strConcat3);
            case 4:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View viewInflate4 = LayoutInflater.from((Context) this.context).inflate(2131558537, parent, false);
                int i3 = 2131362538;
                // The first child is wrapped in a ViewPositionBinding. If it is missing, i3 keeps
                // its starting id for the error message.
                View viewFindChildView = ViewBindings.findChildViewById(viewInflate4, 2131362538);
                if (viewFindChildView != null) {
                    ViewPositionBinding viewPositionBinding = new ViewPositionBinding(viewFindChildView, 0);
                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate4, 2131362735);
                    if (imageView6 != null) {
                        // The root LinearLayout is passed to the binding both as its root and
                        // again as a child slot.
                        LinearLayout linearLayout3 = (LinearLayout) viewInflate4;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate4, 2131363330);
                        if (relativeLayout2 != null) {
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate4, 2131363845);
                            if (textView5 != null) {
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate4, 2131363847);
                                if (textView6 != null) {
                                    return new MemberRowViewHolder(new DashboardCardBinding(linearLayout3, viewPositionBinding, imageView6, linearLayout3, relativeLayout2, textView5, textView6));
                                }
                                i3 = 2131363847;
                            } else {
                                i3 = 2131363845;
                            }
                        } else {
                            i3 = 2131363330;
                        }
                    } else {
                        i3 = 2131362735;
                    }
                }
                String strConcat4 = "Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i3));
                throw new NullPointerException(strConcat4);
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Lists 2 and 5 inflate the same inflateProfile layout but wrap it in different
                // holder types.
                return new PetViewHolder(DashboardCardBinding.inflateProfile(LayoutInflater.from((Context) this.context), parent));
            case 6:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new app.ui.lists.DeviceViewHolder(DashboardCardBinding.inflateList(LayoutInflater.from((Context) this.context), parent));
            case 7:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new WifiNetworkViewHolder(MultiLayoutBinding2.inflate(LayoutInflater.from((Context) this.context), parent));
            case 8:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflation uses the LayoutInflater made once in the settings constructor.
                View viewInflate5 = ((LayoutInflater) this.host).inflate(2131558555, parent, false);
                int i4 = 2131362717;
                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(viewInflate5, 2131362717);
                if (imageView7 != null) {
                    i4 = 2131363009;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate5, 2131363009);
                    if (linearLayout4 != null) {
                        i4 = 2131363805;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131363805);
                        if (textView7 != null) {
                            CardView cardView2 = (CardView) viewInflate5;
                            return new HelpViewHolder((Context) this.context, new ProfileItemBinding(cardView2, imageView7, linearLayout4, textView7, 6));
                        }
                    }
                }
                String strConcat5 = "Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(i4));
                throw new NullPointerException(strConcat5);
            case 9:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View viewInflate7 = LayoutInflater.from((Context) this.context).inflate(2131558554, parent, false);
                int i5 = 2131362667;
                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(viewInflate7, 2131362667);
                if (imageView9 != null) {
                    i5 = 2131362863;
                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362863);
                    if (linearLayout6 != null) {
                        i5 = 2131362984;
                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362984);
                        if (linearLayout7 != null) {
                            i5 = 2131363707;
                            TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131363707);
                            if (textView9 != null) {
                                // The holder gets the context, a binding whose root is the
                                // inflated MaterialCardView, and the ScanListener from host.
                                return new SelectableItemHolder((Context) this.context, new CardItemBinding((MaterialCardView) viewInflate7, imageView9, linearLayout6, linearLayout7, textView9, 8), (ScanListener) this.host);
                            }
                        }
                    }
                }
                String strConcat6 = "Missing required view with ID: ".concat(viewInflate7.getResources().getResourceName(i5));
                throw new NullPointerException(strConcat6);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Schedule rows (code 10) land in this default branch, like their bind
                // counterpart.
                View viewInflate8 = LayoutInflater.from((Context) this.context).inflate(2131558553, parent, false);
                int i6 = 2131362735;
                // If this first lookup fails, the else branch sets i6 to its id. If the second
                // fails, i6 keeps its starting id.
                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362709);
                if (linearLayout8 != null) {
                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(viewInflate8, 2131362735);
                    if (imageView10 != null) {
                        MaterialCardView materialCardView2 = (MaterialCardView) viewInflate8;
                        i6 = 2131363957;
                        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131363957);
                        if (textView10 != null) {
                            return new ScheduleCardHolder(new CardItemBinding(materialCardView2, linearLayout8, imageView10, materialCardView2, textView10, 7));
                        }
                    }
                } else {
                    i6 = 2131362709;
                }
                String strConcat7 = "Missing required view with ID: ".concat(viewInflate8.getResources().getResourceName(i6));
                throw new NullPointerException(strConcat7);
        }
    }
}
