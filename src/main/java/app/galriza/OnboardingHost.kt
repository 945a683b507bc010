package app.galriza

/**
 * Host of the litter box 3 setup as its update-available step sees it (ActGalriZa): Continue hands
 * it the product's thing name.
 */
interface OnboardingHost {
    fun showMessage(thingName: String): Any
}
