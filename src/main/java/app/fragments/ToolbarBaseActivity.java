package app.fragments;

import app.base2.BaseFragment;

import app.base2.BaseMqttActivity;

import app.base2.BindingFactory;

import kotlin.jvm.functions.Function1;

import app.schedule.ui.BackPressCallback;

import app.schedule.ui.DialogBuilderAction;

import app.ui.binding.ConstraintInnerLayoutBinding;

import app.ui.binding.IncludedLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util3.ViewExtensionsKt;


import kotlin.LazyThreadSafetyMode;

import uiutils.CollarUiUtilsKt;

import android.os.Bundle;
import android.widget.TextView;

import net.rensatix.platform.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ClickAction;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Base activity providing a toolbar with back button and fragment container.
 */
public abstract class ToolbarBaseActivity extends BaseMqttActivity {

    /** A screen of this activity that says whether the toolbar shows its back button. */
    public interface Config {
        boolean showsBackButton();
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Built on the first getBinding call, which onCreate makes first. NONE mode takes no lock, so
     * the binding must only be touched from one thread, here the UI thread.
     */
    public final kotlin.Lazy<ConstraintInnerLayoutBinding> binding =
            CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, (kotlin.jvm.functions.Function0) new BindingFactory(this, 4));

    public static void retryAction$default(ToolbarBaseActivity toolbarBaseActivity) {
        toolbarBaseActivity.showDialog(new DialogBuilderAction(2, toolbarBaseActivity, false), true);
    }

    /**
     * Despite its name, it acts on btnRight. applyScreenState passes mask 1 (button shown,
     * listener kept) or mask 4 (button hidden, listener cleared), and enables the button in both
     * cases.
     */
    public static void updateLeftButton$default(ToolbarBaseActivity toolbarBaseActivity, boolean enabled, ClickAction onClickListener, int mask) {
        // Bit 1 shows the button, bit 4 drops the click listener.
        boolean show = (mask & 1) != 0;
        ClickAction listener = (mask & 4) != 0 ? null : onClickListener;
        MaterialButton materialButton = (MaterialButton) toolbarBaseActivity.getBinding().inner.btnRight;
        Intrinsics.checkNotNull(materialButton);
        ViewExtensionsKt.animateVisibility(materialButton, show, show, 4, false, 0L, 0.0f, 56);
        materialButton.setEnabled(enabled);
        materialButton.setOnClickListener(listener);
    }

    /**
     * Commits fragment into container_data with the onboarding animations, optionally adding it to
     * the back stack. It then brings the toolbar in line with the fragment through
     * applyScreenState.
     */
    public final void showScreen(BaseFragment fragment, String tag, boolean addToBackStack) {
        BaseMqttActivity.commitFragmentTransaction(this,
                fragment,
                tag,
                true,
                true,
                addToBackStack,
                R.id.container_data,
                R.anim.onboarding_enter,
                R.anim.onboarding_exit,
                R.anim.onboarding_pop_enter,
                R.anim.onboarding_pop_exit);
        applyScreenState(fragment);
    }

    /**
     * Called as the last step of onCreate, once the binding and back handlers are in place.
     */
    public abstract void initContent();

    public final ConstraintInnerLayoutBinding getBinding() {
        return this.binding.getValue();
    }

    /**
     * Fragments that do not implement ToolbarConfig leave the toolbar as it was, including the
     * right button and the back button.
     */
    public final void applyScreenState(BaseFragment fragment) {
        ConstraintInnerLayoutBinding binding = getBinding();
        if (!(fragment instanceof ToolbarConfig)) {
            return;
        }
        ToolbarConfig toolbarConfig = (ToolbarConfig) fragment;

        // areEqual treats a null endFlag like false, so only an explicit TRUE shows the right
        // button, wired to ClickAction with code 6 for the fragment.
        if (Intrinsics.areEqual(fragment.getEndFlag(), Boolean.TRUE)) {
            Function1 navAction = fragment.getNavAction();
            // With no navAction, the button keeps whatever text it had.
            if (navAction != null) {
                ((MaterialButton) binding.inner.btnRight).setText((CharSequence) navAction.invoke(this));
            }
            updateLeftButton$default(this, true, new ClickAction(6, fragment), 1);
        } else {
            updateLeftButton$default(this, true, null, 4);
        }

        Boolean startFlag = fragment.getStartFlag();
        // A null startFlag counts as true, so the back button shows unless the fragment says
        // otherwise.
        boolean booleanValue = startFlag != null ? startFlag.booleanValue() : true;
        PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView) binding.inner.btnBack;
        Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
        ViewExtensionsKt.animateVisibility(psArrowBackButtonView, booleanValue, booleanValue, 0, false, 0L, 0.0f, 60);

        Boolean startFlag2 = fragment.getStartFlag();
        // Only a set startFlag triggers this second visibility call. It differs from the one above
        // only in passing false as its third argument.
        if (startFlag2 != null) {
            boolean booleanValue2 = startFlag2.booleanValue();
            Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
            ViewExtensionsKt.animateVisibility(psArrowBackButtonView, booleanValue2, false, 0, false, 0L, 0.0f, 60);
        }

        // With a toolbar, exactly one of the two title views is visible: the auto-size one when
        // isTitleAutoSizeEnabled is true, and the plain one otherwise.
        if (toolbarConfig.hasToolbar()) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) binding.inner.toolbarTitle;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "toolbarTitle");
            ViewExtensionsKt.animateVisibility(appCompatTextView, toolbarConfig.isTitleAutoSizeEnabled(), false, 0, false, 0L, 0.0f, 62);

            TextView textView = (TextView) binding.inner.toolbarTitleNoAutoSize;
            Intrinsics.checkNotNullExpressionValue(textView, "toolbarTitleNoAutoSize");
            ViewExtensionsKt.animateVisibility(textView, !toolbarConfig.isTitleAutoSizeEnabled(), false, 0, false, 0L, 0.0f, 62);

            Toolbar toolbar = (Toolbar) binding.inner.toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            AppCompatTextView toolbarTitle = (AppCompatTextView) binding.inner.toolbarTitle;
            // textView is swapped for the auto-size view, so setupToolbarTitle gets the view that
            // is shown.
            if (toolbarConfig.isTitleAutoSizeEnabled()) {
                textView = toolbarTitle;
            }
            Intrinsics.checkNotNull(textView);
            setupToolbarTitle(toolbar, textView, toolbarConfig.getTitle(this));
        } else {
            // Without a toolbar, the whole toolbar view fades out and the title views are left as
            // they were.
            Toolbar toolbar2 = (Toolbar) binding.inner.toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar");
            ViewExtensionsKt.fadeOutWithOptions(toolbar2, true, 0, 6);
        }
    }

    /**
     * Writes to both title views, then requests layout so the auto-size one is measured again for
     * the new text.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ConstraintInnerLayoutBinding binding = getBinding();
        ((AppCompatTextView) binding.inner.toolbarTitle).setText(title);
        ((TextView) binding.inner.toolbarTitleNoAutoSize).setText(title);
        ((AppCompatTextView) binding.inner.toolbarTitle).requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        IncludedLayoutBinding includedLayoutBinding = getBinding().inner;

        MaterialButton btnLeft = (MaterialButton) includedLayoutBinding.btnLeft;

        Intrinsics.checkNotNullExpressionValue(btnLeft, "btnLeft");
        ViewExtensionsKt.fadeOutWithOptions(btnLeft, false, 0, 6);

        PsArrowBackButtonView btnBack = (PsArrowBackButtonView) includedLayoutBinding.btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        boolean z = false;
        ViewExtensionsKt.fadeInWithDefaults$default(btnBack, z, z, 2);

        // System back and taps on btnBack share BackPressHandler, with codes 1 and 0. The callback
        // is tied to this activity's lifecycle, so the dispatcher drops it on destroy.
        BackPressHandler systemBackHandler = new BackPressHandler(this, 1);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, () -> { systemBackHandler.invoke(); return kotlin.Unit.INSTANCE; }));
        ViewExtensionsKt.subscribeThrottledClicks(btnBack, new BackPressHandler(this, 0));

        // Runs last, so subclasses build their content on a bound, wired layout.
        initContent();
    }
}
