package app.zallelia.onboarding

/** The intro pages of the GPSB base-unit onboarding that its steps ask for. */
enum class OnboardingPage { KNOW_SYSTEM, QR_CODE, SCAN_PRODUCT, WHERE_QR }

/** Host of the intro steps: shows the page a step asks for. */
interface OnboardingPageListener {
    fun gotoPage(page: OnboardingPage)
}
