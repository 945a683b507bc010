package callbacks

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

/**
 * What a product removal hands its result to (ActionDispatcher case 8 invokes it with the product,
 * or null): the onboarding's ManageProductCallback is one.
 */
typealias ProductCallback = (PsSDTProduct?) -> Any?
