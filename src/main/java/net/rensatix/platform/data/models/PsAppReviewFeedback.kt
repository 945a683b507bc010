/*
 * App-review feedback prompt; every field, including the option list, may be null.
 */
package net.rensatix.platform.data.models

data class PsAppReviewFeedback(
    val productType: String?,
    val title: String?,
    val description: String?,
    val options: List<PsAppReviewFeedbackOption>?
)
