/*
 * Holds the named views of a home dashboard whose root is a CoordinatorLayout: buttons, nested
 * layouts and frames, setting rows, lists, progress bars, labels, a charging state view and guided
 * tour views. It looks up nothing; the constructor stores each view it receives in the field of
 * the same name. getRoot returns the CoordinatorLayout. Nothing is checked, so a null argument
 * simply stays null in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;
import net.rensatix.platform.views.common.widgets.PsOverlappedAvatarsListViewWithCounter;
import net.rensatix.platform.views.customview.PsCircularWhiteButtonWithIcon;
import net.rensatix.platform.views.customview.PsConstraintLayout;
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView;
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView;

public final class HomeDashboardBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  public final PsCircularWhiteButtonWithIcon backButton;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  /**
   * contentLayout is the only layout field of the custom PsConstraintLayout type; the four layouts
   * after it are plain ConstraintLayouts.
   */
  public final PsConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout emptyLayout;

  /**
   * This binding only keeps the container reference; fragments are placed into a
   * FragmentContainerView through a FragmentManager.
   */
  public final FragmentContainerView fragmentContainer;

  public final FrameLayout frameTop;

  public final FrameLayout frameMiddle;

  public final FrameLayout frameBottom;

  public final PsSettingRowView settingRowOne;

  public final PsSettingRowView settingRowTwo;

  public final PsSettingRowView settingRowThree;

  public final PsSettingRowView settingRowFour;

  public final PsCircularWhiteButtonWithIcon iconButtonOne;

  public final PsCircularWhiteButtonWithIcon iconButtonTwo;

  public final PsCircularWhiteButtonWithIcon iconButtonThree;

  public final ImageView icon;

  public final LinearLayout sectionLinearOne;

  public final LinearLayout sectionLinearTwo;

  public final LinearLayout sectionLinearThree;

  public final LinearLayout sectionLinearFour;

  public final LinearLayout sectionLinearFive;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBarOne;

  public final ProgressBar progressBarTwo;

  public final PsOverlappedAvatarsListViewWithCounter avatarsList;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The only label typed as AppCompatTextView; the other text fields are plain TextViews.
   */
  public final AppCompatTextView badgeText;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final PsIndependentChargingStateView chargingState;

  public final PsGuidedTourDimOverlayView tourOverlay;

  /**
   * Typed as a plain View, so any view class fits here.
   */
  public final View divider;

  public final PsGuidedTourView guidedTour;

  /**
   * Parameters map one to one onto the fields of the same name. Many share a type: five
   * MaterialButtons, four PsSettingRowViews, five LinearLayouts and seven label TextViews.
   * Swapping two arguments of the same type therefore compiles without error and wires the wrong
   * view.
   */
  public HomeDashboardBinding(CoordinatorLayout rootView,
      PsCircularWhiteButtonWithIcon backButton, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton cancelButton,
      MaterialButton confirmButton, PsConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      ConstraintLayout emptyLayout, FragmentContainerView fragmentContainer, FrameLayout frameTop,
      FrameLayout frameMiddle, FrameLayout frameBottom, PsSettingRowView settingRowOne,
      PsSettingRowView settingRowTwo, PsSettingRowView settingRowThree,
      PsSettingRowView settingRowFour, PsCircularWhiteButtonWithIcon iconButtonOne,
      PsCircularWhiteButtonWithIcon iconButtonTwo, PsCircularWhiteButtonWithIcon iconButtonThree,
      ImageView icon, LinearLayout sectionLinearOne, LinearLayout sectionLinearTwo,
      LinearLayout sectionLinearThree, LinearLayout sectionLinearFour,
      LinearLayout sectionLinearFive, NestedScrollView scrollView, ProgressBar progressBarOne,
      ProgressBar progressBarTwo, PsOverlappedAvatarsListViewWithCounter avatarsList,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      AppCompatTextView badgeText, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      PsIndependentChargingStateView chargingState, PsGuidedTourDimOverlayView tourOverlay,
      View divider, PsGuidedTourView guidedTour) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.fragmentContainer = fragmentContainer;
    this.frameTop = frameTop;
    this.frameMiddle = frameMiddle;
    this.frameBottom = frameBottom;
    this.settingRowOne = settingRowOne;
    this.settingRowTwo = settingRowTwo;
    this.settingRowThree = settingRowThree;
    this.settingRowFour = settingRowFour;
    this.iconButtonOne = iconButtonOne;
    this.iconButtonTwo = iconButtonTwo;
    this.iconButtonThree = iconButtonThree;
    this.icon = icon;
    this.sectionLinearOne = sectionLinearOne;
    this.sectionLinearTwo = sectionLinearTwo;
    this.sectionLinearThree = sectionLinearThree;
    this.sectionLinearFour = sectionLinearFour;
    this.sectionLinearFive = sectionLinearFive;
    this.scrollView = scrollView;
    this.progressBarOne = progressBarOne;
    this.progressBarTwo = progressBarTwo;
    this.avatarsList = avatarsList;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.chargingState = chargingState;
    this.tourOverlay = tourOverlay;
    this.divider = divider;
    this.guidedTour = guidedTour;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
