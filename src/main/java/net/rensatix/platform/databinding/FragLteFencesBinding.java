/*
 * Keeps the views of layout frag_lte_fences: an empty state, a list under pull-to-refresh,
 * buttons, a dim overlay, a guided tour view and a loading spinner. inflate builds the tree and
 * always passes its root to bind. bind looks up fifteen children by id in a fixed order, throws a
 * NullPointerException at the first absent one, and hands them with the root, cast to
 * ConstraintLayout, to the constructor. Two more fields, rvFences and swipeRefresh, have no lookup
 * of their own and hold the same objects as rvFenceList and swipeListRefresh.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView;

/**
 * Binding for layout frag_lte_fences: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteFencesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivBackgroundImage;

    public final ConstraintLayout clFenceEmptyContainer;

    public final TextView tvEmptyTitle;

    public final TextView tvEmptyMessage;

    public final ConstraintLayout clSetupCollarContainer;

    public final MaterialButton btnSetupCollar;

    public final ConstraintLayout clCreateFence;

    public final ConstraintLayout clFenceListContainer;

    public final FrameLayout flListContainer;

    /**
     * The same object as swipeRefresh, since the constructor copies this parameter into both
     * fields.
     */
    public final SwipeRefreshLayout swipeListRefresh;

    /**
     * The same object as rvFences, so an adapter or layout manager set through one name is the one
     * seen through the other.
     */
    public final RecyclerView rvFenceList;

    public final MaterialButton btnAddFence;

    /**
     * Typed as a plain View, so only View methods reach it without a cast, and any view class
     * under the id viewDimOverlay is accepted.
     */
    public final View viewDimOverlay;

    public final PsGuidedTourView viewGuidedTour;

    /** The loading spinner shown while the fences load. */
    public final ProgressBar pbLoading;

    /** The fence list and its pull-to-refresh, as the screen's state observer names them. */
    public final RecyclerView rvFences;

    /**
     * Mirrors swipeListRefresh the way rvFences mirrors rvFenceList, and neither alias is looked
     * up in bind.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes sixteen views, the root first; rvFences and swipeRefresh have no parameters and are
     * copied from rvFenceList and swipeListRefresh. Some parameters share a type, such as
     * tvEmptyTitle and tvEmptyMessage, so swapping them compiles but wires the wrong view.
     */
    public FragLteFencesBinding(ConstraintLayout rootView, ImageView ivBackgroundImage, ConstraintLayout clFenceEmptyContainer, TextView tvEmptyTitle, TextView tvEmptyMessage, ConstraintLayout clSetupCollarContainer, MaterialButton btnSetupCollar, ConstraintLayout clCreateFence, ConstraintLayout clFenceListContainer, FrameLayout flListContainer, SwipeRefreshLayout swipeListRefresh, RecyclerView rvFenceList, MaterialButton btnAddFence, View viewDimOverlay, PsGuidedTourView viewGuidedTour, ProgressBar pbLoading) {
        this.rootView = rootView;
        this.ivBackgroundImage = ivBackgroundImage;
        this.clFenceEmptyContainer = clFenceEmptyContainer;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptyMessage = tvEmptyMessage;
        this.clSetupCollarContainer = clSetupCollarContainer;
        this.btnSetupCollar = btnSetupCollar;
        this.clCreateFence = clCreateFence;
        this.clFenceListContainer = clFenceListContainer;
        this.flListContainer = flListContainer;
        this.swipeListRefresh = swipeListRefresh;
        this.rvFenceList = rvFenceList;
        this.btnAddFence = btnAddFence;
        this.viewDimOverlay = viewDimOverlay;
        this.viewGuidedTour = viewGuidedTour;
        this.pbLoading = pbLoading;
        // Copying from the parameters ties each alias to its source for the life of the object,
        // since all fields are final. A direct constructor caller passing null for rvFenceList
        // leaves rvFences null too.
        this.rvFences = rvFenceList;
        this.swipeRefresh = swipeListRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static FragLteFencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteFencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // parent, while passing parent still builds layout params for that container.
        View view = inflater.inflate(R.layout.frag_lte_fences, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this throws a NullPointerException.
            parent.addView(view);
        }
        // bind runs after the root is added, so if a child is missing the exception leaves the
        // root already inside parent.
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteFencesBinding bind(View view) {
        // findChildViewById searches the root's children and their descendants and returns the
        // type the local variable declares. A view of a different class under the id throws a
        // ClassCastException at this assignment, while an absent id gives null for the check
        // below.
        ImageView ivBackgroundImage = ViewBindings.findChildViewById(view, R.id.ivBackgroundImage);
        if (ivBackgroundImage == null) {
            // The message joins the fixed prefix and the resource name from getResourceName, of
            // the form package:id/entry. Lookups run in this order, so with tvEmptyTitle and
            // btnAddFence both absent only tvEmptyTitle is named.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBackgroundImage)));
        }
        ConstraintLayout clFenceEmptyContainer = ViewBindings.findChildViewById(view, R.id.clFenceEmptyContainer);
        if (clFenceEmptyContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clFenceEmptyContainer)));
        }
        TextView tvEmptyTitle = ViewBindings.findChildViewById(view, R.id.tvEmptyTitle);
        if (tvEmptyTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEmptyTitle)));
        }
        TextView tvEmptyMessage = ViewBindings.findChildViewById(view, R.id.tvEmptyMessage);
        if (tvEmptyMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEmptyMessage)));
        }
        ConstraintLayout clSetupCollarContainer = ViewBindings.findChildViewById(view, R.id.clSetupCollarContainer);
        if (clSetupCollarContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clSetupCollarContainer)));
        }
        MaterialButton btnSetupCollar = ViewBindings.findChildViewById(view, R.id.btnSetupCollar);
        if (btnSetupCollar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSetupCollar)));
        }
        ConstraintLayout clCreateFence = ViewBindings.findChildViewById(view, R.id.clCreateFence);
        if (clCreateFence == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clCreateFence)));
        }
        ConstraintLayout clFenceListContainer = ViewBindings.findChildViewById(view, R.id.clFenceListContainer);
        if (clFenceListContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clFenceListContainer)));
        }
        FrameLayout flListContainer = ViewBindings.findChildViewById(view, R.id.flListContainer);
        if (flListContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flListContainer)));
        }
        // swipeListRefresh and rvFenceList are found once each here and later stored under two
        // names apiece.
        SwipeRefreshLayout swipeListRefresh = ViewBindings.findChildViewById(view, R.id.swipeListRefresh);
        if (swipeListRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.swipeListRefresh)));
        }
        RecyclerView rvFenceList = ViewBindings.findChildViewById(view, R.id.rvFenceList);
        if (rvFenceList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvFenceList)));
        }
        MaterialButton btnAddFence = ViewBindings.findChildViewById(view, R.id.btnAddFence);
        if (btnAddFence == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnAddFence)));
        }
        View viewDimOverlay = ViewBindings.findChildViewById(view, R.id.viewDimOverlay);
        if (viewDimOverlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewDimOverlay)));
        }
        PsGuidedTourView viewGuidedTour = ViewBindings.findChildViewById(view, R.id.viewGuidedTour);
        if (viewGuidedTour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewGuidedTour)));
        }
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        // The root is cast only after all fifteen children are found, so a root of another class
        // throws a ClassCastException even when every child exists.
        return new FragLteFencesBinding((ConstraintLayout) view, ivBackgroundImage, clFenceEmptyContainer, tvEmptyTitle, tvEmptyMessage, clSetupCollarContainer, btnSetupCollar, clCreateFence, clFenceListContainer, flListContainer, swipeListRefresh, rvFenceList, btnAddFence, viewDimOverlay, viewGuidedTour, pbLoading);
    }
}
