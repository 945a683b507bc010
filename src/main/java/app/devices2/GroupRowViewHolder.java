/*
 * Row holder for a group entry in a RecyclerView: the constructor unpacks a shared
 * DashboardCardBinding into typed view fields and keeps the row listener for the code that binds
 * the row.
 */
package app.devices2;

import app.ui.binding.DashboardCardBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block at the end of the class.
     */
    public static final int VIEW_TYPE_GROUP;
    public final LinearLayout divider;
    public final ImageView chevron;
    public final TextView leaveView;
    public final TextView nicknameView;
    public final RelativeLayout container;
    /**
     * Two-argument callback stored as given; this class only checks that it is non-null and never
     * invokes it.
     */
    public final Function2 rowListener;

    public GroupRowViewHolder(DashboardCardBinding dashboardCardBinding, Function2 rowListener) {
        super(dashboardCardBinding.asLinearLayout());
        Intrinsics.checkNotNullParameter(rowListener, "rowListener");
        this.rowListener = rowListener;
        // Each binding slot is cast to the view type this row expects there. A slot holding
        // another type throws ClassCastException, and a null slot fails the not-null check that
        // follows.
        LinearLayout linearLayout = (LinearLayout) dashboardCardBinding.fourthView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ivGroupCellDeviceDivider");
        this.divider = linearLayout;
        TextView textView = (TextView) dashboardCardBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvGroupNickname");
        this.nicknameView = textView;
        RelativeLayout relativeLayout = (RelativeLayout) dashboardCardBinding.content;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlContainer");
        this.container = relativeLayout;
        ImageView imageView = (ImageView) dashboardCardBinding.sixthView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivNameChev");
        this.chevron = imageView;
        TextView textView2 = (TextView) dashboardCardBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvGroupLeave");
        this.leaveView = textView2;
    }

    static {
        VIEW_TYPE_GROUP = 0;
    }
}
