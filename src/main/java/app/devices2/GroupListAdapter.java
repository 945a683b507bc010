/*
 * Lists groups as rows that show a nickname, a divider, a chevron and a leave control.
 * onCreateViewHolder inflates the row layout, looks up each required child by ID and builds a
 * DashboardCardBinding, which a GroupRowViewHolder wraps together with the group listener.
 * onBindViewHolder fills the row from the PsGroup.Data at that position. It also compares the
 * group's email with the email saved under PREF_USER_EMAIL to decide whether the row can be
 * tapped.
 */
package app.devices2;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;
import app.prefs.AppPreferences;
import app.ui.binding.DashboardCardBinding;
import app.util3.ViewExtensionsKt;
import ui.snackbar.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.rensatix.PsGroup;

public final class GroupListAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * The list is kept as passed in, not copied, so later changes to it by the caller only show
     * after the usual notify calls.
     */
    public final List groups;
    public final Function2 groupListener;

    public GroupListAdapter(ArrayList groups, Context context, Function2 groupListener) {
        super();
        Intrinsics.checkNotNullParameter(groups, "groupsList");
        this.groups = groups;
        this.groupListener = groupListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupRowViewHolder h = (GroupRowViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        // Only the first row shows its divider; every later row fades it out and removes it from
        // layout.
        if (position != 0) ViewExtensionsKt.fadeOutGone(h.divider);
        else ViewExtensionsKt.fadeIn(h.divider);
        PsGroup.Data group = (PsGroup.Data) groups.get(position);
        Intrinsics.checkNotNullParameter(group, "item");
        String nickname = group.getNickname();
        // Groups without a nickname show their email instead.
        if (nickname == null) nickname = group.getEmail();
        h.nicknameView.setText(nickname);
        String email = group.getEmail();
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // AppPreferences.sharedPreferences must be initialized before any row binds; otherwise
        // binding throws an uninitialized-property exception.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String curr = sharedPreferences.getString("PREF_USER_EMAIL", null);
        boolean loggedIn = Intrinsics.areEqual(email, curr);
        ImageView chevron = h.chevron;
        TextView leaveView = h.leaveView;
        View container = h.container;
        // The matching row hides its chevron and leave control and drops its click listener.
        // Clearing the listener matters because a recycled row may still hold one from another
        // group. If neither email is set, areEqual treats the two nulls as equal and that row is
        // hidden too.
        if (loggedIn) {
            ViewExtensionsKt.fadeOutInvisible(chevron);
            ViewExtensionsKt.fadeOutInvisible(leaveView);
            container.setOnClickListener(null);
        } else {
            ViewExtensionsKt.fadeIn(chevron);
            ViewExtensionsKt.fadeIn(leaveView);
            // Every other row opens through ClickHandler, which receives the holder and the group
            // at this position.
            container.setOnClickListener(new ClickHandler(0x10, h, group));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToRoot set to false, because RecyclerView attaches rows
        // itself.
        View itemView = inflater.inflate(2131558531, parent, false);
        // missingId always names the view currently being looked up, so the exception below
        // reports the first ID that fails. For example, a layout without the chevron fails with
        // the resource name of R.id.chevron.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.container);
        if (container != null) {
            missingId = R.id.chevron;
            ImageView chevron = (ImageView) ViewBindings.findChildViewById(itemView, R.id.chevron);
            if (chevron != null) {
                LinearLayout scrollView = (LinearLayout) itemView;
                missingId = R.id.leaveView;
                RelativeLayout leaveView = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.leaveView);
                if (leaveView != null) {
                    missingId = R.id.nicknameView;
                    TextView nicknameView = (TextView) ViewBindings.findChildViewById(itemView, R.id.nicknameView);
                    if (nicknameView != null) {
                        missingId = R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.textView);
                        if (textView != null) {
                            // The root LinearLayout fills two binding slots: once as the root and
                            // once as a content view.
                            DashboardCardBinding binding = new DashboardCardBinding(scrollView, container, chevron, scrollView, leaveView, nicknameView, textView);
                            Function2 listener = groupListener;
                            return new GroupRowViewHolder(binding, listener);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
