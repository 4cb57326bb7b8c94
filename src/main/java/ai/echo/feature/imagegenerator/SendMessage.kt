/*
 * Sends the user's image prompt and, on failure, turns the error into a chat error and usually
 * hands the input back. On the user's second message it may also show the rating prompt, from a
 * separate coroutine. restoreMessageInput removes the last stored message and puts the input back,
 * marked as a SYSTEM update.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.exception.ContentPolicyViolationException
import ai.echo.core.data.exception.ContextLengthExceededException
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.NetworkItem
import ai.echo.core.ui.component.UnknownItem
import analytics.trackEvent
import app.chat.model.Role
import androidx.lifecycle.viewModelScope
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun ImageGeneratorViewModel.sendMessageInput(currentMessageInput: MessageInput) {
    val userMessageCount = chatRepository.countUserMessages()
    if (userMessageCount == 2) {
        // Launched on viewModelScope, so the rating checks never delay sending the message.
        viewModelScope.launch {
            // Check if the user has already completed the rating.
            if (preferencesRepository.data.first().ratingCompleted) { return@launch }
            if (userRepository.flow.first()) { return@launch }
            // Check if the user has won the chance to rate.
            val chance = remoteConfigRepository.getRateDialogConfig().showPercentage
            // The range is inclusive. For example, with showPercentage 30, draws 1 through 30 show
            // the dialog, so the chance is 30 in 100; 0 never shows it and 100 always does.
            val randomNumber = Random.nextInt(1..100)
            if (randomNumber <= chance) {
                ratingVisible = true
                // Rating is marked completed as soon as the dialog is shown, so later runs stop at
                // the first check.
                preferencesRepository.setRatingCompleted()
            }
        }
    }
    suspend fun sendMessage() {
        analytics.trackEvent("sendMsg", "speechType" to currentMessageInput.speechType, listOf(Conversation(conversationId!!), Message(conversationId!!)))
        chatRepository.sendImageGeneratorMessage(conversationId!!, currentMessageInput.value.trim())
    }
    // Null on success; any other non-cancellation exception is logged and kept for the checks
    // below.
    val exception = try {
        sendMessage()
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        e
    }

    if (exception == null) return

    // Connectivity is checked before the exception type, so an offline failure always shows the
    // network error, whatever was thrown.
    val isOnline = networkMonitor.isOnline.first()
    // Without a connection, report a network error and give the input back.
    if (!isOnline) {
        setChatError(NetworkItem.INSTANCE)
        restoreMessageInput(currentMessageInput)
        return
    }

    when (exception) {
        is ContextLengthExceededException -> {
            // True only when imageList holds exactly one user message; a null list compares null
            // with 1 and gives false.
            val isFirstMessage = imageList.value?.count { it.role == Role.user } == 1
            val shouldDisplayError = isFirstMessage
            if (shouldDisplayError) {
                setChatError(MessageLengthExceededError.INSTANCE)
                restoreMessageInput(currentMessageInput)
            } else {
                // On later messages the conversation's messages are deleted instead, with no error
                // shown and no input restored.
                chatRepository.deleteConversationMessages(conversationId!!)
            }
        }

        is ContentPolicyViolationException -> {
            setChatError(ContentPolicyViolationError.INSTANCE)
            restoreMessageInput(currentMessageInput)
        }

        else -> {
            setChatError(UnknownItem.INSTANCE)
            restoreMessageInput(currentMessageInput)
        }
    }
}

private suspend fun ImageGeneratorViewModel.restoreMessageInput(currentMessageInput: MessageInput) {
    conversationId?.let { chatRepository.deleteLastMessage(it) }
    // Marked SYSTEM, so isSendable does not count the restored text as user typing.
    setMessageInput(currentMessageInput.copy(updatedBy = MessageInput.UpdatedBy.SYSTEM))
}
