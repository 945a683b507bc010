package app.zallelia.addpet;

/** The companion object of CollarSetupFragment (it holds no members). */
public final class CollarSetupFragmentCompanion {
}
