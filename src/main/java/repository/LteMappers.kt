package repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import model.errors.CradleNotFoundError
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteHasLicenseResponse

object LteMappers {
    /** Whether the collar has an active subscription, from the license check. */
    @JvmField
    val licenseMapper = Function<PsLteHasLicenseResponse, Boolean> { it.data.hasLicense }

    /**
     * Error step of the cradle lookup by thing name: a 404 (no cradle registered under that name)
     * becomes CradleNotFoundError, the error the onboarding screens show as "cradle not found";
     * any other error passes on unchanged.
     */
    @JvmField
    val cradleErrorFallback = Function<Throwable, SingleSource<PsLteCradle>> { error ->
        if (error is retrofit2.HttpException && error.code() == 404) Single.error(CradleNotFoundError.INSTANCE) else Single.error(error)
    }
}
