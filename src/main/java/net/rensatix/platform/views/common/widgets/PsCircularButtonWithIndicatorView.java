/*
 * Shows a circular download button whose state comes from fading four children in and out: an
 * icon, a percentage label with a determinate ring, and an indeterminate loading bar. The
 * binding's secondary field holds the icon, primary the label, content the ring and footer the
 * loading bar. The constructor applies an icon and an optional starting progress from theme
 * attributes. After that, callers switch states with setDownloadProgress, reset, showLoadingBar
 * and showDefaultIcon, and each of these sets the visibility of all four children.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.CardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.DrawableLoader;
import res.ResourceHelper;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ViewExtensions;

import app.ui.ids.ResourceIds;


import java.util.Arrays;

import net.rensatix.platform.R;

public final class PsCircularButtonWithIndicatorView extends LinearLayout {
    public final CardItemBinding binding;

    public PsCircularButtonWithIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated unattached; it is added as a child only after all four children are found.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_download_button_with_progress_indicator, this, false);
        // i tracks the id looked up last, so the exception at the end names the missing view.
        int i = R.id.cpiDownloadProgress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpiDownloadProgress);
        if (circularProgressIndicator != null) {
            i = R.id.ivIcon;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (circleImageView != null) {
                i = R.id.pbLoadingDownloadData;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbLoadingDownloadData);
                if (progressBar != null) {
                    i = R.id.tvDownloadProgress;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDownloadProgress);
                    if (textView != null) {
                        this.binding = new CardItemBinding((ConstraintLayout) rootView, circularProgressIndicator, circleImageView, progressBar, textView, 15);
                        addView(binding.getConstraintLayout());
                        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.circularButtonWithIndicator, 0, 0);
                        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                        // An unset icon attribute gives null, which setIconDrawable turns into
                        // ic_download.
                        setIconDrawable(obtainStyledAttributes.getDrawable(0));
                        // -1 marks an unset progress attribute and becomes null, meaning no
                        // download in progress.
                        Integer valueOf = Integer.valueOf(obtainStyledAttributes.getInt(1, -1));
                        if (valueOf.intValue() == -1) {
                            valueOf = null;
                        }
                        // Recycled before the setters run, as both values have been read.
                        obtainStyledAttributes.recycle();
                        // A null progress puts ic_download back, so the icon set above is set again
                        // after it.
                        Drawable icon = ((CircleImageView) this.binding.secondary).getDrawable();
                        setDownloadProgress(valueOf);
                        setIconDrawable(icon);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Null falls back to ic_download, loaded with a null theme; any other drawable is set as
     * given.
     */
    public final void setIconDrawable(Drawable drawable) {
        if (drawable == null) {
            Resources resources = ((CircleImageView) this.binding.secondary).getResources();
            ThreadLocal threadLocal = ResourceHelper.cache;
            drawable = DrawableLoader.getDrawable(resources, R.drawable.ic_download, null);
        }
        ((CircleImageView) this.binding.secondary).setImageDrawable(drawable);
    }

    /**
     * A number shows the download state: the icon and loading bar fade out, the label shows the
     * value with a percent sign, and the ring moves to it with animation. Null shows the idle
     * state through the same steps reset() performs.
     */
    public final void setDownloadProgress(Integer num) {
        kotlin.Unit unit;
        CardItemBinding cardItemBinding = this.binding;
        if (num != null) {
            int intValue = num.intValue();
            CircleImageView ivIcon = (CircleImageView) cardItemBinding.secondary;
            Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
            ViewExtensions.fadeOutWithOptions(ivIcon, false, 0, 6);
            TextView tvDownloadProgress = (TextView) cardItemBinding.primary;
            // "%d%%" prints the number followed by a literal percent sign, so 42 becomes "42%".
            tvDownloadProgress.setText(String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1)));
            Intrinsics.checkNotNullExpressionValue(tvDownloadProgress, "tvDownloadProgress");
            ViewExtensions.fadeInWithOptions(tvDownloadProgress, false, true);
            CircularProgressIndicator cpiDownloadProgress = (CircularProgressIndicator) cardItemBinding.content;
            // Passing true animates the ring from its current progress to the new value instead of
            // jumping.
            cpiDownloadProgress.setProgressCompat(intValue, true);
            // Show the indicator, after its delay if one is set
            cpiDownloadProgress.show();
            ProgressBar pbLoadingDownloadData = (ProgressBar) cardItemBinding.footer;
            Intrinsics.checkNotNullExpressionValue(pbLoadingDownloadData, "pbLoadingDownloadData");
            // The loading bar is hidden too, so a progress value replaces a showLoadingBar state.
            ViewExtensions.fadeOutWithOptions(pbLoadingDownloadData, false, 0, 6);
            // unit only records which branch ran, and it stays null exactly when num is null.
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // Passing null restores ic_download, so a custom icon set earlier is replaced here.
            setIconDrawable(null);
            CircleImageView ivIcon2 = (CircleImageView) cardItemBinding.secondary;
            Intrinsics.checkNotNullExpressionValue(ivIcon2, "ivIcon");
            ViewExtensions.fadeInWithDefaults(ivIcon2, false, false, 3);
            CircularProgressIndicator cpiDownloadProgress = (CircularProgressIndicator) cardItemBinding.content;
            Intrinsics.checkNotNullExpressionValue(cpiDownloadProgress, "cpiDownloadProgress");
            // The ring fades out here rather than through hide(), unlike the show() call in the
            // progress branch.
            ViewExtensions.fadeOutWithOptions(cpiDownloadProgress, false, 0, 6);
            TextView tvDownloadProgress = (TextView) cardItemBinding.primary;
            Intrinsics.checkNotNullExpressionValue(tvDownloadProgress, "tvDownloadProgress");
            ViewExtensions.fadeOutWithOptions(tvDownloadProgress, false, 0, 6);
            ProgressBar pbLoadingDownloadData2 = (ProgressBar) cardItemBinding.footer;
            Intrinsics.checkNotNullExpressionValue(pbLoadingDownloadData2, "pbLoadingDownloadData");
            ViewExtensions.fadeOutWithOptions(pbLoadingDownloadData2, false, 0, 6);
        }
    }

    /**
     * Returns to the idle state: ic_download goes back on the icon, which fades in, while the
     * ring, label and loading bar fade out. Unlike the constructor, it does not keep a custom
     * icon.
     */
    public final void reset() {
        setIconDrawable(null);
        CardItemBinding cardItemBinding = this.binding;
        CircleImageView ivIcon = (CircleImageView) cardItemBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        ViewExtensions.fadeInWithDefaults(ivIcon, false, false, 3);
        CircularProgressIndicator cpiDownloadProgress = (CircularProgressIndicator) cardItemBinding.content;
        Intrinsics.checkNotNullExpressionValue(cpiDownloadProgress, "cpiDownloadProgress");
        ViewExtensions.fadeOutWithOptions(cpiDownloadProgress, false, 0, 6);
        TextView tvDownloadProgress = (TextView) cardItemBinding.primary;
        Intrinsics.checkNotNullExpressionValue(tvDownloadProgress, "tvDownloadProgress");
        ViewExtensions.fadeOutWithOptions(tvDownloadProgress, false, 0, 6);
        ProgressBar pbLoadingDownloadData = (ProgressBar) cardItemBinding.footer;
        Intrinsics.checkNotNullExpressionValue(pbLoadingDownloadData, "pbLoadingDownloadData");
        ViewExtensions.fadeOutWithOptions(pbLoadingDownloadData, false, 0, 6);
    }

    /**
     * Only the loading bar fades in; the icon, ring and label fade out, and the icon's drawable is
     * left as it was.
     */
    public final void showLoadingBar() {
        CardItemBinding cardItemBinding = this.binding;
        CircleImageView ivIcon = (CircleImageView) cardItemBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        ViewExtensions.fadeOutWithOptions(ivIcon, false, 0, 6);
        CircularProgressIndicator cpiDownloadProgress = (CircularProgressIndicator) cardItemBinding.content;
        Intrinsics.checkNotNullExpressionValue(cpiDownloadProgress, "cpiDownloadProgress");
        ViewExtensions.fadeOutWithOptions(cpiDownloadProgress, false, 0, 6);
        TextView tvDownloadProgress = (TextView) cardItemBinding.primary;
        Intrinsics.checkNotNullExpressionValue(tvDownloadProgress, "tvDownloadProgress");
        ViewExtensions.fadeOutWithOptions(tvDownloadProgress, false, 0, 6);
        ProgressBar pbLoadingDownloadData = (ProgressBar) cardItemBinding.footer;
        Intrinsics.checkNotNullExpressionValue(pbLoadingDownloadData, "pbLoadingDownloadData");
        ViewExtensions.fadeInWithDefaults(pbLoadingDownloadData, false, false, 3);
    }

    /**
     * Sets ic_default_pet_profile_image directly on the icon rather than through setIconDrawable,
     * then shows the icon and hides the other three children.
     */
    public final void showDefaultIcon() {
        CardItemBinding cardItemBinding = this.binding;
        Resources resources = ((CircleImageView) cardItemBinding.secondary).getResources();
        ThreadLocal threadLocal = ResourceHelper.cache;
        Drawable drawable = DrawableLoader.getDrawable(resources, R.drawable.ic_default_pet_profile_image, null);
        ((CircleImageView) this.binding.secondary).setImageDrawable(drawable);
        CircleImageView ivIcon = (CircleImageView) cardItemBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        ViewExtensions.fadeInWithDefaults(ivIcon, false, false, 3);
        CircularProgressIndicator cpiDownloadProgress = (CircularProgressIndicator) cardItemBinding.content;
        Intrinsics.checkNotNullExpressionValue(cpiDownloadProgress, "cpiDownloadProgress");
        ViewExtensions.fadeOutWithOptions(cpiDownloadProgress, false, 0, 6);
        TextView tvDownloadProgress = (TextView) cardItemBinding.primary;
        Intrinsics.checkNotNullExpressionValue(tvDownloadProgress, "tvDownloadProgress");
        ViewExtensions.fadeOutWithOptions(tvDownloadProgress, false, 0, 6);
        ProgressBar pbLoadingDownloadData = (ProgressBar) cardItemBinding.footer;
        Intrinsics.checkNotNullExpressionValue(pbLoadingDownloadData, "pbLoadingDownloadData");
        ViewExtensions.fadeOutWithOptions(pbLoadingDownloadData, false, 0, 6);
    }
}
