/*
 * Pairs one Fence with a list of other Fence values.
 */
package net.rensatix.platform.data.models.lte

import app.fence.search.Fence

data class PsLteDraftFence(
    val fence: Fence,
    val history: List<Fence>
)
