/*
 * Wraps the child views of nine related dashboard card layouts in one binding, with a type code
 * from 0 to 8 recording which layout it came from. Each constructor fixes that code and stores its
 * seven arguments into content plus six generic view slots. linkNames() then copies the slots into
 * the names that readers use. The static factories inflate a layout or take an existing root, look
 * up every required child by id, and reach the right constructor through their argument types.
 * getRoot() and the as...() helpers recover a typed root by casting content or thirdView,
 * depending on the code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.PsChartOptionView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DashboardCardBinding implements ViewBinding {
	// Selects the wrapped layout and thereby how getRoot() resolves the root view
	public final int layoutType;
	
	/**
	 * This slot is the root for types 2, 3 and 6, which getRoot() reads through asLinearLayout();
	 * in the other layouts it holds an ordinary child.
	 */
	public final View thirdView;
	
	/**
	 * Typed Object because layoutType 3 stores a ViewPositionBinding here rather than a view.
	 */
	public final Object content;
	
	public final View sixthView;
	
	public final View fourthView;
	
	public final View secondView;
	
	/**
	 * A TextView in every layout except type 7, where it holds the back button.
	 */
	public final View firstView;
	
	public final View fifthView;
	
	/**
	 * The same six views under the names the holders read: textView = firstView, secondaryView =
	 * secondView, containerView = thirdView, tertiaryView = fourthView, quaternaryView = fifthView,
	 * imageView = sixthView. Set by linkNames() at the end of every constructor.
	 */
	public View textView;
	/**
	 * These aliases can't be final because a private method assigns them, not the constructor
	 * body.
	 */
	public View secondaryView;
	public View containerView;
	public View tertiaryView;
	public View quaternaryView;
	public View imageView;
	
	/**
	 * Type 7: the root and both layout slots are ConstraintLayouts, and getRoot() casts content.
	 */
	public DashboardCardBinding(ConstraintLayout content, ConstraintLayout secondView,
			ConstraintLayout thirdView, ImageView sixthView, ImageView fourthView,
			ImageView fifthView, PsArrowBackButtonView firstView) {
		layoutType = 7;
		this.content = content;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.sixthView = sixthView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.firstView = firstView;
		// Must run after every slot is assigned; called earlier it would copy nulls into the
		// aliases. The same holds in each constructor.
		linkNames();
	}
	
	/**
	 * The view is already inflated. Lookups run in a fixed order and id is advanced before each
	 * one, so the exception names the first missing child.
	 */
	public static DashboardCardBinding bind(View view) {
		int id = 2131362486;
		Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362486);
		if (guideline != null) {
			id = 2131362694;
			AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362694);
			if (imageView != null) {
				id = 2131363192;
				RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363192);
				if (layout != null) {
					// This casts the root itself, so a root that isn't a CardView throws
					// ClassCastException, not the missing-view exception.
					CardView cardView = (CardView) view;
					id = 2131363958;
					TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363958);
					if (textView != null) {
						id = 2131363959;
						TextView otherTextView = (TextView) ViewBindings.findChildViewById(view, 2131363959);
						if (otherTextView != null) {
							// Resolves to the type 1 constructor. The card fills both content and
							// fifthView, the guideline goes to secondView, the image to thirdView,
							// the RelativeLayout to fourthView, and the two texts to firstView and
							// sixthView.
							return new DashboardCardBinding(cardView, guideline, imageView, layout,
									cardView, textView, otherTextView);
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName supplies the id's full
		// resource name for the message.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	/**
	 * Binds a compact dashboard row (the door tabs' tap-to-switch row): the row is laid out as the
	 * card that bind() reads, so it is bound the same way.
	 */
	public static DashboardCardBinding bindCompact(View view) {
		return bind(view);
	}
	
	/**
	 * Produces type 8 with the same first-missing-child reporting as bind(), and stores the
	 * RelativeLayout root twice, as content and as fourthView.
	 */
	public static DashboardCardBinding bindWithBackButton(View view) {
		int id = 2131361921;
		PsArrowBackButtonView backButton = (PsArrowBackButtonView) ViewBindings.findChildViewById(view, 2131361921);
		if (backButton != null) {
			id = 2131362161;
			ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362161);
			if (layout != null) {
				id = 2131362636;
				ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362636);
				if (imageView != null) {
					RelativeLayout relativeLayout = (RelativeLayout) view;
					id = 2131363854;
					TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363854);
					if (textView != null) {
						id = 2131363913;
						TextView otherTextView = (TextView) ViewBindings.findChildViewById(view, 2131363913);
						if (otherTextView != null) {
							// Resolves to the type 8 constructor: the back button goes to
							// secondView, the ConstraintLayout to thirdView, the image to
							// sixthView, and the texts to firstView and fifthView.
							return new DashboardCardBinding(relativeLayout, backButton, layout,
									imageView, relativeLayout, textView, otherTextView);
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	/**
	 * Inflates without attaching to parent, so the caller adds the root, then binds as type 0 with
	 * the MaterialCardView root in both content and secondView.
	 */
	public static DashboardCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(2131558504, parent, false);
		int id = 2131362666;
		LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362666);
		if (layout != null) {
			id = 2131362667;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362667);
			if (imageView != null) {
				id = 2131362896;
				LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362896);
				if (secondLayout != null) {
					id = 2131362904;
					LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362904);
					if (thirdLayout != null) {
						MaterialCardView cardView = (MaterialCardView) view;
						id = 2131363700;
						TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363700);
						if (textView != null) {
							// The three LinearLayouts go, in lookup order, to thirdView,
							// fourthView and fifthView; the image goes to sixthView and the text
							// to firstView.
							return new DashboardCardBinding(cardView, layout, imageView, secondLayout,
									thirdLayout, cardView, textView);
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	public static DashboardCardBinding inflateWithAvatar(LayoutInflater inflater,
			ViewGroup parent) {
		// The root is cast only in the constructor call after all six lookups succeed, so a wrong
		// root class surfaces as ClassCastException only when every child exists.
		View view = inflater.inflate(2131558539, parent, false);
		int id = 2131362721;
		ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362721);
		if (shapeableImageView != null) {
			id = 2131362723;
			CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, 2131362723);
			if (circleImageView != null) {
				id = 2131363281;
				ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363281);
				if (imageView != null) {
					id = 2131363282;
					LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363282);
					if (layout != null) {
						id = 2131363890;
						TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363890);
						if (textView != null) {
							id = 2131363893;
							TextView otherTextView = (TextView) ViewBindings.findChildViewById(view, 2131363893);
							if (otherTextView != null) {
								// Resolves to the type 4 constructor: the shapeable image goes to
								// secondView, the circle image to fourthView, the plain image to
								// sixthView, the LinearLayout to thirdView, and the texts to
								// firstView and fifthView.
								return new DashboardCardBinding((MaterialCardView) view,
										shapeableImageView, circleImageView, imageView, layout,
										textView, otherTextView);
							}
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@Override
	public final View getRoot() {
		// Types 2, 3 and 6 return thirdView and every other code returns content. For example, an
		// inflate() binding (type 0) returns its MaterialCardView, while one built by the type 3
		// constructor returns its first argument.
		switch (layoutType) {
			case 0:
				return asMaterialCardView();
			case 1:
				return (CardView) content;
			case 2:
				return asLinearLayout();
			case 3:
				return asLinearLayout();
			case 4:
				return asMaterialCardView();
			case 5:
				return asConstraintLayout();
			case 6:
				return asLinearLayout();
			case 7:
				return asConstraintLayout();
			default:
				return (RelativeLayout) content;
		}
	}
	
	/**
	 * Only references are copied, so each alias names the same view object as its slot.
	 */
	private void linkNames() {
		textView = firstView;
		secondaryView = secondView;
		containerView = thirdView;
		tertiaryView = fourthView;
		quaternaryView = fifthView;
		imageView = sixthView;
	}
	
	/** The card root of layoutTypes 0 and 4 (the list and profile rows). */
	public final MaterialCardView getMaterialCardView() {
		return asMaterialCardView();
	}
	
	/** The list row (layoutType 0) that the device and action lists inflate. */
	public static DashboardCardBinding inflateList(LayoutInflater inflater, ViewGroup parent) {
		return inflate(inflater, parent);
	}
	
	/** The pet profile row with its avatar (layoutType 4). */
	public static DashboardCardBinding inflateProfile(LayoutInflater inflater, ViewGroup parent) {
		return inflateWithAvatar(inflater, parent);
	}
	
	/**
	 * Succeeds for types 0, 2, 3, 4 and 6, whose thirdView is a LinearLayout; for types 1, 5, 7
	 * and 8 the cast throws ClassCastException.
	 */
	public final LinearLayout asLinearLayout() {
		return (LinearLayout) thirdView;
	}
	
	/**
	 * Succeeds for types 5 and 7; for types 0, 1, 2, 4, 6 and 8, content is a different class and
	 * the cast throws.
	 */
	public final ConstraintLayout asConstraintLayout() {
		return (ConstraintLayout) content;
	}
	
	/**
	 * Declared content is a MaterialCardView only for types 0 and 4.
	 */
	public final MaterialCardView asMaterialCardView() {
		return (MaterialCardView) content;
	}
	
	/**
	 * Type 3: content holds a ViewPositionBinding rather than a view, so getRoot() returns
	 * thirdView instead.
	 */
	public DashboardCardBinding(LinearLayout thirdView, ViewPositionBinding content,
			ImageView sixthView, LinearLayout fourthView, RelativeLayout secondView,
			TextView firstView, TextView fifthView) {
		layoutType = 3;
		this.thirdView = thirdView;
		this.content = content;
		this.sixthView = sixthView;
		this.fourthView = fourthView;
		this.secondView = secondView;
		this.firstView = firstView;
		this.fifthView = fifthView;
		linkNames();
	}
	
	/**
	 * Type 2: the root is thirdView, and content holds a RelativeLayout child.
	 */
	public DashboardCardBinding(LinearLayout thirdView, LinearLayout fourthView,
			ImageView sixthView, LinearLayout fifthView, RelativeLayout content,
			TextView firstView, TextView secondView) {
		layoutType = 2;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.sixthView = sixthView;
		this.fifthView = fifthView;
		this.content = content;
		this.firstView = firstView;
		this.secondView = secondView;
		linkNames();
	}
	
	/**
	 * Type 6: the root is thirdView, content holds the bar chart, and sixthView is typed only as
	 * View.
	 */
	public DashboardCardBinding(LinearLayout thirdView, BarChart content,
			PsChartOptionView secondView, PsChartOptionView fourthView, TabLayout fifthView,
			TextView firstView, View sixthView) {
		layoutType = 6;
		this.thirdView = thirdView;
		this.content = content;
		this.secondView = secondView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.firstView = firstView;
		this.sixthView = sixthView;
		linkNames();
	}
	
	/**
	 * Type 5: content is the ConstraintLayout root, and thirdView holds a second ConstraintLayout.
	 */
	public DashboardCardBinding(ConstraintLayout content, CircleImageView secondView,
			ConstraintLayout thirdView, ImageView sixthView, TextView firstView,
			TextView fourthView, TextView fifthView) {
		layoutType = 5;
		this.content = content;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.sixthView = sixthView;
		this.firstView = firstView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		linkNames();
	}
	
	/**
	 * Type 0, built by inflate(); content and secondView receive the same card.
	 */
	public DashboardCardBinding(MaterialCardView content, LinearLayout thirdView,
			ImageView sixthView, LinearLayout fourthView, LinearLayout fifthView,
			MaterialCardView secondView, TextView firstView) {
		layoutType = 0;
		this.content = content;
		this.thirdView = thirdView;
		this.sixthView = sixthView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.secondView = secondView;
		this.firstView = firstView;
		linkNames();
	}
	
	/**
	 * Type 8, built by bindWithBackButton(); getRoot() reaches it through its default branch.
	 */
	public DashboardCardBinding(RelativeLayout content, PsArrowBackButtonView secondView,
			ConstraintLayout thirdView, ImageView sixthView, RelativeLayout fourthView,
			TextView firstView, TextView fifthView) {
		layoutType = 8;
		this.content = content;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.sixthView = sixthView;
		this.fourthView = fourthView;
		this.firstView = firstView;
		this.fifthView = fifthView;
		linkNames();
	}
	
	/**
	 * Type 1, built by bind() and bindCompact().
	 */
	public DashboardCardBinding(CardView content, Guideline secondView,
			AppCompatImageView thirdView, RelativeLayout fourthView, CardView fifthView,
			TextView firstView, TextView sixthView) {
		layoutType = 1;
		this.content = content;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.firstView = firstView;
		this.sixthView = sixthView;
		linkNames();
	}
	
	/**
	 * Type 4, built by inflateWithAvatar().
	 */
	public DashboardCardBinding(MaterialCardView content, ShapeableImageView secondView,
			CircleImageView fourthView, ImageView sixthView, LinearLayout thirdView,
			TextView firstView, TextView fifthView) {
		layoutType = 4;
		this.content = content;
		this.secondView = secondView;
		this.fourthView = fourthView;
		this.sixthView = sixthView;
		this.thirdView = thirdView;
		this.firstView = firstView;
		this.fifthView = fifthView;
		linkNames();
	}
}
