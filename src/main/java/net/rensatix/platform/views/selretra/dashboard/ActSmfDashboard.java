/*
 * Shows a device dashboard whose bottom navigation has four tab ids, each mapped to a fragment for
 * the device named by a lazily read thing name. Selecting a tab calls createTabFragment for a new
 * fragment and shows it. onSaveInstanceState saves the selected id. onCreate restores that id only
 * if it still yields a fragment and otherwise uses the default tab. A full-screen message overlay
 * uses a main-looper handler whose pending tasks are all dropped in onPause.
 */
package net.rensatix.platform.views.selretra.dashboard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Pair;

import app.ui.binding.ThreeLabelBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import app.coroutines2.BundleUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.result.contract.ActivityResultContracts;

import app.util3.PlatformUtils;
import app.util3.ViewExtensions;

import app.fragment.hilt.SelreTraFragment;
import app.fragment.hilt.ScheduleFragment;
import app.fragment.hilt.SelreTraFragment2;
import app.fragment.hilt.FeederSettingsFragment;
import app.fragment.hilt.SmfDashboardCompanion;
import app.fragment.hilt.SmfDashboardLambda;

import app.binding.ViewBindingFactory;

import checks.Checks;

import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;

import app.dispatch.DispatchRunnable;
import listeners.ClickHandler;
import app.dispatch3.TaskDispatcher;

public final class ActSmfDashboard extends BaseMqttActivity {

    public static final SmfDashboardCompanion Companion = new SmfDashboardCompanion();

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started.
     */
    public final ActivityResultLauncher activityResultLauncher;

    public final Lazy binding;

    public final Lazy defaultTabLazy;
    /**
     * Bound to the main looper so posted tasks run on the UI thread, where views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Lazy tabSelectedListener;

    /**
     * When this yields null, createTabFragment returns null for every id, so no tab can be shown.
     */
    public final Lazy thingNameLazy;

    public ActSmfDashboard() {
        SmfDashboardLambda thingNameAction = new SmfDashboardLambda(this, 2);
        thingNameLazy = LazyKt.lazy(thingNameAction);
        SmfDashboardLambda defaultTabAction = new SmfDashboardLambda(this, 0);
        defaultTabLazy = LazyKt.lazy(defaultTabAction);
        // The binding is created without synchronization, so it must be read only from the main
        // thread.
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 17));
        // A selected tab shows its fragment in the container; an id with no tab keeps the selection.
        tabSelectedListener = LazyKt.lazy(() -> (NavigationBarView.OnItemSelectedListener) item -> {
            BaseFragment tab = createTabFragment(item.getItemId());
            if (tab != null) {
                BaseMqttActivity.showFragment(this, tab, false, false, 0, true, 8, null);
            }
            return tab != null;
        });
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskDispatcher(5, this));
        Checks.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        activityResultLauncher = launcher;
    }

    public final ThreeLabelBinding getBinding() {
        return (ThreeLabelBinding) this.binding.getValue();
    }

    // Returns null when there is no thing name or the id is not one of the tabs.
    public final BaseFragment createTabFragment(int tabId) {
        // The lazy computes the thing name once, so every tab in this activity gets the same
        // value.
        String thingName = (String) this.thingNameLazy.getValue();
        BaseFragment baseFragment = null;
        if (thingName != null) {
            // Each call makes a new fragment instance carrying the thing name under
            // CONST_THING_NAME, so returning to a tab builds it afresh.
            switch (tabId) {
                case 2131363119:
                    SelreTraFragment fragment = new SelreTraFragment();
                    fragment.setArguments(BundleUtils.createBundle(new Pair("CONST_THING_NAME", thingName)));
                    baseFragment = fragment;
                    break;
                case 2131363120:
                    ScheduleFragment fragment2 = new ScheduleFragment();
                    fragment2.setArguments(BundleUtils.createBundle(new Pair("CONST_THING_NAME", thingName)));
                    baseFragment = fragment2;
                    break;
                case 2131363121:
                    SelreTraFragment2 fragment3 = new SelreTraFragment2();
                    fragment3.setArguments(BundleUtils.createBundle(new Pair("CONST_THING_NAME", thingName)));
                    baseFragment = fragment3;
                    break;
                case 2131363122:
                    FeederSettingsFragment fragment4 = new FeederSettingsFragment();
                    fragment4.setArguments(BundleUtils.createBundle(new Pair("CONST_THING_NAME", thingName)));
                    baseFragment = fragment4;
                    break;
                default:
                    break;
            }
        }
        return baseFragment;
    }

    public final void setToolbarTitle(String title) {
        Toolbar toolbar = getBinding().toolbar;
        Checks.checkNotNullExpressionValue(toolbar, "toolbar");
        TextView textView = getBinding().toolbarTitle;
        Checks.checkNotNullExpressionValue(textView, "toolbarTitle");
        // The bound toolbar and its title view are handed to setupToolbarTitle together with the
        // text.
        setupToolbarTitle(toolbar, textView, title);
    }

    public final void showFullScreenMessage(String title, String message) {
        RelativeLayout relativeLayout = getBinding().fullScreenDialog;
        Checks.checkNotNullExpressionValue(relativeLayout, "fullScreenDialog");
        // A value of 0 means visible, so the text is replaced only when the overlay is not already
        // showing; a second call does not overwrite a message on screen.
        if (relativeLayout.getVisibility() != 0) {
            getBinding().dialogTitle.setText(title);
            getBinding().dialogMessage.setText(message);
        }
        RelativeLayout relativeLayout2 = getBinding().fullScreenDialog;
        Checks.checkNotNullExpressionValue(relativeLayout2, "fullScreenDialog");
        RelativeLayout relativeLayout3 = getBinding().fullScreenDialog;
        Checks.checkNotNullExpressionValue(relativeLayout3, "fullScreenDialog");
        ViewExtensions.setVisibilityFlag(8, relativeLayout2, relativeLayout3.getVisibility() == 0);
        // Each call posts another task to run after 3000 ms; onPause removes all of them.
        this.handler.postDelayed(new DispatchRunnable(20, this), 3000L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // The listener is attached before setSelectedItemId below, so selecting the first tab goes
        // through it and shows that tab's fragment.
        getBinding().bottomNavigation.setOnItemSelectedListener((NavigationBarView.OnItemSelectedListener) this.tabSelectedListener.getValue());
        BottomNavigationView navigationBar = getBinding().bottomNavigation;
        int intValue;
        if (bundle != null) {
            // Restore the saved tab only if it still maps to a fragment.
            int selectedTab = bundle.getInt("args_state_selected_tab");
            Integer restoredTab = selectedTab;
            // createTabFragment serves only as a check here. It returns null for an id outside the
            // four tabs and when there is no thing name; in both cases the default tab is used.
            if (createTabFragment(selectedTab) == null) {
                restoredTab = null;
            }
            if (restoredTab != null) {
                intValue = restoredTab;
            } else {
                intValue = ((Number) this.defaultTabLazy.getValue()).intValue();
            }
        } else {
            intValue = ((Number) this.defaultTabLazy.getValue()).intValue();
        }
        // Setting the id makes the bar call the listener attached above, which shows the matching
        // fragment.
        navigationBar.setSelectedItemId(intValue);
        getBinding().fullScreenDialog.setOnClickListener(new ClickHandler(13, this));
        PlatformUtils.showGenericError(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, so delayed overlay tasks do not
        // run after the activity pauses.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Checks.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // onCreate reads this key back and checks it against createTabFragment before using it.
        bundle.putInt("args_state_selected_tab", getBinding().bottomNavigation.getSelectedItemId());
    }
}
