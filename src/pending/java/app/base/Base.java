package app.base;

import fragment.BaseFragment;

/**
 * Base adds nothing to BaseFragment. Being abstract, it is only used through subclasses.
 */
public abstract class Base extends BaseFragment {

}
