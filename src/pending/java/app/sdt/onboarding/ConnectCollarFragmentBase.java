package app.sdt.onboarding;

import app.base.BaseContentFragment;

public final class ConnectCollarFragmentBase extends BaseContentFragment {
	/**
	 * This single shared instance is created when the class is first loaded.
	 */
	public static final ConnectCollarFragmentBaseCompanion Companion = new ConnectCollarFragmentBaseCompanion();
}
