package net.rensatix.platform.data.models.belnelix

import com.google.gson.s_2

/**
 * All fields have defaults, so an empty instance can be built.
 */
data class PsWebServiceResultProvisioning(
    var data: s_2 = s_2(),
    var url: String = "",
    var id: String = "",
    )
