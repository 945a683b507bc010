package fencesaving

import net.rensatix.platform.data.models.lte.PsWelraLix

/**
 * Hosts the fence-saving screens: getting the collars ready (showSavingFragment) and the list of
 * collars the fence is saved to (showCollarThingsFragment). savingMode is a collar.support.SaveMode value.
 */
interface SavingScreenHost {
    fun showCollarThingsFragment(
        collarsThingNamesToAdd: List<String>,
        collarsThingNameToDisable: List<String>,
        savingMode: Int,
        fence: PsWelraLix,
        isSwitchingOrFixingFence: Boolean
    )

    fun showSavingFragment(
        collarsThingNamesToAdd: List<String>,
        collarsThingNameToDisable: List<String>,
        savingMode: Int,
        fence: PsWelraLix,
        isSwitchingOrFixingFence: Boolean
    )
}
