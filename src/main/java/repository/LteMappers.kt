package repository

import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteHasLicenseResponse

object LteMappers {
    /** Whether the collar has an active subscription, from the license check. */
    @JvmField
    val licenseMapper = Function<PsLteHasLicenseResponse, Boolean> { it.data.hasLicense }
}
