/*
 * Hosts one fragment chosen from the launching intent. createFragment reads the PsScf3Activity
 * parcelable stored under CONST_PET_ACTIVITY. When CONST_SELECT_WHICH_CAT is true, it returns a
 * fragment from ActivityFragmentFactory built from that activity's thing name and ID. Otherwise it
 * returns an EditEventFragment whose arguments carry the same activity under the same key.
 */
package net.rensatix.platform.views.torsavo.dashboard.activity.edit;

import kotlin.Pair;

import activityfragments.ActivityFragmentFactory;
import activityfragments.ChangeEventInfoFragment;
import activityfragments.EditEventFragment;
import activityfragments.ActScf3EditEventCompanion;

import checks.NullChecks;

import app.coroutines2.BundleUtils;

import android.content.Intent;

import app.util3.CsdUtilsKt;

import net.rensatix.platform.data.models.torsavo.PsScf3Activity;

import binding.BaseBindingActivity;
import app.base.binding.BaseBindingFragment;

public final class ActScf3EditEvent extends BaseBindingActivity {

    public static final ActScf3EditEventCompanion Companion = new ActScf3EditEventCompanion();

    @Override
    public final BaseBindingFragment createFragment() {
        Intent intent = this.getIntent();
        NullChecks.checkValueNotNull(intent, "getIntent(...)");
        PsScf3Activity selectedActivity = (PsScf3Activity)CsdUtilsKt.getParcelableFromIntent(intent, "CONST_PET_ACTIVITY", PsScf3Activity.class);
        BaseBindingFragment fragment = null;
        // A missing activity extra fails here, before either fragment is built.
        NullChecks.checkNotNull(selectedActivity);
        if (this.getIntent().getBooleanExtra("CONST_SELECT_WHICH_CAT", false)) {
            ChangeEventInfoFragment.Companion factory = ChangeEventInfoFragment.Companion;
            String thingName = selectedActivity.getThingName();
            String activityId = selectedActivity.getId();
            factory.getClass();
            fragment = ActivityFragmentFactory.newInstance(thingName, null, activityId, false);
        } else {
            EditEventFragment.Companion.getClass();
            EditEventFragment editEventFragment = new EditEventFragment();
            // The activity is passed on under the key it was read with.
            editEventFragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_PET_ACTIVITY", selectedActivity)}));
            fragment = editEventFragment;
        }
        return fragment;
    }
}
