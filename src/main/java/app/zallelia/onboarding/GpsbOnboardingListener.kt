package app.zallelia.onboarding

import com.polidea.rxandroidble3.scan.ScanResult

/** Host of the GPSB base-unit scan and Wi-Fi steps (a parent fragment or the activity). */
interface GpsbOnboardingListener {
    fun clickedBack()

    fun clickedContinue()

    fun selectedManualNetwork()

    fun clickedChangeDevice()

    fun finishGpsbOnboarding()

    fun showCancelPairing()

    fun onFoundValidProduct(scanResult: ScanResult)
}
