/*
 * Adapts repository, route and analytics members to the names and types the analyzer's view model
 * calls, mostly by plain delegation. Only the pro flag and the failed-send marker add logic of
 * their own: the pro flag maps an unknown subscription to false, and the marker looks up and
 * updates one stored message.
 */
package ai.echo.feature.ancestryanalyzer

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import app.chat.model.MessageStatus
import app.chat.model.Role
import app.ui.compose.trackEventWithPayload as trackWithPayloads
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import navigation.AncestryAnalyzerChatRoute

// The members the ancestry analyzer's view model and its actions call on other classes, which no
// file holds, written from those calls.

/** Where the screen was opened from (the route's from), as the conversation-opened event names it. */
internal val AncestryAnalyzerChatRoute.mode: String get() = from

/** The user's pro flag: the subscription state through FlagMappingCollector, false while unknown. */
internal val PaymentRepositoryImpl.premiumState: Flow<Boolean>
    get() = PaymentFlowMapper<Boolean?>(subscriptionFlow(), 3).map { it == true }

/** The user state flag of the app check (a reviewer), which the rating dialog skips. */
internal val UserFlowHolder.premiumState: Flow<Boolean> get() = flow

/** Marks the conversation's last user message, whose analysis failed, as failed. */
internal suspend fun ChatRepositoryImpl.onMessageSendFailed(conversationId: String) {
    // Only the first emission of the message flow is taken, so the current list is read once and
    // not observed further. A conversation with no user message is left untouched.
    val message = observeMessages(conversationId).first().lastOrNull { it.role == Role.user } ?: return
    // Only the last user message is marked; earlier user messages keep their status even if they
    // also failed.
    messageDao.updateStatus(message.id, MessageStatus.FAILED.value)
}

/** Sends [eventName] with [params] and the conversation and message it is about ([payload]), by the app's trackEventWithPayload. */
internal fun Analytics.trackEventWithPayload(eventName: String, vararg params: Pair<String, Any?>, payload: List<AnalyticsEvent>) =
    trackWithPayloads(eventName, *params, payloads = payload)
