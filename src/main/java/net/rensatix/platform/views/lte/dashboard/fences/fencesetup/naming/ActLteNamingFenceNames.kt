package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming

import app.lte.fence.Invalid

// nameValidationStateLive's values destructured as ActLteNamingFence reads them: the error and the
// flag of the check that produced it.

operator fun Invalid.component1(): Throwable = error

operator fun Invalid.component2(): Boolean = validateOnlyButton
