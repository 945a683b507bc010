package viewmodel.base;

import base.BaseViewModel;

/**
 * Declares no members of its own and cannot be instantiated.
 */
public abstract class ViewModelBase extends BaseViewModel {
}
