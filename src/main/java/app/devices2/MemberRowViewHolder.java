/*
 * Row holder for a member entry. It reads the same DashboardCardBinding slots as the group row but
 * treats several of them differently, so it needs a binding whose slots hold these types.
 */
package app.devices2;

import app.ui.binding.ViewPositionBinding;
import app.ui.binding.DashboardCardBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MemberRowViewHolder extends RecyclerView.ViewHolder {
    public final ImageView chevron;
    public final TextView emailView;
    public final RelativeLayout container;
    public final TextView nicknameView;
    public final View root;

    public MemberRowViewHolder(DashboardCardBinding dashboardCardBinding) {
        super(dashboardCardBinding.asLinearLayout());
        ImageView imageView = (ImageView) dashboardCardBinding.sixthView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivNameChev");
        this.chevron = imageView;
        // Here the content slot holds a ViewPositionBinding rather than a plain view; root is
        // taken from that binding's content view.
        ViewPositionBinding viewPositionBinding = (ViewPositionBinding) dashboardCardBinding.content;
        int position = viewPositionBinding.position;
        View content = viewPositionBinding.content;
        Intrinsics.checkNotNullExpressionValue(content, "getRoot(...)");
        this.root = content;
        TextView textView = (TextView) dashboardCardBinding.fifthView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvMemberNickname");
        this.nicknameView = textView;
        TextView textView2 = (TextView) dashboardCardBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvMemberEmail");
        this.emailView = textView2;
        // secondView is the container in this row, whereas the group row reads it as a text view;
        // a binding with a different type there fails this cast.
        RelativeLayout relativeLayout = (RelativeLayout) dashboardCardBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlContainer");
        this.container = relativeLayout;
    }
}
