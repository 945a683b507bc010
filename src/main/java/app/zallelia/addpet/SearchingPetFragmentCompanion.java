package app.zallelia.addpet;

/** The companion object of SearchingPetFragment (it holds no members). */
public final class SearchingPetFragmentCompanion {
}
