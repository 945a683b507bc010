/*
 * One feedback choice pairing display text with a URL; neither may be null.
 */
package net.rensatix.platform.data.models

data class PsAppReviewFeedbackOption(
    val text: String,
    val url: String
)
