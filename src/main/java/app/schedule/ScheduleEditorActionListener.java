/*
 * Handles keyboard editor actions for several screens in one class. The type code decides which
 * screen class the stored target is cast to, and which action triggers that screen's save or
 * commit. Returning true tells Android the action was consumed; false leaves it to default
 * handling. Pairing a code with a target of another class throws ClassCastException at the first
 * cast.
 */
package app.schedule;

import app.collections.CollectionHelper;

import app.fence2.SearchAddressSheetFragment;

import app.accountsettings.FamilySharingEditFragment.Companion;
import app.accountsettings.EmailEditFragment;
import app.accountsettings.FamilySharingEditFragment;

import app.prirobex.settings.DoorDetailsFragment;

import app.fence.search.SearchAddressUiState;
import app.fence.search.SearchResults;
import app.fence.search.SuccessSearchResults;


import app.pelvetec.SelreTraSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.List;

import net.rensatix.platform.data.models.PsSuggestedPlace;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsSearchAddressViewModel;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.pets.ActPetEdit;

import belnelix.settings.ScfSettingsFragment;

public final class ScheduleEditorActionListener implements TextView.OnEditorActionListener {
   public final int type;
   public final Object schedule;

   public ScheduleEditorActionListener(int type, Object schedule) {
      this.type = type;
      this.schedule = schedule;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = false;
      Object target = this.schedule;
      switch(this.type) {
         case 0:
            Intrinsics.checkNotNullParameter((ActCSDAddEditSchedule)target, "this$0");
            // Action ids 5 and 6 are EditorInfo's IME_ACTION_NEXT and IME_ACTION_DONE; either one
            // commits the schedule title.
            if (actionId == 5 || actionId == 6) {
               ((ActCSDAddEditSchedule)target).commitTitleEdit();
               handled = true;
            }
            break;
         case 1:
            Intrinsics.checkNotNullParameter((DoorDetailsFragment)target, "this$0");
            // The door name is saved only when refreshSaveButton returns true; otherwise false is
            // returned and the action is left to default handling.
            if ((actionId == 5 || actionId == 6) && ((DoorDetailsFragment)target).refreshSaveButton()) {
               DoorDetailsFragment doorFragment = (DoorDetailsFragment)target;
               doorFragment.saveDoorName(doorFragment.getBinding().etDoor.getText().toString());
               handled = true;
            }
            break;
         case 2:
            Intrinsics.checkNotNullParameter((SearchAddressSheetFragment)target, "this$0");
            // Action id 3 is IME_ACTION_SEARCH, which selects the first place of a successful
            // search. The action still counts as handled when the results are of another kind, the
            // list is null or no first place comes back.
            if (actionId == 3) {
               PsSearchAddressViewModel viewModel = ((SearchAddressSheetFragment)target).getViewModel();
               // A null current searchState value throws NullPointerException here.
               SearchResults results = ((SearchAddressUiState)viewModel.searchState.getValue()).searchResults;
               SuccessSearchResults successResults;
               if (results instanceof SuccessSearchResults) {
                  successResults = (SuccessSearchResults)results;
               } else {
                  successResults = null;
               }

               if (successResults != null) {
                  List places = successResults.places;
                  if (places != null) {
                     PsSuggestedPlace place = (PsSuggestedPlace)CollectionHelper.firstOrNull(places);
                     if (place != null) {
                        viewModel.selectPlace(place);
                     }
                  }
               }

               handled = true;
            }
            break;
         case 3:
            Intrinsics.checkNotNullParameter((ActPetEdit)target, "this$0");
            // Only DONE (6) saves the pet name; NEXT is not consumed.
            if (actionId == 6) {
               ((ActPetEdit)target).savePetName();
               handled = true;
            }
            break;
         case 4:
            Intrinsics.checkNotNullParameter((EmailEditFragment)target, "this$0");
            // Besides NEXT, a hardware Enter press counts: action 0 is KeyEvent.ACTION_DOWN and 66
            // is KEYCODE_ENTER. Only the key-down of the press passes this event check, not the
            // key-up.
            if (actionId == 5 || event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
               ((EmailEditFragment)target).validateAndSaveEmail();
               handled = true;
            }
            break;
         case 5:
            Companion familyCompanion = FamilySharingEditFragment.Companion;
            Intrinsics.checkNotNullParameter((FamilySharingEditFragment)target, "this$0");
            // Same NEXT-or-DONE rule as code 0, committing the family-sharing name.
            if (actionId == 5 || actionId == 6) {
               ((FamilySharingEditFragment)target).commitNameEdit();
               handled = true;
            }
            break;
         case 6:
            Intrinsics.checkNotNullParameter((ScfSettingsFragment)target, "this$0");
            // Only DONE (6) saves the product name.
            if (actionId == 6) {
               ((ScfSettingsFragment)target).saveProductName();
               handled = true;
            }
            break;
         default:
            // Type 7 and any higher code land here and treat the target as
            // SelreTraSettingsFragment; DONE saves its friendly name.
            Intrinsics.checkNotNullParameter((SelreTraSettingsFragment)target, "this$0");
            if (actionId == 6) {
               ((SelreTraSettingsFragment)target).saveFriendlyName();
               handled = true;
            }
      }

      return handled;
   }
}
