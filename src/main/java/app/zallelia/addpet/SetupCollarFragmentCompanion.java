package app.zallelia.addpet;

/** The companion object of SetupCollarFragment (it holds no members). */
public final class SetupCollarFragmentCompanion {
}
