/*
 * Static helpers that fill a collar profile card: the battery subtitle text and colour, the layout
 * shown for an empty collar, and a fence and last-seen status string. Each helper works only on
 * the binding or Context passed in and keeps no state of its own, so calls can come in any order.
 */
package app.collar2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardProfileBinding;
import app.util3.ViewExtensionsKt;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarElapsedTime;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;
import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView;

import strings.StringTruncator;

public abstract class CollarViewBinder {

    /**
     * color is a colour resource id, resolved through the subtitle's own context. The text is
     * chosen in this order: fully charged first, then charging or powered, then the caller's
     * caption.
     */
    public static final void bindBatteryStatus(CardProfileBinding bind, PsLteCollar collar, String caption, int color) {
        if (collar.isBatteryChargingOrBeingPowered()) {
            // Charging or external power replaces the caller's colour with a fixed resource, even
            // when the battery also reports fully charged.
            color = 2131099770;
        }
        bind.subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(bind.subtitleView.getContext(), color));
        String statusString = caption;
        if (collar.isBatteryFullyCharged()) {
            statusString = bind.cardView.getContext().getString(2131953191);
        } else if (collar.isBatteryChargingOrBeingPowered()) {
            statusString = bind.cardView.getContext().getString(2131953192);
        }
        bind.subtitleView.setText(statusString);
    }

    /**
     * Fades out the download button, subtitle and caption, and fades in the chevron. collar may be
     * null, in which case only the avatar binding is skipped.
     */
    public static final void bindEmptyCollar(CardProfileBinding bind, PsLteCollar collar) {
        bind.statusView.setText(bind.statusView.getContext().getString(2131953229));
        PsCircularButtonWithIndicatorView widgetDownloadIcon = (PsCircularButtonWithIndicatorView) bind.buttonView;
        Intrinsics.checkNotNullExpressionValue(widgetDownloadIcon, "widgetDownloadIcon");
        ViewExtensionsKt.fadeOutGone(widgetDownloadIcon);
        TextView tvSubtitle = bind.subtitleView;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        ViewExtensionsKt.fadeOutGone(tvSubtitle);
        TextView captionTextView = bind.titleView;
        Intrinsics.checkNotNullExpressionValue(captionTextView, "tvCaption");
        ViewExtensionsKt.fadeOutGone(captionTextView);
        ImageView chevronView = bind.imageView;
        Intrinsics.checkNotNullExpressionValue(chevronView, "ivChevron");
        ViewExtensionsKt.fadeIn(chevronView);
        if (collar != null) {
            PsAvatarWithBottomIconAndProgressView imageProfile = (PsAvatarWithBottomIconAndProgressView) bind.avatarView;
            Intrinsics.checkNotNullExpressionValue(imageProfile, "ivImageProfile");
            int index = PsAvatarWithBottomIconAndProgressView.index;
            imageProfile.bindCollar(collar, false, true);
        }
    }

    /**
     * Builds the status line and never returns null; it returns the empty string when no text can
     * be formed. collar must be non-null. Inside the boundary the text combines the fence's
     * friendly name with the last-seen time; outside it, only the time is used.
     */
    public static final String formatFenceStatus(Context context, PsLteCollar collar, boolean inBoundary) {
        String fenceText = null;
        String formattedString = "";
        if (inBoundary) {
            PsWelraLix fence = collar.getFence();
            String fenceName;
            if (fence != null) {
                fenceName = fence.getFriendlyName();
                if (fenceName != null) {
                    // long fence names are cut to 23 characters plus an ellipsis
                    if (fenceName.length() > 24) {
                        fenceName = StringTruncator.truncate(23, fenceName).concat("\u2026");
                    }
                } else {
                    fenceName = null;
                }
            } else {
                fenceName = null;
            }
            PsLteCollarElapsedTime lastSeen = collar.getLastSeen();
            // With an unknown last-seen time the bare fence name is used. That name may be null,
            // which leads to the empty string below.
            if (lastSeen instanceof PsLteCollarElapsedTime.Unknown) {
                fenceText = fenceName;
            } else {
                Number integer = lastSeen.getInFenceTextRes();
                if (integer != null) {
                    // The format arguments are the fence name, possibly null, and the whole-number
                    // time difference, in that order. A null text resource leaves fenceText null.
                    fenceText = context.getString(integer.intValue(), fenceName, lastSeen.getTimeDiffAsWhole());
                }
            }
            if (fenceText == null) {
                return formattedString;
            }
        } else {
            PsLteCollarElapsedTime lastSeen2 = collar.getLastSeen();
            // Outside the boundary, an unknown last-seen time produces no text at all.
            if (lastSeen2 instanceof PsLteCollarElapsedTime.Unknown) {
                return formattedString;
            }
            Number integer2 = lastSeen2.getNoFenceTextRes();
            if (integer2 != null) {
                fenceText = context.getString(integer2.intValue(), lastSeen2.getTimeDiffAsWhole());
            }
            if (fenceText == null) {
                return formattedString;
            }
        }
        formattedString = fenceText;
        return formattedString;
    }
}
