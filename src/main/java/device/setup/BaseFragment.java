package device.setup;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.base.binding.BaseBindingFragment;

import kotlin.jvm.functions.Function1;

/**
 * Base of the LTE setup screens of this package (plug-in, Wi-Fi troubleshooting): a binding screen
 * built by the screen's inflater object. Subclasses fill their list in setupRecyclerView and attach
 * their click listeners in bindClickListeners, which run in that order once the view exists.
 */
public abstract class BaseFragment extends BaseBindingFragment<ViewBinding> {

    public BaseFragment(Function1<? super LayoutInflater, ? extends ViewBinding> inflate) {
        super(inflate);
    }

    public void bindClickListeners() {
    }

    public void setupRecyclerView() {
    }

    @Override
    public void setupViews() {
        setupRecyclerView();
    }

    @Override
    public void setupListeners() {
        bindClickListeners();
    }
}
