/*
 * Routes taps on the schedule add/edit screen to ActCSDAddEditSchedule, choosing the action by the
 * type code given at construction. Code 0 switches the title between display and edit. Codes 1–4,
 * 14, 15 and any code above 15 toggle the tapped day button. Codes 5, 11, 12 and 13 each open or
 * close one section (access, pets, start time, repeat) after committing the title and toggling the
 * other three sections. Codes 6–9 select the access option named by the tapped view's tag, and
 * code 10 finishes the screen. All view state lives in the screen and its binding; this class
 * holds only the screen and the code.
 */
package app.schedule;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.AppUtilsKt;
import app.util3.ViewExtensions;

import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.customview.PsTimePickerView;

public final class ScheduleClickListener implements View.OnClickListener {
   public final int type;
   public final ActCSDAddEditSchedule schedule;

   public ScheduleClickListener(ActCSDAddEditSchedule schedule, int type) {
      this.type = type;
      this.schedule = schedule;
   }

   @Override
   public final void onClick(View view) {
      ActCSDAddEditSchedule schedule = this.schedule;
      // The screen's companion, read (as the compiled lambdas did) before each case's work.
      Object companion;
      switch(this.type) {
         case 0:
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Visibility 0 is View.VISIBLE. If the edit field is already showing, this tap ends
            // the edit through commitTitleEdit instead of reopening it.
            if (schedule.getBinding().etTitle.getVisibility() == 0) {
               schedule.commitTitleEdit();
            } else {
               // Otherwise the read-only title and its value are hidden and the edit field is
               // shown. The field is seeded with the current value text, then focused and given
               // the keyboard.
               TextView titleView = schedule.getBinding().tvTitle;
               Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
               ViewExtensions.hide(titleView);
               schedule.getBinding().ivTitleChevron.setImageResource(2131231248);
               EditText titleEdit = schedule.getBinding().etTitle;
               Intrinsics.checkNotNullExpressionValue(titleEdit, "etTitle");
               ViewExtensions.show(titleEdit);
               schedule.getBinding().etTitle.setText((CharSequence)schedule.getBinding().tvTitleValue.getText().toString());
               // A selection at the text length puts the cursor after the last character, so a
               // 5-character title gets index 5.
               schedule.getBinding().etTitle.setSelection(schedule.getBinding().etTitle.getText().length());
               schedule.getBinding().etTitle.requestFocus();
               AppUtilsKt.showKeyboard(titleEdit);
               TextView titleValueView = schedule.getBinding().tvTitleValue;
               Intrinsics.checkNotNullExpressionValue(titleValueView, "tvTitleValue");
               ViewExtensions.hide(titleValueView);
               // These are the same four section calls the section cases make for their siblings,
               // so opening the title editor treats every section as a sibling.
               schedule.togglePetsList();
               schedule.toggleStartTimePicker();
               schedule.toggleRepeatChooser();
               schedule.toggleAccessChooser();
            }
            break;
         case 1:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Intrinsics.checkNotNull throws NullPointerException on a null view before anything
            // is toggled.
            Intrinsics.checkNotNull(view);
            // Codes 1–4, 14, 15 and default all run this same body; only the tapped view tells
            // toggleDayButton which button changed.
            schedule.toggleDayButton(view);
            break;
         case 2:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
            break;
         case 3:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
            break;
         case 4:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
            break;
         case 5:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // For the access section, the value is marked visible, the title is committed, and
            // pets, start time and repeat are toggled, all before the access chooser itself is
            // flipped.
            schedule.setAccessValueVisible(true);
            schedule.commitTitleEdit();
            schedule.togglePetsList();
            schedule.toggleStartTimePicker();
            schedule.toggleRepeatChooser();
            FrameLayout accessChooser = schedule.getBinding().flInclDoorAccessChooser;
            Intrinsics.checkNotNullExpressionValue(accessChooser, "flInclDoorAccessChooser");
            ImageView accessChevron = schedule.getBinding().ivAccessChevron;
            Intrinsics.checkNotNullExpressionValue(accessChevron, "ivAccessChevron");
            // Codes 11, 12 and 13 repeat this pattern, each with its own section, chevron and
            // target for hiding the keyboard. The keyboard is hidden only when
            // toggleSectionVisibility returns true.
            if (ActCSDAddEditSchedule.toggleSectionVisibility(accessChooser, accessChevron)) {
               CardView accessCard = schedule.getBinding().cvAccess;
               Intrinsics.checkNotNullExpressionValue(accessCard, "cvAccess");
               AppUtilsKt.hideKeyboardFrom(accessCard);
            }
            break;
         case 6:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // The option comes from the view's tag as text, so each access option view needs a
            // non-null tag; a null tag or view throws NullPointerException. Codes 6–9 share this
            // body.
            schedule.selectAccess(view.getTag().toString());
            break;
         case 7:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            schedule.selectAccess(view.getTag().toString());
            break;
         case 8:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            schedule.selectAccess(view.getTag().toString());
            break;
         case 9:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            schedule.selectAccess(view.getTag().toString());
            break;
         case 10:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Closes the screen at once; unlike the section cases, this branch commits no title
            // edit first.
            schedule.finish();
            break;
         case 11:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Pets counterpart of code 5: start time, repeat and access are the siblings toggled
            // before the pets list is flipped.
            schedule.setPetsValueVisible(true);
            schedule.commitTitleEdit();
            schedule.toggleStartTimePicker();
            schedule.toggleRepeatChooser();
            schedule.toggleAccessChooser();
            RecyclerView petsList = schedule.getBinding().rvPets;
            Intrinsics.checkNotNullExpressionValue(petsList, "rvPets");
            ImageView petsChevron = schedule.getBinding().ivPetsChevron;
            Intrinsics.checkNotNullExpressionValue(petsChevron, "ivPetsChevron");
            if (ActCSDAddEditSchedule.toggleSectionVisibility(petsList, petsChevron)) {
               RecyclerView petsListView = schedule.getBinding().rvPets;
               Intrinsics.checkNotNullExpressionValue(petsListView, "rvPets");
               // Here the keyboard is hidden from the list itself, while codes 5, 12 and 13 use
               // their section's card.
               AppUtilsKt.hideKeyboardFrom(petsListView);
            }
            break;
         case 12:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Start-time counterpart of code 5, with pets, repeat and access as the siblings
            // toggled first.
            schedule.setStartTimeValueVisible(true);
            schedule.commitTitleEdit();
            schedule.togglePetsList();
            schedule.toggleRepeatChooser();
            schedule.toggleAccessChooser();
            PsTimePickerView startTimePicker = schedule.getBinding().npStartTime;
            Intrinsics.checkNotNullExpressionValue(startTimePicker, "npStartTime");
            ImageView startTimeChevron = schedule.getBinding().ivStartTimeChevron;
            Intrinsics.checkNotNullExpressionValue(startTimeChevron, "ivStartTimeChevron");
            if (ActCSDAddEditSchedule.toggleSectionVisibility(startTimePicker, startTimeChevron)) {
               CardView startTimeCard = schedule.getBinding().cvStartTime;
               Intrinsics.checkNotNullExpressionValue(startTimeCard, "cvStartTime");
               AppUtilsKt.hideKeyboardFrom(startTimeCard);
            }
            break;
         case 13:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            // Repeat counterpart of code 5, with pets, start time and access toggled first.
            schedule.setRepeatValueVisible(true);
            schedule.commitTitleEdit();
            schedule.togglePetsList();
            schedule.toggleStartTimePicker();
            schedule.toggleAccessChooser();
            // The repeat chooser is an included layout, so its root LinearLayout is the view
            // flipped along with the chevron.
            LinearLayout repeatChooser = schedule.getBinding().inclRepeatChooser.getRoot();
            Intrinsics.checkNotNullExpressionValue(repeatChooser, "getRoot(...)");
            ImageView repeatChevron = schedule.getBinding().ivRepeatChevron;
            Intrinsics.checkNotNullExpressionValue(repeatChevron, "ivRepeatChevron");
            if (ActCSDAddEditSchedule.toggleSectionVisibility(repeatChooser, repeatChevron)) {
               CardView repeatCard = schedule.getBinding().cvRepeat;
               Intrinsics.checkNotNullExpressionValue(repeatCard, "cvRepeat");
               AppUtilsKt.hideKeyboardFrom(repeatCard);
            }
            break;
         case 14:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
            break;
         case 15:
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
            break;
         default:
            // Code 16 and every higher code also land here and toggle the tapped day button.
            companion = ActCSDAddEditSchedule.Companion;
            Intrinsics.checkNotNullParameter(schedule, "this$0");
            Intrinsics.checkNotNull(view);
            schedule.toggleDayButton(view);
      }

   }
}
