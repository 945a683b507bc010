/*
 * Builds a clickable row inside an inflated card layout, showing a title, an optional subtitle,
 * leading and trailing icons, and a progress bar. The constructor inflates the layout, looks up
 * every child by id and stores them in one MultiLayoutBinding2. It then applies four styled
 * attributes through the same setters callers use later. Those setters change text and icons in
 * place, and hideScanningState swaps the progress bar for the trailing icon with fades.
 */
package net.rensatix.platform.views.common.addproduct;

import app.ui.binding.MultiLayoutBinding2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.util3.ViewExtensionsKt;

import app.ui.ids.ResourceIds;

import kotlin.Unit;

public final class PsAddProductListItemView extends LinearLayout {
    public final MultiLayoutBinding2 binding;

    public PsAddProductListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching (false); it is added by addView only once every child has
        // been found.
        View viewInflate = LayoutInflater.from(context).inflate(2131559042, this, false);
        // Before each lookup, i is set to the id being looked up, so if that lookup returns null
        // the exception at the end names that resource.
        int i = 2131362279;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362279);
        if (materialCardView != null) {
            i = 2131362815;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362815);
            if (imageView != null) {
                i = 2131362823;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362823);
                if (imageView2 != null) {
                    i = 2131362997;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362997);
                    if (linearLayout != null) {
                        i = 2131363213;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, 2131363213);
                        if (progressBar != null) {
                            i = 2131364137;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364137);
                            if (textView != null) {
                                i = 2131364138;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364138);
                                if (textView2 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    // The methods below cast binding fields such as secondView,
                                    // thirdView, fourthView, fifthView and sixthView to concrete
                                    // view types. Each cast must match the slot that
                                    // MultiLayoutBinding2 assigns the corresponding constructor
                                    // argument to.
                                    this.binding = new MultiLayoutBinding2(constraintLayout, materialCardView, imageView, imageView2, linearLayout, progressBar, textView, textView2);
                                    addView(constraintLayout);
                                    // Attribute indices read: 2 title, 1 subtitle, 0 leading
                                    // drawable, 3 trailing drawable. Absent ones come back null.
                                    TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.PsAlarmCollarView, 0, 0);
                                    Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                                    String string = typedArrayObtainStyledAttributes.getString(2);
                                    // setTitle rejects null, so a missing title becomes "".
                                    setTitle(string == null ? "" : string);
                                    // A missing subtitle passes null, which fades the subtitle
                                    // view out.
                                    setSubtitle(typedArrayObtainStyledAttributes.getString(1));
                                    setLeadingDrawable(typedArrayObtainStyledAttributes.getDrawable(0));
                                    setTrailingDrawable(typedArrayObtainStyledAttributes.getDrawable(3));
                                    // Recycled only after the last read; the array must not be
                                    // used afterwards.
                                    typedArrayObtainStyledAttributes.recycle();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if the progress bar is missing, i still
        // holds its id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Fades the progress bar out and the trailing icon in. The icon shown is whatever
     * setTrailingDrawable last set.
     */
    public final void hideScanningState() {
        MultiLayoutBinding2 multiLayoutBinding2 = this.binding;
        ProgressBar progressBar = (ProgressBar) multiLayoutBinding2.fourthView;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbScanning");
        ViewExtensionsKt.fadeOutWithOptions(progressBar, false, 0, 7);
        ImageView trailingIcon = (ImageView) multiLayoutBinding2.thirdView;
        Intrinsics.checkNotNullExpressionValue(trailingIcon, "ivTrailingIcon");
        ViewExtensionsKt.fadeInWithDefaults(trailingIcon, false, false, 3);
    }

    /**
     * Null clears the leading image.
     */
    public final void setLeadingDrawable(Drawable drawable) {
        ((ImageView) this.binding.secondView).setImageDrawable(drawable);
    }

    /**
     * The same listener also goes on the card, so taps on the card reach it. Setting a listener on
     * a view makes that view clickable.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        ((MaterialCardView) this.binding.fifthView).setOnClickListener(listener);
    }

    public final void setSubtitle(String str) {
        MultiLayoutBinding2 multiLayoutBinding2 = this.binding;
        Unit unit = null;
        // unit only marks that the non-null branch ran, so the fade-out below runs exactly when
        // str is null.
        if (str != null) {
            multiLayoutBinding2.textView.setText(str);
            TextView tvSubtitleShown = multiLayoutBinding2.textView;
            Intrinsics.checkNotNullExpressionValue(tvSubtitleShown, "tvSubtitle");
            ViewExtensionsKt.fadeInWithDefaults(tvSubtitleShown, false, false, 3);
            unit = Unit.INSTANCE;
        }
        // Only null fades the subtitle out. A later non-null value sets the text and fades the
        // view back in.
        if (unit == null) {
            TextView tvSubtitle = multiLayoutBinding2.textView;
            Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
            ViewExtensionsKt.fadeOutWithOptions(tvSubtitle, false, 0, 7);
        }
    }

    /**
     * Throws on null through checkNotNullParameter; pass "" to clear the title.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "text");
        ((TextView) this.binding.sixthView).setText(title);
    }

    /**
     * Null clears the trailing image.
     */
    public final void setTrailingDrawable(Drawable drawable) {
        ((ImageView) this.binding.thirdView).setImageDrawable(drawable);
    }
}
