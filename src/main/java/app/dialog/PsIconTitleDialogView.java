/*
 * Builds an alert dialog from a CardLayoutBinding that holds an icon or a picture, a title, a
 * description, a confirm button and a deny button. The constructor creates the binding lazily and
 * reads the root view at once, so it can become the view of the single AlertDialog.Builder that
 * createDialogBuilder returns. The static bindContent fills every part in one pass, with a mask
 * choosing defaults, and setImageMargins adjusts the picture's layout. Click callbacks go through
 * the first and second setters, each wrapped together with this view in a PsIconTitleDialogClick.
 */
package app.dialog;

import app.ui.binding.CardLayoutBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.schedule.ui.DialogHost;
import app.util3.ViewExtensionsKt;
import androidx.core.widget.TextViewCompat;

public final class PsIconTitleDialogView extends DialogHost {
    @NotNull()
    public final kotlin.Lazy binding$delegate;
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    
    public PsIconTitleDialogView(@NotNull()
    Context context) {
        super();
        binding$delegate = kotlin.LazyKt.lazy(new ViewBindingFactory(context, 5));
        kotlin.Lazy rootView$delegate = kotlin.LazyKt.lazy(new PsIconTitleDialogViewFinder(this, 0));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, 2132017674);
        builder.setView((View) rootView$delegate.getValue());
        dialogBuilder = builder;
    }
    
    public final CardLayoutBinding getBinding() {
        return (CardLayoutBinding) binding$delegate.getValue();
    }
    
    public final TextView getTitleView() {
        return getBinding().title;
    }
    
    public final TextView getDescriptionView() {
        return getBinding().description;
    }
    
    @NotNull()
    @java.lang.Override()
    public final androidx.appcompat.app.AlertDialog.Builder createDialogBuilder() {
        return dialogBuilder;
    }
    
    public final void setFirstButtonClickListener(@NotNull()
    kotlin.jvm.functions.Function0 listener) {
        MaterialButton firstButton = getBinding().confirmButton;
        ViewExtensionsKt.setClickAction(firstButton, new PsIconTitleDialogClick(listener, this));
    }
    
    public final void setSecondButtonClickListener(@NotNull()
    kotlin.jvm.functions.Function0 listener) {
        MaterialButton secondButton = getBinding().denyButton;
        ViewExtensionsKt.setClickAction(secondButton, new PsIconTitleDialogClick(listener, this));
    }
    
    /** The first (positive) and second (negative) buttons under the names the LTE screens use. */
    public final void setOnPositiveClickListener(@NotNull() kotlin.jvm.functions.Function0 listener) {
        setFirstButtonClickListener(listener);
    }

    public final void setOnNegativeClickListener(@NotNull() kotlin.jvm.functions.Function0 listener) {
        setSecondButtonClickListener(listener);
    }

    // Only applied when the image uses margin layout params of the expected type.
    public static void setImageMargins(PsIconTitleDialogView view, int topMargin, int rightMargin, int leftMargin) {
        View image = view.getBinding().imagePicture;
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.topMargin = topMargin;
            params.bottomMargin = 0;
            params.setMarginStart(leftMargin);
            params.setMarginEnd(rightMargin);
        }
    }
    
    // Arguments whose bit is set in mask fall back to their defaults.
    public static void bindContent(PsIconTitleDialogView view, int icon, boolean withIconBackground, @Nullable()
    java.lang.String title, @Nullable()
    java.lang.Integer iconColor, @Nullable()
    java.lang.String description, @Nullable()
    java.lang.Integer titleColor, @NotNull()
    java.lang.String buttonText, @Nullable()
    java.lang.String secondButtonText, @Nullable()
    java.lang.Integer descriptionColor, int mask) {
        // Example: mask 0x82 puts the icon into the plain picture and hides the second button,
        // even when withIconBackground is true and secondButtonText is set. icon, title,
        // description and buttonText have no bit and are always taken as passed.
        if ((mask & 2) != 0) {
            withIconBackground = false;
        }
        if ((mask & 8) != 0) {
            iconColor = null;
        }
        if ((mask & 0x20) != 0) {
            titleColor = null;
        }
        if ((mask & 0x80) != 0) {
            secondButtonText = null;
        }
        if ((mask & 0x100) != 0) {
            descriptionColor = null;
        }
        // Exactly one image view ends up visible. The icon goes into imageView when
        // withIconBackground is true and into imagePicture otherwise, and the other view is set
        // gone.
        if (withIconBackground) {
            ImageView iconView = view.getBinding().imageView;
            iconView.setImageResource(icon);
            AppCompatImageView imageView = view.getBinding().imagePicture;
            ViewExtensionsKt.gone(imageView);
            ImageView shownIcon = view.getBinding().imageView;
            ViewExtensionsKt.visible(shownIcon);
        } else {
            AppCompatImageView imageView = view.getBinding().imagePicture;
            imageView.setImageResource(icon);
            ImageView iconView = view.getBinding().imageView;
            ViewExtensionsKt.gone(iconView);
            AppCompatImageView shownImage = view.getBinding().imagePicture;
            ViewExtensionsKt.visible(shownImage);
        }
        // A null title leaves the title empty, since TextView treats null text as empty.
        view.getTitleView().setText(title);
        // Whitespace-only text is turned into null here, so it hides the description view just as
        // null does.
        if (description == null || kotlin.text.StringsKt.isBlank(description)) {
            description = null;
        }
        if (description != null) {
            // 63 is the compact HTML mode
            view.getDescriptionView().setText(androidx.core.text.HtmlCompat.fromHtml(description, 63));
        } else {
            ViewExtensionsKt.gone(view.getDescriptionView());
        }
        // descriptionColor is a color resource id. It is resolved against each view's own context
        // and applied to the text of both the title and the description.
        if (descriptionColor != null) {
            int colorRes = descriptionColor.intValue();
            view.getTitleView().setTextColor(androidx.core.content.ContextCompat.getColor(view.getTitleView().getContext(), colorRes));
            view.getDescriptionView().setTextColor(androidx.core.content.ContextCompat.getColor(view.getDescriptionView().getContext(), colorRes));
        }
        TextView firstButton = view.getBinding().confirmButton;
        firstButton.setText(buttonText);
        MaterialButton secondButton = view.getBinding().denyButton;
        // The deny button is hidden first and shown only for a non-null secondButtonText. There is
        // no blank check, so an empty string still shows it.
        ViewExtensionsKt.gone(secondButton);
        if (secondButtonText != null) {
            MaterialButton shownSecondButton = view.getBinding().denyButton;
            ViewExtensionsKt.visible(shownSecondButton);
            TextView secondButtonLabel = view.getBinding().denyButton;
            secondButtonLabel.setText(secondButtonText);
        }
        // iconColor and titleColor are passed to setTextAppearance as style resources: iconColor
        // on the title and titleColor on the description. Both are applied after any
        // descriptionColor.
        if (iconColor != null) {
            TextViewCompat.setTextAppearance(view.getTitleView(), iconColor);
        }
        if (titleColor != null) {
            TextViewCompat.setTextAppearance(view.getDescriptionView(), titleColor);
        }
    }
}
