package app.fence2

import androidx.annotation.StringRes
import net.rensatix.platform.R

/** Which help [BuildingHelpSheet] shows: building a fence, or testing it. */
enum class BuildingHelpType(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) {
    FENCE_BUILDING_HELP(R.string.fence_building_help_title, R.string.fence_building_help_description),
    FENCE_TESTING_HELP(R.string.fence_testing_help_title, R.string.fence_testing_help_description),
}

/** The sheet's argument reader names it so. */
typealias FenceType = BuildingHelpType

/** The fence screen names it so. */
typealias HelpContentType = BuildingHelpType
