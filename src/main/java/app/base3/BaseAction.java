package app.base3;

import kotlin.jvm.functions.Function1;

import app.base.binding.BaseBindingFragment;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

/**
 * Abstract base class built on {@link BaseBindingFragment}.
 * <p>
 * Subclasses may override {@link #onReset()} and {@link #getPriority()}.
 * </p>
 */
public abstract class BaseAction<T extends ViewBinding> extends BaseBindingFragment<T> {

    /**
     * Constructs a new {@code BaseAction} with the specified function.
     *
     * @param fn a {@link Function1} passed to the superclass
     */
    public BaseAction(Function1<? super LayoutInflater, ? extends T> fn) {
        // fn is passed straight to the superclass; this class keeps no reference of its own.
        super(fn);
    }

    /**
     * Resets this action. Does nothing by default.
     */
    public void onReset() {
        // default no-op
    }

    /**
     * Runs for the toolbar's back button. By default it hands the press to the activity's back
     * dispatcher, as a system back would.
     */
    public void onProceed() {
        if (getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Retrieves the priority of this action.
     *
     * @return the priority, or {@code null} by default
     */
    public Integer getPriority() {
        // Null means no priority is set, so callers must check for null before unboxing to an int.
        return null;
    }
}
