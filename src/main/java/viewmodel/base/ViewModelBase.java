package viewmodel.base;

import app.base2.BaseFragment;

/**
 * Shared base of the LTE collar screens (fragments, despite the package name). Declares no
 * members of its own and cannot be instantiated.
 */
public abstract class ViewModelBase extends BaseFragment {
}
