package app.zallelia.addpet;

/** The companion object of PetModelFragment (it holds no members). */
public final class PetModelFragmentCompanion {
}
