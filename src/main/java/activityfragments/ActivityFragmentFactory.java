/*
 * Builds a ChangeEventInfoFragment whose arguments bundle holds the thing name, change-waste flag,
 * selected item and activity id under CONST_ keys; thingName and activityId must be non-null,
 * while selectedItem may be null.
 */
package activityfragments;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFragmentFactory {
    public static ChangeEventInfoFragment newInstance(String thingName, String selectedItem, String activityId, boolean changeWaste) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        final ChangeEventInfoFragment fragment = new ChangeEventInfoFragment();
        fragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName), new Pair("CONST_CHANGE_WASTE", changeWaste), new Pair("CONST_SELECTED_ITEM", selectedItem), new Pair("CONST_ACTIVITY_ID", activityId)));
        return fragment;
    }
}
