/*
 * Feeds a RecyclerView with activity rows, date headers and an empty placeholder built from
 * ListItem values, and uses ItemDiffCallback to compare lists. getItemViewType sorts each item
 * into one of three view types. onCreateViewHolder inflates the matching layout and wraps it in an
 * ActivityViewHolder, DateHeaderViewHolder or EmptyViewHolder, and onBindViewHolder fills that
 * holder from the item at the position. Activity rows show a time, a pet image or status icon, an
 * action text and a weight line, all chosen by the kind of PsScf3ActivityInfo. Date headers
 * replace today's and yesterday's dates with fixed strings, and each activity row hands its
 * activity and the adapter to two ScfActivityAction handlers.
 */
package app.torsavo.filters;

import app.chart2.EventFilterRouter;
import app.checks.PreconditionChecks;
import compat.ColorCompat;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.functions.Function1;
import app.belnelix.ui.ActivityItem2;
import app.belnelix.ui.DateItem;
import app.belnelix.ui.EmptyItem;
import app.belnelix.ui.ListItem;
import java.util.concurrent.TimeUnit;
import app.ui.binding.CardTextBinding2;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.errors.UnsupportedViewType;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CsdUtilsKt;
import app.util3.TimeUtilsKt;
import app.util3.ViewExtensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.ToStringHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo;
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityType;
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;

/**
 * Extends the raw ListAdapter type, so getItem returns Object and every read in this class casts
 * the result to ListItem.
 */
public final class ActivityListAdapter extends ListAdapter {
   /**
    * Callback over a PsScf3Activity that this class never invokes itself; it stays reachable
    * through the adapter reference that bind code passes into each ScfActivityAction.
    */
   public final Function1 primaryListener;
   public final Function1 secondaryListener;

   public ActivityListAdapter(Function1<? super net.rensatix.platform.data.models.torsavo.PsScf3Activity, kotlin.Unit> primaryListener, Function1<? super net.rensatix.platform.data.models.torsavo.PsScf3Activity, kotlin.Unit> secondaryListener) {
      // ListAdapter uses ItemDiffCallback to compare the old and the new list when a list is
      // submitted, and rebinds only the positions the callback reports as changed.
      super(new ItemDiffCallback());
      this.primaryListener = primaryListener;
      this.secondaryListener = secondaryListener;
   }

   @Override
   public final int getItemViewType(int position) {
      int viewTypeId;
      ListItem item = (ListItem)this.getItem(position);
      if (item instanceof ActivityItem2) {
         viewTypeId = 0;
      } else if (item instanceof DateItem) {
         viewTypeId = 1;
      } else {
         viewTypeId = 2;
      }

      return viewTypeId;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ListItem listItem = (ListItem)this.getItem(position);
      DateHeaderViewHolder dateHolder = null;
      // Stays null when the status background drawable cannot be loaded, and setBackground(null)
      // then leaves the status icon with no background.
      Drawable eventStatusBgDrawable2 = null;
      if (listItem instanceof ActivityItem2) {
         ActivityViewHolder activityHolder;
         if (holder instanceof ActivityViewHolder) {
            activityHolder = (ActivityViewHolder)holder;
         } else {
            activityHolder = null;
         }

         if (activityHolder != null) {
            ActivityItem2 item = (ActivityItem2)listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            PsScf3Activity activity = item.activity;
            // An item with no activity gets neither click actions nor new texts, so its recycled
            // views keep what they last showed.
            if (activity != null) {
               IncludedLayoutBinding binding = activityHolder.binding;
               LinearLayout root = (LinearLayout) binding.root;
               Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
               ActivityListAdapter adapter = activityHolder.adapter;
               // The whole row and the which-cat label each get their own action for the same
               // activity and adapter; only the third argument, 0 for the row and 1 for the label,
               // differs between them.
               ViewExtensions.subscribeThrottledClicks(root, new ScfActivityAction(adapter, activity, 0));
               TextView tvLabelWhichCat = (TextView)binding.tvLabelWhichCat;
               Intrinsics.checkNotNullExpressionValue(tvLabelWhichCat, "tvLabelWhichCat");
               ViewExtensions.subscribeThrottledClicks(tvLabelWhichCat, new ScfActivityAction(adapter, activity, 1));
               PsScf3ActivityInfo info = activity.getInfo();
               // Without info, the row keeps only the two click actions set above; time, texts,
               // images and visibility are not updated.
               if (info != null) {
                  ((TextView)binding.timeText).setText(TimeUtilsKt.formatTimeOfDay(activity.getDate(), null, null, null, 7));
                  // These views are fetched once and shared by the PetVisited and Rake branches
                  // below; any other info kind updates only the time text.
                  TextView weightText = binding.weightText;
                  View actionText = binding.actionText;
                  View ivEventStatus = binding.ivEventStatus;
                  View ivPetImage = binding.ivPetImage;
                  View rootView = binding.root;
                  if (info instanceof PsScf3ActivityInfo.PetVisited) {
                     PsScf3ActivityInfo.PetVisited petVisitedInfo = (PsScf3ActivityInfo.PetVisited)info;
                     // An unknown pet shows the which-cat label and a status icon in place of the
                     // pet image, and the action text becomes a fixed string with no pet name in
                     // it.
                     if (petVisitedInfo.isUnknownPet()) {
                        ViewExtensions.fadeIn(tvLabelWhichCat);
                        CircleImageView petImage = (CircleImageView)ivPetImage;
                        Intrinsics.checkNotNullExpressionValue(petImage, "ivPetImage");
                        ViewExtensions.fadeOutGone(petImage);
                        ImageView eventStatus = (ImageView)ivEventStatus;
                        Intrinsics.checkNotNullExpressionValue(eventStatus, "ivEventStatus");
                        ViewExtensions.fadeIn(eventStatus);
                        ((TextView)actionText).setText(rootView.getContext().getString(2131954094));
                        Context context = rootView.getContext();
                        Object lock = ColorCompat.lock;
                        eventStatus.setImageDrawable(AppCompatResources.getDrawable(context, 2131231087));
                        eventStatus.setColorFilter(ColorCompat.getColor(eventStatus.getContext(), 2131099777));
                        Drawable eventStatusBgDrawable = AppCompatResources.getDrawable(eventStatus.getContext(), 2131231431);
                        if (eventStatusBgDrawable != null) {
                           // The tint goes on the drawable returned by wrapDrawable, not on the
                           // one AppCompatResources returned; every status branch loads the same
                           // background resource and tints it a different colour.
                           eventStatusBgDrawable2 = PreconditionChecks.wrapDrawable(eventStatusBgDrawable);
                           eventStatusBgDrawable2.setTint(ColorCompat.getColor(eventStatus.getContext(), 2131099723));
                        }

                        eventStatus.setBackground(eventStatusBgDrawable2);
                     } else {
                        // A known pet reverses the unknown-pet layout: the label goes, the pet
                        // image is shown and loaded from the pet's image, the status icon fades to
                        // invisible, and the pet's name goes into an action string picked by waste
                        // type.
                        ViewExtensions.fadeOutGone(tvLabelWhichCat);
                        CircleImageView petImage = (CircleImageView)ivPetImage;
                        Intrinsics.checkNotNullExpressionValue(petImage, "ivPetImage");
                        ViewExtensions.fadeIn(petImage);
                        ImageView eventStatus = (ImageView)ivEventStatus;
                        Intrinsics.checkNotNullExpressionValue(eventStatus, "ivEventStatus");
                        ViewExtensions.fadeOutInvisible(eventStatus);
                        ViewExtensions.loadCircleImage(petImage, petVisitedInfo.getPetImage());
                        PsScf3PetWasteType petWasteType = petVisitedInfo.getPetWasteType();
                        // -1: no waste type, 1: poop, 2: pee, 0: any other type
                        int wasteTypeCode;
                        // The null check has to come before the switch, because switching on a
                        // null enum throws NullPointerException; for example, Pee gives code 2 and
                        // picks the first of the three pet-name strings below.
                        if (petWasteType == null) {
                           wasteTypeCode = -1;
                        } else {
                           switch (petWasteType) {
                              case Poop:
                                 wasteTypeCode = 1;
                                 break;
                              case Pee:
                                 wasteTypeCode = 2;
                                 break;
                              default:
                                 wasteTypeCode = 0;
                           }
                        }

                        // Code 0 matches none of the branches below, so for a waste type other
                        // than Poop or Pee, actionText is not set during this bind.
                        if (wasteTypeCode != -1) {
                           if (wasteTypeCode != 1) {
                              if (wasteTypeCode == 2) {
                                 ((TextView)actionText).setText(rootView.getContext().getString(2131954044, petVisitedInfo.getPetName()));
                              }
                           } else {
                              ((TextView)actionText).setText(rootView.getContext().getString(2131954045, petVisitedInfo.getPetName()));
                           }
                        } else {
                           ((TextView)actionText).setText(rootView.getContext().getString(2131954046, petVisitedInfo.getPetName()));
                        }
                     }

                     // Shows at most two decimals and drops trailing zeros: a weight of 4.567
                     // shows as 4.57, 4.50 as 4.5 and 5.0 as 5. Both the pet weight and the waste
                     // amount pass through this formatter, for known and unknown pets alike.
                     NumberFormat formatter = new DecimalFormat("#.##");
                     weightText.setText(rootView.getContext().getString(2131954043, formatter.format(petVisitedInfo.getPetWeight()), formatter.format(petVisitedInfo.getWaste())));
                  } else if (info instanceof PsScf3ActivityInfo.Rake) {
                     PsScf3ActivityInfo.Rake rakeInfo = (PsScf3ActivityInfo.Rake)info;
                     CircleImageView petImage = (CircleImageView)ivPetImage;
                     Intrinsics.checkNotNullExpressionValue(petImage, "ivPetImage");
                     // A rake row hides the which-cat label along with the pet image.
                     ViewExtensions.fadeOutGone(tvLabelWhichCat);
                     ViewExtensions.fadeOutGone(petImage);
                     ImageView eventStatus = (ImageView)ivEventStatus;
                     Intrinsics.checkNotNullExpressionValue(eventStatus, "ivEventStatus");
                     ViewExtensions.fadeIn(eventStatus);
                     PsScf3ActivityType activityType = rakeInfo.getActivityType();
                     // getActivityType must not return null here, since switching on a null enum
                     // throws NullPointerException.
                     switch (activityType) {
                        // RAKE_COMPLETE and RAKE_PAUSED each set the same four things (action
                        // text, weight text, icon with its colour filter, and tinted background),
                        // using different resource ids.
                        case RAKE_COMPLETE: {
                           ((TextView)actionText).setText(rootView.getContext().getString(2131954091));
                           weightText.setText(rootView.getContext().getString(2131954090));
                           Context context = eventStatus.getContext();
                           Object lock = ColorCompat.lock;
                           eventStatus.setImageDrawable(AppCompatResources.getDrawable(context, 2131231211));
                           eventStatus.setColorFilter(ColorCompat.getColor(eventStatus.getContext(), 2131099704));
                           Drawable eventStatusBgDrawable = AppCompatResources.getDrawable(eventStatus.getContext(), 2131231431);
                           if (eventStatusBgDrawable != null) {
                              eventStatusBgDrawable2 = PreconditionChecks.wrapDrawable(eventStatusBgDrawable);
                              eventStatusBgDrawable2.setTint(ColorCompat.getColor(eventStatus.getContext(), 2131099701));
                           }

                           eventStatus.setBackground(eventStatusBgDrawable2);
                           break;
                        }
                        case RAKE_PAUSED: {
                           ((TextView)actionText).setText(rootView.getContext().getString(2131954093));
                           weightText.setText(rootView.getContext().getString(2131954092));
                           Context context = eventStatus.getContext();
                           Object lock = ColorCompat.lock;
                           eventStatus.setImageDrawable(AppCompatResources.getDrawable(context, 2131231056));
                           eventStatus.setColorFilter(ColorCompat.getColor(eventStatus.getContext(), 2131099729));
                           Drawable eventStatusBgDrawable = AppCompatResources.getDrawable(eventStatus.getContext(), 2131231431);
                           if (eventStatusBgDrawable != null) {
                              eventStatusBgDrawable2 = PreconditionChecks.wrapDrawable(eventStatusBgDrawable);
                              eventStatusBgDrawable2.setTint(ColorCompat.getColor(eventStatus.getContext(), 2131099702));
                           }

                           eventStatus.setBackground(eventStatusBgDrawable2);
                           break;
                        }
                        // Any other rake type leaves both texts and the icon as the recycled view
                        // last had them, while the status icon is still faded in.
                        default:
                           break;
                     }
                  }
               }
            }
         }
      } else if (listItem instanceof DateItem) {
         if (holder instanceof DateHeaderViewHolder) {
            dateHolder = (DateHeaderViewHolder)holder;
         }

         if (dateHolder != null) {
            DateItem item = (DateItem)listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            CardTextBinding2 binding = dateHolder.binding;
            TextView textView = (TextView)binding.textView;
            // Today is formatted in the default zone with a weekday, month, two-digit day and
            // four-digit year pattern. The test is plain string equality, so an item.date built
            // with another pattern, locale or zone never matches and is shown as stored.
            String today = TimeUtilsKt.formatDateInDefaultZone(new Date(), "EEE, MMM dd, yyyy");
            String dateText = item.date;
            boolean isToday = Intrinsics.areEqual(dateText, today);
            Object root = binding.getRoot();
            if (isToday) {
               // Today's header shows a fixed string instead of the date.
               dateText = ((TextView)root).getContext().getString(2131954087);
            } else {
               long nowMillis = System.currentTimeMillis();
               // Yesterday is taken as exactly 24 hours before now and formatted with the same
               // pattern; a match swaps in a second fixed string, and any other date text is shown
               // unchanged.
               long yesterdayMillis = nowMillis - TimeUnit.DAYS.toMillis(1);
               if (Intrinsics.areEqual(dateText, TimeUtilsKt.formatDateInDefaultZone(new Date(yesterdayMillis), "EEE, MMM dd, yyyy"))) {
                  dateText = ((TextView)root).getContext().getString(2131954088);
               }
            }

            textView.setText(dateText);
         }
      } else {
         // Any other item, EmptyItem.EMPTY included, binds nothing, and its row shows the static
         // layout created for view type 2.
         Intrinsics.areEqual(listItem, EmptyItem.EMPTY);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      switch (viewType) {
         case 0:
            View view = ToStringHelper.inflate(parent, 2131558542, parent, false);
            // missingId is set to each id just before that id is looked up, so when a lookup
            // returns null the exception below names it; for example, if the third lookup fails,
            // the message names the id of layoutInfo.
            int missingId = 2131362699;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362699);
            if (imageView != null) {
               missingId = 2131362747;
               CircleImageView imageView2 = (CircleImageView)ViewBindings.findChildViewById(view, 2131362747);
               if (imageView2 != null) {
                  // The inflated root is itself the LinearLayout, and it fills two slots of the
                  // binding: the root and a layout field.
                  LinearLayout rootLayout = (LinearLayout)view;
                  missingId = 2131362982;
                  LinearLayout layoutInfo = (LinearLayout)ViewBindings.findChildViewById(view, 2131362982);
                  if (layoutInfo != null) {
                     missingId = 2131363748;
                     TextView tvLabelWhichCat = (TextView)ViewBindings.findChildViewById(view, 2131363748);
                     if (tvLabelWhichCat != null) {
                        missingId = 2131363750;
                        TextView weightText = (TextView)ViewBindings.findChildViewById(view, 2131363750);
                        if (weightText != null) {
                           missingId = 2131363751;
                           TextView actionText = (TextView)ViewBindings.findChildViewById(view, 2131363751);
                           if (actionText != null) {
                              missingId = 2131363813;
                              TextView timeText = (TextView)ViewBindings.findChildViewById(view, 2131363813);
                              if (timeText != null) {
                                 IncludedLayoutBinding binding = new IncludedLayoutBinding(rootLayout, imageView, imageView2, rootLayout, layoutInfo, tvLabelWhichCat, weightText, actionText, timeText);
                                 viewHolder = new ActivityViewHolder(this, binding);
                                 break;
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when a lookup returned null, since the success path breaks out of the
            // switch.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         case 1:
            View dateView = ToStringHelper.inflate(parent, 2131558543, parent, false);
            // The inflated view is itself the TextView, so it fills both slots of
            // CardTextBinding2.
            if (dateView == null) {
               throw new NullPointerException("rootView");
            }

            TextView dateTextView = (TextView)dateView;
            CardTextBinding2 b = new CardTextBinding2(dateTextView, dateTextView);
            viewHolder = new DateHeaderViewHolder(b);
            break;
         case 2:
            View emptyView = ToStringHelper.inflate(parent, 2131558549, parent, false);
            // The label is looked up only to confirm that the layout has it; the holder keeps just
            // the root.
            TextView label = (TextView)ViewBindings.findChildViewById(emptyView, 2131364029);
            if (label == null) {
               throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(2131364029)));
            }

            LinearLayout shape = (LinearLayout)emptyView;
            viewHolder = new EmptyViewHolder(shape);
            break;
         default:
            // Any view type other than 0, 1 or 2 is rejected here.
            throw UnsupportedViewType.error;
      }

      return viewHolder;
   }
}
