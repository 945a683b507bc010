/*
 * Inflates the guided-tour card into this layout, binds its required child views and fills in the
 * title, detail and button text for a tour step. The constructor checks each required child in
 * turn and fails naming the first one missing. It then attaches click handling and starts at the
 * INIT step. setState picks strings by step type; for the LOCATION step it also looks at the
 * location permission state. It then records the step in both state fields before writing the
 * texts. The two setters each store one listener in a pair of fields.
 */
package net.rensatix.platform.views.lte.dashboard.home;

import app.ui.binding.ItemPetDetailsBinding;

import kotlin.jvm.functions.Function1;
import app.functional.Supplier;

import app.lte.fence.DashboardStep;
import app.lte.fence.GuidedTourState;
import app.lte.fence.NextStep;

import app.lte.dashboard2.GuidedTourClickListener;
import app.lte.dashboard2.TourContent;

import net.rensatix.platform.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.KindException;

import androidx.viewbinding.ViewBindings;

import app.util3.LocationPermissionState;

import app.permissions.DeniedPermanentlyState;
import app.permissions.DeniedState;
import app.permissions.GrantedState;
import app.permissions.NotGrantedState;

public final class PsGuidedTourView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set together with onNextClick by setOnStateChangeListener, so the two hold the same listener
     * when set that way.
     */
    public Function1 onStateChangeListener;
    /**
     * Updated together with tourStep in the constructor and in setState.
     */
    public GuidedTourState currentState;
    /**
     * Set together with onCloseClick by setOnCloseListener.
     */
    public Supplier onCloseListener;
    public final ItemPetDetailsBinding binding;
    /** The stability marker the click listener reads (the view has no versioned state). */
    public static final int stability = 0;
    /** The close button's action (the listener set with setOnCloseListener). */
    public kotlin.jvm.functions.Function0 onCloseClick;
    /** The next button's action, given the tour step on screen (setOnStateChangeListener's listener). */
    public Function1 onNextClick;
    /** The tour step on screen (the state last set). */
    public GuidedTourState tourStep;
    
    public PsGuidedTourView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching, then added as this layout's single child; that inflated root
        // becomes the binding root.
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_guided_tour, this, false);
        addView(inflated);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception names that exact view.
        int missingId = R.id.closeButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(inflated, R.id.closeButton);
        if (closeButton != null) {
            missingId = R.id.nextButton;
            TextView nextButton = (TextView) ViewBindings.findChildViewById(inflated, R.id.nextButton);
            if (nextButton != null) {
                missingId = R.id.petDetailsRadiusTotal;
                TextView radiusTotal = (TextView) ViewBindings.findChildViewById(inflated, R.id.petDetailsRadiusTotal);
                if (radiusTotal != null) {
                    missingId = R.id.petDetailsTopStatus;
                    TextView topStatus = (TextView) ViewBindings.findChildViewById(inflated, R.id.petDetailsTopStatus);
                    if (topStatus != null) {
                        missingId = R.id.petDetailsBottomStatus;
                        TextView bottomStatus = (TextView) ViewBindings.findChildViewById(inflated, R.id.petDetailsBottomStatus);
                        if (bottomStatus != null) {
                            binding = new ItemPetDetailsBinding((ConstraintLayout) inflated, closeButton, nextButton, radiusTotal, topStatus, bottomStatus);
                            // Click handling goes on the close button with index 0 and on the
                            // petDetailsRadiusTotal view with index 1.
                            closeButton.setOnClickListener(new GuidedTourClickListener(this, 0));
                            radiusTotal.setOnClickListener(new GuidedTourClickListener(this, 1));
                            // Starting at INIT means a constructed view never has a null
                            // currentState or tourStep.
                            currentState = new GuidedTourState(DashboardStep.INIT, 6);
                            tourStep = currentState;
                            return;
                        }
                    }
                }
            }
        }
        
        // For example, if the close button is found but the next button is not, the message
        // carries the next button's resource name.
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public final void setState(GuidedTourState state) {
        TourContent tourContent;
        // Switching on an enum throws NullPointerException for a null state or a null type.
        switch (state.type) {
            case PETS: {
                tourContent = new TourContent(this.getContext().getString(R.string.guided_tour_title_step_2), this.getContext().getString(R.string.guided_tour_detail_step_2), this.getContext().getString(R.string.guided_tour_button_step_1_continue));
                break;
            }
            case PET_SPECIFIC: {
                // Only a DONE pet state turns the button into the done label; every other value
                // keeps the continue label.
                String buttonText = state.guidedTourPetState == NextStep.DONE ? this.getContext().getString(R.string.guided_tour_button_step_4_done) : this.getContext().getString(R.string.guided_tour_button_step_1_continue);
                String titleText = this.getContext().getString(R.string.guided_tour_title_step_3);
                String detailText = this.getContext().getString(R.string.guided_tour_detail_step_3);
                tourContent = new TourContent(titleText, detailText, buttonText);
                break;
            }
            case LOCATION: {
                LocationPermissionState permissionStateFine = state.locationPermission;
                boolean isGranted = permissionStateFine instanceof GrantedState;
                
                // The settings wording of the detail appears only when permission is granted;
                // every other state, null included, uses the plain detail.
                String detailText = isGranted ? this.getContext().getString(R.string.guided_tour_detail_step_1_settings) : this.getContext().getString(R.string.guided_tour_detail_step_1);
                String buttonText;
                // NotGranted gives enable and Granted gives continue. Denied depends on its
                // sub-state, and DeniedPermanently gives verify setting. Null gives continue, and
                // any other type throws.
                if (permissionStateFine instanceof NotGrantedState) {
                    buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_enable);
                } else if (isGranted) {
                    buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_continue);
                } else if (permissionStateFine instanceof DeniedState) {
                    DeniedState deniedState = (DeniedState) permissionStateFine;
                    // Only VISITED_SETTINGS and INITIAL_DENIED are accepted; any other sub-state
                    // throws KindException.
                    switch (deniedState.state) {
                        case VISITED_SETTINGS:
                            buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_settings);
                            break;
                        case INITIAL_DENIED:
                            buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_verify_setting);
                            break;
                        default:
                            throw new KindException(11);
                    }
                } else if (permissionStateFine instanceof DeniedPermanentlyState) {
                    buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_verify_setting);
                } else {
                    if (permissionStateFine != null) {
                        throw new KindException(11);
                    }

                    // Reached only when the permission is null, which is treated like a granted
                    // permission for the button.
                    buttonText = this.getContext().getString(R.string.guided_tour_button_step_1_continue);
                }
                
                String titleText = this.getContext().getString(R.string.guided_tour_title_step_1);
                tourContent = new TourContent(titleText, detailText, buttonText);
                break;
            }
            case FENCES: {
                String titleText = this.getContext().getString(R.string.guided_tour_title_step_4);
                String detailText = this.getContext().getString(R.string.guided_tour_detail_step_4);
                String buttonText = this.getContext().getString(R.string.guided_tour_button_step_4_done);
                tourContent = new TourContent(titleText, detailText, buttonText);
                break;
            }
            default:
                // Any other step, such as INIT, blanks all three texts.
                tourContent = new TourContent("", "", "");
        }
        
        // Both state fields are written before the texts change, so either field names the step
        // now on screen.
        this.currentState = state;
        this.tourStep = state;
        // The three views receive, in order, the step's title, description and next-button label.
        ItemPetDetailsBinding viewBinding = this.binding;
        ((TextView) viewBinding.buttonView).setText(tourContent.title);
        ((TextView) viewBinding.textView).setText(tourContent.description);
        ((TextView) viewBinding.titleView).setText(tourContent.nextButtonText);
    }
    
    public final void setOnCloseListener(Supplier listener) {
        this.onCloseListener = listener;
        // The two fields are kept in step, so whichever one the click handling reads sees the same
        // listener.
        this.onCloseClick = listener;
    }
    
    public final void setOnStateChangeListener(Function1 listener) {
        this.onStateChangeListener = listener;
        // The two fields are kept in step, so the next action sees the same listener under either
        // name.
        this.onNextClick = listener;
    }
}
