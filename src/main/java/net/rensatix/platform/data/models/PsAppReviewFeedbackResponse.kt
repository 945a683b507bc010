/*
 * Wraps a single non-null feedback prompt in its data field.
 */
package net.rensatix.platform.data.models

data class PsAppReviewFeedbackResponse(val data: PsAppReviewFeedback)
