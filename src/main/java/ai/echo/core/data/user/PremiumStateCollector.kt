/*
 * A FlowCollector adapter that forwards each AppCheckData downstream as one Boolean, so null and
 * false both become false.
 */
package ai.echo.core.data.user

import com.elvalia.appchecklib.AppCheckData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows each app check result to the user state flag: true when the app check marked this user
 * as a reviewer; a missing flag counts as false.
 */
class PremiumStateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AppCheckData> {
    override suspend fun emit(value: AppCheckData) {
        downstream.emit(value.isUserReviewer == true)
    }
}
