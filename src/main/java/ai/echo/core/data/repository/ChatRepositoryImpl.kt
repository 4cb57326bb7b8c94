package ai.echo.core.data.repository

import account.UserRepositoryImpl
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.attachmentstorage.InternalAttachmentStorage
import ai.echo.core.attachmentstorage.storeImage
import ai.echo.core.chatapi.ChatApiClient
import ai.echo.core.chatapi.ImagesApiImpl
import ai.echo.core.chatapi.exception.ChatApiResponseException
import ai.echo.core.common.SuspendProcessor
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.exception.ResponseException
import ai.echo.core.data.exception.UnauthorizedImageGenerationException
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.database.dao.AttachmentDao
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.logger.LogLevel
import android.content.Context
import apimodel.ApiMessage
import apimodel.ApiRole
import apimodel.AppId
import apimodel.ChatApiPlatform
import apimodel.ChatApiSource
import apimodel.ChatCompletionPayload
import chatapi.model.ChatCompletionRequest
import apimodel.ChatModelName
import apimodel.ErrorIdentifier
import apimodel.FileExtension
import apimodel.ImageGenerationBody
import chatapi.model.ImageGenerationRequest
import chatapi.model.RateLimitsRequest
import apimodel.SubscriptionId
import chatapi.model.TextContent
import chatapi.model.UploadAttachmentRequest
import apimodel.UserId
import apimodel.toDomain
import chatmodel.AttachmentInput
import chatmodel.AttachmentSource
import chatmodel.ChatSuggestion
import app.chat.model.FileAttachment
import chatmodel.MessageStatus
import app.chat.model.RemoteSource
import chatmodel.Role
import chatutils.formatMarkdown
import chatutils.toResponseException
import entity.AttachmentEntity
import entity.ConversationEntity
import entity.MessageEntity
import eventlogging.trackEventWithPayload
import ids.newId
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import logging.Logger
import mapping.toApiMessages
import mapping.toChatMessages
import mapping.toConversations
import ratelimits.RateLimitsDataStore
import resources.R
import tracking.Analytics
import ui.Timestamp

/**
 * Repository for conversations, messages and attachments. It writes to the local DAOs and calls
 * the chat and image APIs. Each outgoing request carries the app package name, the platform, the
 * current subscription order id (null when there is none) and the current user id.
 */
class ChatRepositoryImpl(
    val conversationDao: ConversationDao,
    val messageDao: MessageDao,
    val attachmentDao: AttachmentDao,
    val chatApi: ChatApiClient,
    val imagesApi: ImagesApiImpl,
    val chatbotsRepository: ChatbotsRepositoryImpl,
    val analytics: Analytics,
    val paymentRepository: PaymentRepositoryImpl,
    val userRepository: UserRepositoryImpl,
    val rateLimitsDataStore: RateLimitsDataStore,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    val preferencesRepository: PreferencesRepositoryImpl,
    val imageLoader: RealImageLoader,
    val attachmentStorage: InternalAttachmentStorage,
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
) : SuspendProcessor {
    fun observeConversations() =
        conversationDao.observeConversations().map { conversations -> conversations.toConversations(context) }

    fun observeMessages(conversationId: String) =
        messageDao.observeByConversation(conversationId).map { it.toChatMessages() }

    /**
     * Each processing pass only refreshes the rate limits.
     */
    override suspend fun process() {
        refreshRateLimits()
    }

    suspend fun refreshRateLimits() {
        try {
            val request = RateLimitsRequest(
                AppId(context.packageName),
                ChatApiSource.CHAT_COMPLETION,
                ChatApiPlatform.ANDROID,
                paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
                UserId(userRepository.currentUser().first().userId),
            )
            val rateLimits = chatApi.getRateLimits(request)
            rateLimitsDataStore.dataStore.updateData { rateLimits.toDomain() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log(LogLevel.WARNING, e, null)
        }
    }

    suspend fun createConversation(chatBotId: String?): String {
        val chatBot = chatBotId?.let {
            chatbotsRepository.getChatbotById(it)
        }

        val conversation = ConversationEntity(
            greetingsCount = chatBot?.greetingsCount ?: Random.nextInt(1..5),
        )

        val chatBotEntity = chatBot?.let { com.elvalia.acquisitionlib.e_2.M(it, conversation.id) }
        val firstMessageEntity = chatBot?.firstMessage?.let {
            MessageEntity(
                conversationId = conversation.id,
                role = Role.SYSTEM,
                content = it,
                status = MessageStatus.COMPLETED,
            )
        }

        val greetingMessageEntity = MessageEntity(
            conversationId = conversation.id,
            role = Role.ASSISTANT,
            content = chatBot?.discoverSections?.randomOrNull() ?: (
                if (preferencesRepository.onboarding.first().chatSuggestionsCompleted) {
                    context.getString(R.string.generic_greeting)
                } else {
                    context.getString(R.string.generic_greeting_with_suggestions)
                }
                ),
            status = MessageStatus.COMPLETED,
        )

        // The order is kept on insert: the optional system message comes first, then the greeting.
        val messages = listOfNotNull(
            firstMessageEntity,
            greetingMessageEntity,
        )

        conversationDao.insert(conversation, chatBotEntity, messages)

        return conversation.id
    }

    suspend fun createAncestryAnalyzerConversation(): String {
        // A missing chatbot throws IllegalStateException and nothing is inserted.
        val chatBot = chatbotsRepository.getChatbotById("ancestryAnalyzer") ?: error("Ancestry analyzer not found")

        val conversation = ConversationEntity(
            title = context.getString(R.string.ancestry_analyzer_history_title),
            greetingsCount = chatBot.greetingsCount ?: Random.nextInt(1..5),
        )

        val chatBotEntity = com.elvalia.acquisitionlib.e_2.M(chatBot, conversation.id)
        val greetingMessageEntity = chatBot.discoverSections?.randomOrNull()?.let { welcomeMessage ->
            MessageEntity(
                conversationId = conversation.id,
                role = Role.ASSISTANT,
                content = welcomeMessage,
                status = MessageStatus.COMPLETED,
            )
        }

        conversationDao.insert(conversation, chatBotEntity, listOfNotNull(greetingMessageEntity))

        return conversation.id
    }

    suspend fun createImageGeneratorConversation(): String {
        // A missing chatbot throws IllegalStateException and nothing is inserted.
        val chatBot = chatbotsRepository.getChatbotById("imageGenerator") ?: error("Image generator not found")

        val conversation = ConversationEntity(
            greetingsCount = Random.nextInt(1..5),
        )

        val chatBotEntity = com.elvalia.acquisitionlib.e_2.M(chatBot, conversation.id)
        val greetingMessageEntity = chatBot.discoverSections?.randomOrNull()?.let {
            MessageEntity(
                conversationId = conversation.id,
                role = Role.ASSISTANT,
                content = it,
                status = MessageStatus.COMPLETED,
            )
        }

        conversationDao.insert(conversation, chatBotEntity, listOfNotNull(greetingMessageEntity))
        return conversation.id
    }

    suspend fun deleteConversation(id: String) {
        // The row is soft-deleted first, then the stored files for the conversation are removed.
        conversationDao.softDelete(id, deletedAt = Timestamp.now())
        attachmentStorage.deleteConversationAttachments(id)
    }

    suspend fun deleteConversationMessages(id: String) {
        conversationDao.deleteMessages(id)
    }

    suspend fun getMessageAttachment(id: String) =
        io.ktor.http.cio.e_2.E(attachmentDao.observeById(id))

    suspend fun completeConversation(conversationId: String) {
        // This snapshot is taken before the placeholder is inserted, so the empty IN_PROGRESS
        // message is never sent as history.
        val messages = messageDao.observeByConversation(conversationId).first().toChatMessages()
        val placeholder =
            MessageEntity(
                id = newId().toString(),
                conversationId = conversationId,
                role = Role.ASSISTANT,
                content = "",
                status = MessageStatus.IN_PROGRESS,
            )

        // The placeholder is stored before the request so that observers see an in-progress reply
        // at once. Streamed text is written into it by id.
        messageDao.insertMessage(placeholder, attachments = null)

        val completionRequest = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(org.slf4j.helpers.h_2.I(), messages.toApiMessages()),
        )

        var isCompleted = false
        var content: String? = null
        var errorIdentifier: ErrorIdentifier? = null
        val textDuration = remoteConfigRepository.textDuration

        chatApi.chatCompletion(completionRequest)
            .buffer(Channel.UNLIMITED)
            .onEach { chunk ->
                chunk.errorIdentifier?.let { errorIdentifier = it }
                chunk.content?.let { text ->
                    content = content.orEmpty() + text
                    messageDao.updateContent(placeholder.id, content.orEmpty())
                    // Paces the streamed text over the configured duration
                    if (text.isNotEmpty()) {
                        // The pause is taken once per chunk, so longer chunks wait less. For
                        // example, a textDuration of 600 and a 12-character chunk gives 600 / 12 =
                        // 50. Integer division truncates, and the isNotEmpty check keeps an empty
                        // chunk from dividing by zero.
                        delay(textDuration / text.length)
                    }
                }
                if (chunk.isFinished) {
                    isCompleted = true
                    messageDao.updateStatus(placeholder.id, MessageStatus.COMPLETED)
                    trackMessageAnswer(conversationId, null)
                }
            }
            .catch { cause ->
                if (!isCompleted) {
                    throw cause
                }
            }
            .onCompletion { cause ->
                if (!isCompleted) {
                    withContext(NonCancellable) {
                        if (content == null) {
                            messageDao.softDelete(placeholder.id)
                        } else {
                            messageDao.updateStatus(placeholder.id, MessageStatus.CANCELLED)
                        }
                    }
                    trackMessageAnswer(conversationId, cause as? Exception)
                }
            }
            .collect()

        // This check runs only after the stream has ended and the placeholder has been settled, so
        // the message state is final before the exception reaches the caller.
        if (errorIdentifier == ErrorIdentifier.UNAUTHORIZED_IMAGE_GENERATION) {
            throw UnauthorizedImageGenerationException(null, null)
        }
    }

    suspend fun deleteLastMessage(conversationId: String) {
        // Only the newest message is removed, whatever its role.
        messageDao.observeLastMessage(conversationId)?.let {
            deleteMessage(it.message.id)
        }
    }

    suspend fun deleteMessage(id: String) {
        messageDao.softDelete(id)
        attachmentStorage.deleteMessageAttachments(id)
    }

    fun trackMessageAnswer(
        conversationId: String,
        exception: Exception?,
    ) {
        // Only a cancellation sets a finish reason. Other errors are told apart by response code
        // and identifier.
        val finishReason = if (exception is CancellationException) {
            "cancelled"
        } else {
            null
        }

        // A null exception means success and reports 200. An exception that is not a
        // ResponseException reports no code.
        val statusCode = if (exception == null) 200 else (exception as? ResponseException)?.code
        val errorCode = (exception as? ResponseException)?.identifier

        analytics.trackEventWithPayload(
            "msgAnswer",
            arrayOf(
                "finishReason" to finishReason,
                "responseCode" to statusCode,
                "errorIdentifier" to errorCode,
            ),
            listOf(
                Conversation(conversationId),
                Message(conversationId),
            ),
        )
    }

    suspend fun getSuggestions(conversationId: String): List<ChatSuggestion> {
        // System messages are left out, so a chatbot's first system message never shapes the
        // suggestions.
        val messages = messageDao.observeByConversation(conversationId)
            .first()
            .toChatMessages()
            .filter { it.role != Role.SYSTEM }

        val request = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(ChatModelName.GPT_4, messages.toApiMessages()),
        )

        return try {
            // Only ChatApiResponseException is mapped. Other exceptions reach the caller
            // unchanged.
            chatApi.getSuggestions(request).map { it.text.toDomain() }
        } catch (e: ChatApiResponseException) {
            throw e.toResponseException()
        }
    }

    suspend fun sendMessage(
        conversationId: String,
        message: String,
        attachment: RemoteSource?,
    ) {
        // The conversation is read before the new message is inserted, so the title check below
        // uses the state from before this send.
        val conversation = conversationDao.observeById(conversationId).first().conversation
        val newMessage = MessageEntity(
            id = newId().toString(),
            conversationId = conversationId,
            role = Role.USER,
            content = message,
            status = MessageStatus.COMPLETED,
        )

        // A null attachment stores no attachment row. Otherwise remoteUrl or filePath is set,
        // depending on which source type the input is.
        val newAttachment = when (val input: AttachmentSource? = attachment) {
            null -> null
            is AttachmentInput -> AttachmentEntity(
                messageId = newMessage.id,
                conversationId = conversationId,
                remoteUrl = (input as? RemoteSource)?.url,
                filePath = (input as? FileAttachment)?.file?.path,
            )
        }
        messageDao.insertMessage(newMessage, attachments = listOfNotNull(newAttachment))

        // The first user message becomes the title of an untitled conversation
        if (conversation.title == null) {
            conversationDao.updateTitle(conversationId, message)
        }

        // The reply is requested after the user message is stored, so it is included in the
        // history snapshot.
        completeConversation(conversationId)
    }

    suspend fun sendAncestryAnalyzerMessage(
        conversationId: String,
        remoteSource: RemoteSource,
    ) {
        val chatBot = chatbotsRepository.getChatbotById("ancestryAnalyzer") ?: error("Ancestry analyzer not found")
        val attachment: AttachmentInput = remoteSource

        val newMessage = MessageEntity(
            id = newId().toString(),
            conversationId = conversationId,
            role = Role.USER,
            content = "",
            status = MessageStatus.COMPLETED,
        )

        val attachmentUrl = (attachment as? RemoteSource)?.url
        val attachmentFilePath = (attachment as? FileAttachment)?.file?.path
        val newAttachment = AttachmentEntity(
            messageId = newMessage.id,
            conversationId = conversationId,
            remoteUrl = attachmentUrl,
            filePath = attachmentFilePath,
        )

        messageDao.insertMessage(newMessage, attachments = listOf(newAttachment))

        val assistantMessage = MessageEntity(
            conversationId = conversationId,
            role = Role.ASSISTANT,
            content = "",
            status = MessageStatus.IN_PROGRESS,
        )

        messageDao.insertMessage(assistantMessage, attachments = null)

        val request = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(
                org.slf4j.helpers.h_2.I(),
                listOfNotNull(
                    chatBot.firstMessage?.let { ApiMessage(ApiRole.SYSTEM, listOf(TextContent(it))) },
                    ApiMessage(ApiRole.USER, io.ktor.http.cio.e_2.F(listOf(attachment))),
                ),
            ),
        )

        try {
            val response = chatApi.analyzeAncestry(request)
            // Limits returned with the response are stored right away. The finally block refreshes
            // them again regardless of the outcome.
            response.rateLimits?.let { rateLimits ->
                rateLimitsDataStore.dataStore.updateData { rateLimits.toDomain() }
            }

            val results = response.analysis.results
            if (!results.isNullOrEmpty()) {
                messageDao.updateContent(assistantMessage.id, results.formatMarkdown())
            } else {
                // An empty result with no failure object is treated as an error with code 400. A
                // reported failure instead becomes a localized failure message, and the reply
                // completes normally.
                if (response.analysis.failure == null) {
                    throw ResponseException(code = 400)
                }
                messageDao.updateContent(
                    assistantMessage.id,
                    context.getString(R.string.ancestry_analyzer_failure_message),
                )
            }

            messageDao.updateStatus(assistantMessage.id, MessageStatus.COMPLETED)
            trackMessageAnswer(conversationId, null)
        } catch (e: Exception) {
            trackMessageAnswer(conversationId, e)
            withContext(NonCancellable) {
                if (e is CancellationException) {
                    messageDao.updateStatus(assistantMessage.id, MessageStatus.CANCELLED)
                } else {
                    messageDao.softDelete(assistantMessage.id)
                }
            }
            throw e.toResponseException()
        } finally {
            // Limits are refreshed after success, failure and cancellation alike. NonCancellable
            // keeps the refresh from being skipped when the caller was cancelled.
            withContext(NonCancellable) {
                refreshRateLimits()
            }
        }
    }

    suspend fun sendImageGeneratorMessage(
        conversationId: String,
        prompt: String,
    ) {
        // The title is read before any insert, so only the first prompt of an untitled
        // conversation sets the title.
        val conversation = conversationDao.observeById(conversationId).first().conversation

        val newMessage = MessageEntity(
            id = newId().toString(),
            conversationId = conversationId,
            role = Role.USER,
            content = prompt,
            status = MessageStatus.COMPLETED,
        )
        messageDao.insertMessage(newMessage, attachments = null)

        val assistantMessage = MessageEntity(
            conversationId = conversationId,
            role = Role.ASSISTANT,
            content = "",
            status = MessageStatus.IN_PROGRESS,
        )

        messageDao.insertMessage(assistantMessage, attachments = null)

        // The first prompt becomes the title of an untitled conversation
        if (conversation.title == null) {
            conversationDao.updateTitle(conversationId, prompt)
        }

        val request = ImageGenerationRequest(
            AppId(context.packageName),
            ChatApiSource.IMAGE_GENERATION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ImageGenerationBody(prompt),
        )

        try {
            val response = imagesApi.generateImage(request)
            response.rateLimits?.let { rateLimits ->
                rateLimitsDataStore.dataStore.updateData { rateLimits.toDomain() }
            }

            val bitmap = io.ktor.http.cio.e_2.D(imageLoader.load(response.imageUrl, false))
            val attachmentId = newId().toString()
            // The id is created before the file is written so that the stored file and the
            // attachment row share the same id.
            val file = attachmentStorage.storeImage(conversationId, assistantMessage.id, attachmentId, bitmap)
            // The bitmap is recycled only after storeImage has returned, so it must not be used
            // after this line.
            bitmap.recycle()

            messageDao.insertAttachments(
                AttachmentEntity(
                    id = attachmentId,
                    messageId = assistantMessage.id,
                    conversationId = conversationId,
                    filePath = file.path,
                    revisedPrompt = response.revisedPrompt,
                ),
            )
            messageDao.updateStatus(assistantMessage.id, MessageStatus.COMPLETED)
            trackMessageAnswer(conversationId, null)
        } catch (e: Exception) {
            // The same cleanup applies as for the ancestry analyzer: track, settle the
            // placeholder, then rethrow the mapped error.
            trackMessageAnswer(conversationId, e)
            withContext(NonCancellable) {
                if (e is CancellationException) {
                    messageDao.updateStatus(assistantMessage.id, MessageStatus.CANCELLED)
                } else {
                    messageDao.softDelete(assistantMessage.id)
                }
            }
            throw e.toResponseException()
        } finally {
            withContext(NonCancellable) {
                refreshRateLimits()
            }
        }
    }

    suspend fun cancelInProgressMessage(conversationId: String) {
        // Only the first IN_PROGRESS message in the list is cancelled.
        val inProgressMessage = observeMessages(conversationId).first().firstOrNull {
            it.status == MessageStatus.IN_PROGRESS
        }

        if (inProgressMessage != null) {
            messageDao.updateStatus(inProgressMessage.id, MessageStatus.CANCELLED)
        }
    }

    suspend fun regenerateLastMessage(conversationId: String) {
        // When the conversation has no last message, deletion does nothing and a new reply is
        // still requested.
        deleteLastMessage(conversationId)
        completeConversation(conversationId)
    }

    suspend fun countUserMessages() = messageDao.countUserMessages()

    suspend fun uploadAttachment(file: File): String {
        val request = UploadAttachmentRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first().orderId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            FileExtension(".${file.extension}"),
        )

        val signedUrl = chatApi.getSignedUrl(request)

        // The whole file is read into memory on the IO dispatcher before uploading.
        val attachment = withContext(ioDispatcher) {
            file.readBytes()
        }

        // The bytes go as a raw octet stream to the signed upload URL. The separate fileUrl is
        // what the caller keeps.
        chatApi.httpClient.put(signedUrl.uploadUrl) {
            contentType(ContentType.Application.OctetStream)
            setBody(attachment)
        }

        return signedUrl.fileUrl
    }

}
