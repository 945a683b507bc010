/*
 * Builds one row of a settings list: a card with a title, an optional subtitle, a value shown as
 * text or as an end drawable, a chevron, a switch, two pairs of dividers, and two views over the
 * card's top and bottom corners. The constructor inflates the layout, binds its children and
 * configures them all from styled attributes, including valueType, which stays fixed for the row's
 * life. valueType decides which views show and where click and check listeners go.
 * setSwitchChecked raises suppressCheckListener around programmatic toggle changes.
 */
package net.rensatix.platform.views.common.settings.widgets;

import app.ui.binding.ViewPositionBinding;
import app.ui.binding.SettingRowBinding;

import app.functional.BiFunction2;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.KindException;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util3.ViewExtensionsKt;

import app.ui.ids.ResourceIds;

import fenbeno.settings.ui.AnchorPosition;
import fenbeno.settings.ui.ButtonToggleListener;
import fenbeno.settings.ui.SettingType;

public final class PsSettingRowView extends LinearLayout {
	public static final int $stable = 0;
	public final SettingRowBinding binding;
	/**
	 * True only during setSwitchChecked's setChecked call, which is when the toggle's check-change
	 * callback fires for a programmatic change.
	 */
	public boolean suppressCheckListener;
	/**
	 * Set once from attribute index 2 at the end of construction; an index outside
	 * SettingType.values() throws.
	 */
	public final SettingType valueType;

	public PsSettingRowView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		Intrinsics.checkNotNullParameter(context, "context");
		View viewInflate = LayoutInflater.from(context).inflate(2131558909, this, false);
		// For the first five lookups, i is set before each lookup; from the LinearLayout onward
		// the else branches set it. Either way, when the exception below is thrown, i holds the id
		// of the lookup that came back null.
		int i = 2131362251;
		CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, 2131362251);
		if (cardView != null) {
			i = 2131362314;
			View firstDivider = ViewBindings.findChildViewById(viewInflate, 2131362314);
			if (firstDivider != null) {
				// Each divider view is wrapped in its own ViewPositionBinding before it goes into
				// SettingRowBinding.
				ViewPositionBinding firstDividerBinding = new ViewPositionBinding(firstDivider, 0);
				i = 2131362315;
				View firstDividerAlt = ViewBindings.findChildViewById(viewInflate, 2131362315);
				if (firstDividerAlt != null) {
					ViewPositionBinding firstDividerAltBinding = new ViewPositionBinding(firstDividerAlt, 0);
					i = 2131362316;
					View secondDivider = ViewBindings.findChildViewById(viewInflate, 2131362316);
					if (secondDivider != null) {
						ViewPositionBinding secondDividerBinding = new ViewPositionBinding(secondDivider, 0);
						i = 2131362317;
						View secondDividerAlt = ViewBindings.findChildViewById(viewInflate, 2131362317);
						if (secondDividerAlt != null) {
							ViewPositionBinding secondDividerAltBinding = new ViewPositionBinding(secondDividerAlt, 0);
							// This LinearLayout must exist, but it is not kept in the binding.
							if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362364)) != null) {
								ImageView chevronView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362674);
								if (chevronView != null) {
									SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(viewInflate, 2131363547);
									if (toggle != null) {
										TextView subtitleView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363720);
										if (subtitleView != null) {
											TextView titleView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364029);
											if (titleView != null) {
												TextView valueView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364065);
												if (valueView != null) {
													View bottomCornersView = ViewBindings.findChildViewById(viewInflate, 2131364174);
													if (bottomCornersView != null) {
														View topCornersView = ViewBindings.findChildViewById(viewInflate, 2131364175);
														if (topCornersView != null) {
															ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
															this.binding = new SettingRowBinding(constraintLayout, cardView, firstDividerBinding,
																	firstDividerAltBinding, secondDividerBinding, secondDividerAltBinding, chevronView,
																	toggle, subtitleView, titleView, valueView, bottomCornersView, topCornersView);
															addView(constraintLayout);
															// Indices read below: 9 title, 10 max lines, 8
															// subtitle, 12 value drawable, 11 value text, 5 show
															// chevron, 0 chevron drawable, 6 and 7 first
															// dividers, 3 and 4 second dividers, 1 corner
															// position, 2 row type.
															TypedArray typedArray = context.getTheme()
																	.obtainStyledAttributes(attributeSet, ResourceIds.PsSettingRowView, 0, 0);
															Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
															String string = typedArray.getString(9);
															setTitle(string == null ? "" : string);
															// Only a positive value applies. The default -1, or
															// 0, leaves the layout's own line limit, while 2
															// caps the title at two lines.
															int maxLines = typedArray.getInt(10, -1);
															if (maxLines > 0) {
																titleView.setMaxLines(maxLines);
															}
															// 0 and 8 are View.VISIBLE and View.GONE, so a
															// missing subtitle removes the view from layout.
															boolean hasSubtitle = typedArray.getString(8) != null;
															subtitleView.setVisibility(hasSubtitle ? 0 : 8);
															if (hasSubtitle) {
																subtitleView.setText(typedArray.getString(8));
															}
															// A value drawable wins over value text:
															// setValueDrawable clears the text, so index 11 is
															// ignored when index 12 is set. Otherwise
															// setValueDrawable(null) first clears any end
															// drawable, then the text (or "") is shown.
															Drawable valueDrawable = typedArray.getDrawable(12);
															Unit unit = null;
															if (valueDrawable != null) {
																setValueDrawable(valueDrawable);
																unit = Unit.INSTANCE;
															}
															if (unit == null) {
																setValueDrawable(null);
																String valueText = typedArray.getString(11);
																valueView.setText(valueText != null ? valueText : "");
															}
															// The chevron's visibility and the card's
															// clickability follow the same flag, default true. A
															// later setOnClickListener on the card makes it
															// clickable again.
															boolean showChevron = typedArray.getBoolean(5, true);
															chevronView.setVisibility(showChevron ? 0 : 8);
															cardView.setClickable(showChevron);
															// Replaces the layout's chevron image only when the
															// attribute is set.
															Drawable chevronDrawable = typedArray.getDrawable(0);
															if (chevronDrawable != null) {
																setChevronDrawable(chevronDrawable);
															}
															firstDivider.setVisibility(typedArray.getBoolean(6, false) ? 0 : 8);
															// When the alternate first divider is shown, the
															// plain one is faded invisible after being made
															// visible. For example, with both flags true, only
															// the alternate ends up showing.
															boolean showFirstDividerAlt = typedArray.getBoolean(7, false);
															firstDividerAlt.setVisibility(showFirstDividerAlt ? 0 : 8);
															if (showFirstDividerAlt) {
																ViewExtensionsKt.fadeInvisible(firstDivider);
															}
															secondDivider.setVisibility(typedArray.getBoolean(3, false) ? 0 : 8);
															// Same pairing for the second dividers.
															boolean showSecondDividerAlt = typedArray.getBoolean(4, false);
															secondDividerAlt.setVisibility(showSecondDividerAlt ? 0 : 8);
															if (showSecondDividerAlt) {
																ViewExtensionsKt.fadeInvisible(secondDivider);
															}
															int cornerIndex = typedArray.getInt(1, 0);
															// The int is taken as an AnchorPosition ordinal; an
															// index outside values() throws.
															applyCornerRadius(AnchorPosition.values()[cornerIndex]);
															int typeIndex = typedArray.getInt(2, 0);
															// Recycled after the last attribute read; nothing
															// below reads the array.
															typedArray.recycle();
															this.valueType = SettingType.values()[typeIndex];
															// Text rows hide the toggle. Switch rows hide the
															// value and chevron and make the card neither
															// clickable nor focusable, leaving the toggle as the
															// row's target. Any other SettingType throws.
															switch (this.valueType) {
																case Text:
																	ViewExtensionsKt.fadeOutGone(toggle);
																	break;
																case Switch:
																	ViewExtensionsKt.fadeOutGone(valueView);
																	ViewExtensionsKt.fadeOutGone(chevronView);
																	cardView.setClickable(false);
																	cardView.setFocusable(false);
																	break;
																default:
																	throw new KindException(11);
															}
															return;
														}
														i = 2131364175;
													} else {
														i = 2131364174;
													}
												} else {
													i = 2131364065;
												}
											} else {
												i = 2131364029;
											}
										} else {
											i = 2131363720;
										}
									} else {
										i = 2131363547;
									}
								} else {
									i = 2131362674;
								}
							} else {
								i = 2131362364;
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
	}

	public final void applyCornerRadius(AnchorPosition anchorPosition) {
		// Every position except Zero gets the dimension-resource radius; Zero gets square corners.
		if (anchorPosition != AnchorPosition.Zero) {
			this.binding.cardView.setRadius(getResources().getDimension(2131166039));
		} else {
			this.binding.cardView.setRadius(0.0f);
		}
		// Zero and All both hide both corner views and differ only in radius. Top fades in the
		// bottom corner view, and Bottom fades in the top one. The default case leaves both views
		// as they are.
		switch (anchorPosition) {
			case Zero: {
				View topCornersView = this.binding.topCornersView;
				Intrinsics.checkNotNullExpressionValue(topCornersView, "viewHidesTopCorners");
				ViewExtensionsKt.fadeOutGone(topCornersView);
				View bottomCornersView = this.binding.bottomCornersView;
				Intrinsics.checkNotNullExpressionValue(bottomCornersView, "viewHidesBottomCorners");
				ViewExtensionsKt.fadeOutGone(bottomCornersView);
				return;
			}
			case Top: {
				View topCornersView = this.binding.topCornersView;
				Intrinsics.checkNotNullExpressionValue(topCornersView, "viewHidesTopCorners");
				ViewExtensionsKt.fadeOutGone(topCornersView);
				View bottomCornersView = this.binding.bottomCornersView;
				Intrinsics.checkNotNullExpressionValue(bottomCornersView, "viewHidesBottomCorners");
				ViewExtensionsKt.fadeIn(bottomCornersView);
				return;
			}
			case Bottom: {
				View topCornersView = this.binding.topCornersView;
				Intrinsics.checkNotNullExpressionValue(topCornersView, "viewHidesTopCorners");
				ViewExtensionsKt.fadeIn(topCornersView);
				View bottomCornersView = this.binding.bottomCornersView;
				Intrinsics.checkNotNullExpressionValue(bottomCornersView, "viewHidesBottomCorners");
				ViewExtensionsKt.fadeOutGone(bottomCornersView);
				return;
			}
			case All: {
				View topCornersView = this.binding.topCornersView;
				Intrinsics.checkNotNullExpressionValue(topCornersView, "viewHidesTopCorners");
				ViewExtensionsKt.fadeOutGone(topCornersView);
				View bottomCornersView = this.binding.bottomCornersView;
				Intrinsics.checkNotNullExpressionValue(bottomCornersView, "viewHidesBottomCorners");
				ViewExtensionsKt.fadeOutGone(bottomCornersView);
				return;
			}
			default:
				return;
		}
	}

	private final void setChevronDrawable(Drawable drawable) {
		this.binding.chevron.setImageDrawable(drawable);
	}

	public final void setValueDrawable(Drawable drawable) {
		SettingRowBinding settingRowBinding = this.binding;
		settingRowBinding.valueView.setText("");
		// The drawable goes in the end (right) slot, and null removes it. A later setValue sets
		// text but leaves the drawable in place.
		settingRowBinding.valueView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
	}

	/**
	 * Title and value always fade; the chevron fades only if it is not GONE, so a chevron removed
	 * by attribute or row type stays GONE.
	 */
	public final void hideContent() {
		SettingRowBinding settingRowBinding = this.binding;
		TextView textView = settingRowBinding.titleView;
		Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
		ViewExtensionsKt.fadeInvisible(textView);
		TextView textView2 = settingRowBinding.valueView;
		Intrinsics.checkNotNullExpressionValue(textView2, "tvValue");
		ViewExtensionsKt.fadeInvisible(textView2);
		ImageView chevronView = settingRowBinding.chevron;
		Intrinsics.checkNotNullExpressionValue(chevronView, "ivChevron");
		if (chevronView.getVisibility() != 8) {
			ViewExtensionsKt.fadeInvisible(chevronView);
		}
	}

	/**
	 * The title always fades back in. For Switch rows the value and chevron stay hidden, and a
	 * GONE chevron is left GONE, matching how the constructor set them.
	 */
	public final void showContent() {
		SettingRowBinding settingRowBinding = this.binding;
		TextView textView = settingRowBinding.titleView;
		Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
		ViewExtensionsKt.fadeIn(textView);
		TextView textView2 = settingRowBinding.valueView;
		Intrinsics.checkNotNullExpressionValue(textView2, "tvValue");
		if (this.valueType != SettingType.Switch) {
			ViewExtensionsKt.fadeIn(textView2);
		}
		ImageView chevronView = settingRowBinding.chevron;
		Intrinsics.checkNotNullExpressionValue(chevronView, "ivChevron");
		if (this.valueType != SettingType.Switch && chevronView.getVisibility() != 8) {
			ViewExtensionsKt.fadeIn(chevronView);
		}
	}

	public final boolean getSwitchChecked() {
		return this.binding.toggle.isChecked();
	}

	/**
	 * Empty when the value is shown as a drawable, since setValueDrawable clears the text.
	 */
	public final String getValue() {
		return this.binding.valueView.getText().toString();
	}

	/**
	 * Public entry point that rejects null, then applies the same logic the constructor uses.
	 */
	public final void setCornerRadius(AnchorPosition anchorPosition) {
		Intrinsics.checkNotNullParameter(anchorPosition, "cornerRadius");
		applyCornerRadius(anchorPosition);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		SettingRowBinding settingRowBinding = this.binding;
		settingRowBinding.root.setEnabled(enabled);
		settingRowBinding.toggle.setEnabled(enabled);
		settingRowBinding.cardView.setEnabled(enabled);
	}

	public final void setOnCheckedChangeListener(BiFunction2 listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		// Cases go by valueType ordinal: 0 ignores the listener, and 1 wraps it, together with
		// this row, in a ButtonToggleListener on the toggle.
		switch (this.valueType.ordinal()) {
			case 0:
				return;
			case 1:
				this.binding.toggle.setOnCheckedChangeListener(new ButtonToggleListener(0, this, listener));
				return;
			default:
				throw new KindException(11);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		// Does not call super, so this layout itself gets no listener. Ordinal 0 sends clicks to
		// the card, ordinal 1 to the toggle.
		switch (this.valueType.ordinal()) {
			case 0:
				this.binding.cardView.setOnClickListener(onClickListener);
				break;
			case 1:
				this.binding.toggle.setOnClickListener(onClickListener);
				break;
			default:
				throw new KindException(11);
		}
	}

	public final void setSwitchChecked(boolean checked) {
		// The flag is set before setChecked and cleared after it, so only a check-change callback
		// run inside setChecked sees it true; user taps see false.
		this.suppressCheckListener = true;
		this.binding.toggle.setChecked(checked);
		this.suppressCheckListener = false;
	}

	public final void setTitle(String str) {
		// Null throws through checkNotNullParameter.
		Intrinsics.checkNotNullParameter(str, "title");
		this.binding.titleView.setText(str);
	}

	public final void setValue(String str) {
		// Null throws; the text shows beside any value drawable already set.
		Intrinsics.checkNotNullParameter(str, "text");
		this.binding.valueView.setText(str);
	}

}
