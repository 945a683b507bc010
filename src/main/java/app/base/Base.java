/*
 * Abstract subclass of BaseFragment that adds no members.
 */
package app.base;

import app.base2.BaseFragment;

public abstract class Base extends BaseFragment {

}
