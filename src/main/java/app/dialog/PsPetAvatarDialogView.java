/*
 * Builds an alert dialog that shows an avatar image loaded from a URL, a title, an optional
 * description and one button, all held in an AvatarLayoutBinding that is created lazily. The
 * constructor reads the root view at once, so the single AlertDialog.Builder returned by
 * createDialogBuilder has it as its view. bindContent fills the views, and setButtonClickListener
 * wraps the callback together with this view in a ClickCallback. setContent and
 * setOnButtonClickListener only forward to those two methods.
 */
package app.dialog;

import app.ui.binding.AvatarLayoutBinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.schedule.ui.DialogHost;
import app.util3.ViewExtensionsKt;
import callbacks.ClickCallback;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView;

public final class PsPetAvatarDialogView extends DialogHost {
    @NotNull()
    public final kotlin.Lazy binding$delegate;
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    
    public PsPetAvatarDialogView(@NotNull()
    Context context) {
        super();
        binding$delegate = kotlin.LazyKt.lazy(new ViewBindingFactory(context, 6));
        kotlin.Lazy rootView$delegate = kotlin.LazyKt.lazy(new IconAccessor(this, 0));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, 2132017674);
        builder.setView((View) rootView$delegate.getValue());
        dialogBuilder = builder;
    }
    
    @java.lang.Override()
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder createDialogBuilder() {
        return dialogBuilder;
    }
    
    public final void setButtonClickListener(@NotNull()
    kotlin.jvm.functions.Function0 onClick) {
        MaterialButton button = ((AvatarLayoutBinding) binding$delegate.getValue()).button;
        // The callback is wrapped in a ClickCallback along with the value 5 and this view, and
        // setClickAction then attaches it to the binding's single button.
        ViewExtensionsKt.setClickAction(button, new ClickCallback(5, onClick, this));
    }
    
    public final void bindContent(@Nullable()
    java.lang.String avatarUrl, @Nullable()
    java.lang.String title, @Nullable()
    java.lang.String description, @Nullable()
    java.lang.String buttonText) {
        // Every view access below goes through this one Lazy, which returns the same binding after
        // it is first created.
        kotlin.Lazy binding = this.binding$delegate;
        PsAvatarWithBottomIconView avatarView = ((AvatarLayoutBinding) binding.getValue()).avatarView;
        CircleImageView avatarImage = avatarView.binding.avatar;
        // avatarUrl may be null and is passed to loadImage unchanged; the other loadImage
        // arguments are the same on every call.
        ViewExtensionsKt.loadImage(avatarImage, avatarUrl, true, 2131231115, true, 0.0F, 240);
        TextView titleView = ((AvatarLayoutBinding) binding.getValue()).title;
        // The title, like buttonText below, is set even when null, and TextView shows null as
        // empty text.
        titleView.setText(title);
        // A null or whitespace-only description is cleared to null, which hides the description
        // view. Any other text is rendered from HTML.
        if (description == null || kotlin.text.StringsKt.isBlank(description)) {
            description = null;
        }
        if (description != null) {
            TextView descriptionView = ((AvatarLayoutBinding) binding.getValue()).description;
            // 63 is the compact HTML mode
            descriptionView.setText(androidx.core.text.HtmlCompat.fromHtml(description, 63));
        } else {
            TextView descriptionView = ((AvatarLayoutBinding) binding.getValue()).description;
            ViewExtensionsKt.gone(descriptionView);
        }
        TextView buttonView = ((AvatarLayoutBinding) binding.getValue()).button;
        buttonView.setText(buttonText);
    }

    /** The name LTE home's pet alert calls bindContent by. */
    public final void setContent(@Nullable() java.lang.String avatarUrl, @Nullable() java.lang.String title,
            @Nullable() java.lang.String description, @Nullable() java.lang.String buttonText) {
        bindContent(avatarUrl, title, description, buttonText);
    }

    /** The name LTE home's pet alert calls setButtonClickListener by. */
    public final void setOnButtonClickListener(@NotNull() kotlin.jvm.functions.Function0 onClick) {
        setButtonClickListener(onClick);
    }
}
