/*
 * Holds typed references for the feeder schedule tab: a NestedScrollView root, an add button, two
 * RelativeLayouts, the schedule list and two switches. There is no inflate or bind, so the object
 * only comes into being through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of the frag_tab_feeder_schedule layout (the feeder's schedule tab). */
public final class FragTabFeederScheduleBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialButton btnScheduleAdd;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RecyclerView rvSchedule;
    public final SwitchMaterial switchFastFeed;
    public final SwitchMaterial switchPause;

    /**
     * The only way to build this object. The caller must find every view itself, and nothing here
     * checks for null or for the views coming from one tree.
     */
    public FragTabFeederScheduleBinding(NestedScrollView root, MaterialButton btnScheduleAdd, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, RecyclerView rvSchedule, SwitchMaterial switchFastFeed, SwitchMaterial switchPause) {
        this.root = root;
        this.btnScheduleAdd = btnScheduleAdd;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.rvSchedule = rvSchedule;
        this.switchFastFeed = switchFastFeed;
        this.switchPause = switchPause;
    }

    /**
     * Declared to return View, so a caller needing NestedScrollView methods uses the root field
     * instead of a cast.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
