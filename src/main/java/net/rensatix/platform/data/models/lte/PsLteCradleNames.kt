package net.rensatix.platform.data.models.lte

import android.content.Context

/** The base's friendly name, or the default charging base name when it has none. */
fun PsLteCradle.friendlyNameOrDefaultName(context: Context): String = PsLteCradleKt.friendlyNameOrDefaultName(this, context)
