/*
 * Holds a fragment type whose only member is a shared companion instance.
 */
package app.sdt.onboarding;

import app.base2.BaseFragment;

public final class ConnectCollarFragmentBase extends BaseFragment {
	public static final ConnectCollarFragmentBaseCompanion Companion = new ConnectCollarFragmentBaseCompanion();
}
