package app.sdt.onboarding;

/** The companion of ConnectCollarFragmentBase: its one shared instance, with no members. */
public final class ConnectCollarFragmentBaseCompanion {
}
