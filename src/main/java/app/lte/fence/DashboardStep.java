/*
 * Dashboard steps in declaration order, from NONE to FENCES_COMPLETE; ordinal values follow this
 * order.
 */
package app.lte.fence;

public enum DashboardStep {
    NONE,
    INIT,
    LOCATION,
    PETS,
    PET_SPECIFIC,
    FENCES,
    FENCES_COMPLETE
}
