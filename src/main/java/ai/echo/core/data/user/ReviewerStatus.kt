/*
 * Each instance reads AppCheck.reviewerState once, at construction, and exposes it unchanged.
 */
package ai.echo.core.data.user

import com.elvalia.appchecklib.AppCheck
import kotlinx.coroutines.flow.StateFlow

/** Whether the user is a store reviewer, as the last app check said; the paywall router reads it. */
class ReviewerStatus {
    val isReviewer: StateFlow<Boolean?> = AppCheck.reviewerState
}
