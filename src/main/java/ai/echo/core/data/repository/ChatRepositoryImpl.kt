/*
 * Stores chat conversations and gets answers for them. It creates conversation rows with optional
 * chatbot data and greeting messages, records the user's messages, and calls the remote chat and
 * image APIs, writing the results back through the message and attachment DAOs. Each send path
 * stores the user's message, then adds an assistant message in IN_PROGRESS status, and builds a
 * request from the package name, the platform, any successful subscription's product id and the
 * current user id. Rate limits are written to the rate-limits DataStore, both from API responses
 * and from refreshRateLimits, which process() runs. Observers read conversations and messages as
 * DAO flows, so database writes made here reach them.
 */
package ai.echo.core.data.repository

import account.UserRepositoryImpl
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.R
import ai.echo.core.attachmentstorage.InternalAttachmentStorage
import ai.echo.core.attachmentstorage.storeImage
import ai.echo.core.chatapi.ChatApiClient
import ai.echo.core.chatapi.ImagesApiImpl
import ai.echo.core.chatapi.exception.ChatApiResponseException
import ai.echo.core.common.SuspendProcessor
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.data.exception.ResponseException
import ai.echo.core.data.exception.UnauthorizedImageGenerationException
import ai.echo.core.data.exception.toResponseException
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.database.dao.AttachmentDao
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.logger.LogLevel
import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.core.DataStore
import app.chat.model.Attachment
import app.chat.model.ChatMessage
import app.chat.model.ChatSuggestion
import app.chat.model.FileAttachment
import app.chat.model.MessageStatus
import app.chat.model.RateLimits
import app.chat.model.RemoteSource
import app.chat.model.Role
import chatapi.model.Action
import chatapi.model.AppId
import chatapi.model.AppPlatform as ChatApiPlatform
import chatapi.model.ChatCompletion as ChatCompletionPayload
import chatapi.model.ChatCompletionData
import chatapi.model.ChatCompletionRequest
import chatapi.model.ChatMessage as ApiMessage
import chatapi.model.FileKey as FileExtension
import chatapi.model.ImageGeneration as ImageGenerationBody
import chatapi.model.ImageGenerationRequest
import chatapi.model.InvoiceToken as SubscriptionId
import chatapi.model.ModelId as ChatModelName
import chatapi.model.OperationType as ChatApiSource
import chatapi.model.RateLimitsRequest
import chatapi.model.Role as ApiRole
import chatapi.model.TextContent
import chatapi.model.UploadAttachmentRequest
import chatapi.model.UserId
import entity.AttachmentEntity
import entity.ConversationEntity
import entity.MessageEntity
import entity.toEntity
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import logging.Logger
import mapper.formatMarkdown
import mapper.toApiContents
import mapper.toApiMessages
import mapper.toAttachment
import mapper.toChatMessages
import mapper.toDomain

/**
 * Every dependency is a public constructor property; the DAOs hold the state, and this class keeps
 * no mutable fields of its own.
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
    val rateLimitsDataStore: DataStore<RateLimits>,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    val preferencesRepository: PreferencesRepositoryImpl,
    val imageLoader: RealImageLoader,
    val attachmentStorage: InternalAttachmentStorage,
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
) : SuspendProcessor {
    /**
     * The cast is unchecked, so the RepositoryFlow wrapper must emit lists of
     * app.chat.model.Conversation or collectors fail at the point of use.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeConversations(): Flow<List<app.chat.model.Conversation>> =
        RepositoryFlow(0, conversationDao.observeConversations(), this) as Flow<List<app.chat.model.Conversation>>

    /**
     * A cold flow: each collection starts its own collection of the DAO stream and hands every
     * emission to ConversationFlowMapper together with this flow's collector.
     */
    fun observeConversation(id: String): Flow<app.chat.model.Conversation> =
        kotlinx.coroutines.flow.flow { conversationDao.observeConversation(id).collect(ConversationFlowMapper(this, this@ChatRepositoryImpl)) }

    /**
     * Each emitted list of message entities is mapped to domain messages; cancelInProgressMessage
     * reads only the first emission.
     */
    fun observeMessages(conversationId: String) =
        messageDao.observeMessages(conversationId).map { it.toChatMessages() }

    /**
     * The SuspendProcessor work of this repository is only a rate-limit refresh.
     */
    override suspend fun process() {
        refreshRateLimits()
    }

    /**
     * Errors other than cancellation are logged as warnings and swallowed, so the finally blocks
     * that call this never replace the original exception; cancellation is rethrown so it still
     * propagates.
     */
    suspend fun refreshRateLimits() {
        try {
            // The product id is sent only when the latest subscription value exists and isSuccess
            // is true; otherwise the field is null.
            val request = RateLimitsRequest(
                AppId(context.packageName),
                ChatApiSource.CHAT_COMPLETION,
                ChatApiPlatform.ANDROID,
                paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
                UserId(userRepository.currentUser().first().userId),
            )
            val rateLimits = chatApi.getRateLimits(request)
            // updateData replaces the stored rate limits as a whole with the mapped response.
            rateLimitsDataStore.updateData { rateLimits.toDomain() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log(LogLevel.WARNING, e, null)
        }
    }

    /**
     * If chatBotId is null or no chatbot is found, the conversation gets a random colour, no
     * chatbot row, no system message and a generic greeting.
     */
    suspend fun createConversation(chatBotId: String?): String {
        val chatBot = chatBotId?.let {
            chatbotsRepository.getChatbot(it)
        }

        // nextInt(1..5) includes both ends, so the fallback colour is one of 1, 2, 3, 4 or 5.
        val conversation = ConversationEntity(
            colorType = chatBot?.colorType ?: Random.nextInt(1..5),
        )

        val chatBotEntity = chatBot?.toEntity(conversation.id)
        // A system message is stored only when the chatbot has one, and it is listed before the
        // greeting, so the stored order is system, then assistant.
        val firstMessageEntity = chatBot?.systemMessage?.let {
            MessageEntity(
                conversationId = conversation.id,
                role = Role.system.role,
                content = it,
                status = MessageStatus.COMPLETED.value,
            )
        }

        // randomOrNull returns null for an empty list as well as a missing one. In either case the
        // generic greeting is used, and the chat-suggestions preference picks between its two
        // variants.
        val greetingMessageEntity = MessageEntity(
            conversationId = conversation.id,
            role = Role.assistant.role,
            content = chatBot?.greetings?.randomOrNull() ?: (
                if (preferencesRepository.data.first().chatSuggestionsCompleted) {
                    context.getString(R.string.generic_greeting)
                } else {
                    context.getString(R.string.generic_greeting_with_suggestions)
                }
                ),
            status = MessageStatus.COMPLETED.value,
        )

        // listOfNotNull drops the absent system message, so a conversation without a chatbot
        // starts with exactly one message.
        val messages = listOfNotNull(
            firstMessageEntity,
            greetingMessageEntity,
        )

        // The conversation, the chatbot entity and the messages are handed to the DAO in one call.
        conversationDao.createConversation(conversation, chatBotEntity, messages)

        return conversation.id
    }

    suspend fun createAncestryAnalyzerConversation(): String {
        // error() throws IllegalStateException when the chatbot is missing, so nothing is written
        // in that case.
        val chatBot = chatbotsRepository.getChatbot("ancestryAnalyzer") ?: error("Ancestry analyzer not found")

        // The title is set here, unlike other conversations, which get their title from the first
        // user message.
        val conversation = ConversationEntity(
            title = context.getString(R.string.ancestry_analyzer_history_title),
            colorType = chatBot.colorType ?: Random.nextInt(1..5),
        )

        val chatBotEntity = chatBot.toEntity(conversation.id)
        // No system message is stored. sendAncestryAnalyzerMessage builds it from the chatbot on
        // every send. Without greetings, the conversation starts with no messages.
        val greetingMessageEntity = chatBot.greetings?.randomOrNull()?.let { welcomeMessage ->
            MessageEntity(
                conversationId = conversation.id,
                role = Role.assistant.role,
                content = welcomeMessage,
                status = MessageStatus.COMPLETED.value,
            )
        }

        conversationDao.createConversation(conversation, chatBotEntity, listOfNotNull(greetingMessageEntity))

        return conversation.id
    }

    suspend fun createImageGeneratorConversation(): String {
        // Throws IllegalStateException when the chatbot is missing, before any row is created.
        val chatBot = chatbotsRepository.getChatbot("imageGenerator") ?: error("Image generator not found")

        // The colour is always random here; the chatbot's colorType is not read.
        val conversation = ConversationEntity(
            colorType = Random.nextInt(1..5),
        )

        val chatBotEntity = chatBot.toEntity(conversation.id)
        val greetingMessageEntity = chatBot.greetings?.randomOrNull()?.let {
            MessageEntity(
                conversationId = conversation.id,
                role = Role.assistant.role,
                content = it,
                status = MessageStatus.COMPLETED.value,
            )
        }

        conversationDao.createConversation(conversation, chatBotEntity, listOfNotNull(greetingMessageEntity))
        return conversation.id
    }

    suspend fun deleteConversation(id: String) {
        // The row is only marked deleted with the current time; the attachment files are removed
        // after it.
        conversationDao.softDelete(id, deletedAt = Clock.System.now())
        attachmentStorage.deleteConversationAttachments(id)
    }

    // A conversation the user never wrote in is removed when its screen closes.
    suspend fun deleteConversationIfEmpty(id: String) {
        // Counts only user-role messages, so greetings and system messages alone still count as
        // empty.
        if (messageDao.countUserMessages(id) == 0) {
            deleteConversation(id)
        }
    }

    // Marks the conversation as past the model's context window, so the chat offers to regenerate.
    suspend fun showRegenerateWarning(conversationId: String) {
        conversationDao.setLengthExceeded(conversationId)
    }

    suspend fun deleteConversationMessages(id: String) {
        conversationDao.deleteMessages(id)
    }

    /**
     * Loads the attachment row by id and maps it to the domain Attachment.
     */
    suspend fun getMessageAttachment(id: String) =
        attachmentDao.getById(id).toAttachment()

    suspend fun completeConversation(conversationId: String) {
        // The history is read before the placeholder is inserted, so the empty placeholder is
        // never part of the request.
        val messages = messageDao.observeMessages(conversationId).first().toChatMessages()
        // The id is set explicitly because the collector and the completion handler address the
        // placeholder by it.
        val placeholder =
            MessageEntity(
                id = UUID.randomUUID().toString(),
                conversationId = conversationId,
                role = Role.assistant.role,
                content = "",
                status = MessageStatus.IN_PROGRESS.value,
            )

        // The placeholder is written before the request, so the UI shows an IN_PROGRESS assistant
        // message at once.
        messageDao.insertMessage(placeholder, attachments = null)

        // Completions here use the gpt35 model, with the full stored history including system
        // messages.
        val completionRequest = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(ChatModelName.gpt35, messages.toApiMessages()),
        )

        // These Ref cells are shared by the onEach, catch and onCompletion lambdas and by the
        // check after collect, so each stage sees what the earlier ones recorded.
        val latestData = Ref.ObjectRef<ChatCompletionData?>()
        val action = Ref.ObjectRef<Action?>()
        val firstChunkCollected = Ref.BooleanRef()
        // Read once per completion, so a changed remote value only applies to later completions.
        val textDuration = remoteConfigRepository.textDuration

        // The unlimited buffer lets chunks keep arriving from the network while the paced,
        // character-by-character writes run behind them.
        chatApi.chatCompletion(completionRequest)
            .buffer(Channel.UNLIMITED)
            .onEach { chunk ->
                // Streamed text is appended to the placeholder one character at a time, paced by
                // textDuration; rate limits and generated images are stored as they arrive.
                completeConversationCollector(
                    chunk, latestData, action, firstChunkCollected, placeholder, textDuration, conversationId,
                )
            }
            .catch { cause ->
                // Errors reach the caller, as the app's exceptions, only while nothing was received.
                completeConversationErrorHandler(cause, firstChunkCollected)
            }
            .onCompletion { cause ->
                // Tracks the answer, then keeps the received text with its final status or removes
                // the empty placeholder.
                logCompletionFailure(cause, conversationId, latestData, firstChunkCollected, placeholder)
            }
            .collect()

        // Checked only after collect returns, so the placeholder has already been finalised by
        // onCompletion when this exception is thrown.
        if (action.element == Action.UNAUTHORIZED_IMAGE_GENERATION) {
            throw UnauthorizedImageGenerationException(null, null)
        }
    }

    suspend fun deleteLastMessage(conversationId: String) {
        // Does nothing when the conversation has no messages; the last message is deleted whatever
        // its role.
        messageDao.getLastMessage(conversationId)?.let {
            deleteMessage(it.message.id)
        }
    }

    suspend fun deleteMessage(id: String) {
        // The message row is removed before its stored attachment files.
        messageDao.deleteMessage(id)
        attachmentStorage.deleteMessageAttachments(id)
    }

    fun trackMessageAnswer(
        conversationId: String,
        exception: Exception?,
    ) {
        // Only cancellation gives a finish reason; success and other failures send null.
        val finishReason = if (exception is CancellationException) {
            "cancelled"
        } else {
            null
        }

        // Example: success gives 200; ResponseException(code = 400) gives 400 and its identifier;
        // any other exception, such as an IOException, gives null for both.
        val statusCode = if (exception == null) 200 else (exception as? ResponseException)?.code
        val errorCode = (exception as? ResponseException)?.identifier

        analytics.track(
            "msgAnswer",
            "finishReason" to finishReason,
            "responseCode" to statusCode,
            "errorIdentifier" to errorCode,
            payloads = listOf(
                Conversation(conversationId),
                Message(conversationId),
            ).associateBy { it::class.simpleName!! },
        )
    }

    suspend fun getSuggestions(conversationId: String): List<ChatSuggestion> {
        // System messages are filtered out, so the suggestions request carries only user and
        // assistant turns.
        val messages = messageDao.observeMessages(conversationId)
            .first()
            .toChatMessages()
            .filter { it.role != Role.system }

        val request = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(ChatModelName.gpt4, messages.toApiMessages()),
        )

        return try {
            chatApi.getSuggestions(request).map { ChatSuggestion(it.value) }
        } catch (e: ChatApiResponseException) {
            throw e.toResponseException()
        }
    }

    suspend fun sendMessage(
        conversationId: String,
        message: String,
        attachment: RemoteSource?,
    ) {
        // The conversation is read before the insert so the title check below sees its state from
        // before this message.
        val conversation = conversationDao.observeConversation(conversationId).first().conversation
        val newMessage = MessageEntity(
            id = UUID.randomUUID().toString(),
            conversationId = conversationId,
            role = Role.user.role,
            content = message,
            status = MessageStatus.COMPLETED.value,
        )

        // A null attachment gives no entity. Otherwise url is filled only for a RemoteSource and
        // filePath only for a FileAttachment, so at most one of them is set.
        val newAttachment = when (val input: Attachment? = attachment) {
            null -> null
            is Attachment -> AttachmentEntity(
                messageId = newMessage.id,
                conversationId = conversationId,
                url = (input as? RemoteSource)?.url,
                filePath = (input as? FileAttachment)?.payload?.path,
            )
        }
        // Without an attachment, the DAO receives an empty list rather than null.
        messageDao.insertMessage(newMessage, attachments = listOfNotNull(newAttachment))

        // The first user message becomes the title of an untitled conversation
        if (conversation.title == null) {
            conversationDao.updateTitle(conversationId, message)
        }

        // Runs in the same coroutine, so sendMessage suspends until the answer has streamed in,
        // and completion errors reach its caller.
        completeConversation(conversationId)
    }

    suspend fun sendAncestryAnalyzerMessage(
        conversationId: String,
        remoteSource: RemoteSource,
    ) {
        // Looked up before anything is written, so a missing chatbot leaves the conversation
        // untouched.
        val chatBot = chatbotsRepository.getChatbot("ancestryAnalyzer") ?: error("Ancestry analyzer not found")
        val attachment: Attachment = remoteSource

        // The user's turn has empty text; the image attachment is its only content.
        val newMessage = MessageEntity(
            id = UUID.randomUUID().toString(),
            conversationId = conversationId,
            role = Role.user.role,
            content = "",
            status = MessageStatus.COMPLETED.value,
        )

        val attachmentUrl = (attachment as? RemoteSource)?.url
        val attachmentFilePath = (attachment as? FileAttachment)?.payload?.path
        val newAttachment = AttachmentEntity(
            messageId = newMessage.id,
            conversationId = conversationId,
            url = attachmentUrl,
            filePath = attachmentFilePath,
        )

        messageDao.insertMessage(newMessage, attachments = listOf(newAttachment))

        // Its id comes from MessageEntity's default, and the later updates, deletes and
        // cancellation all use that id.
        val assistantMessage = MessageEntity(
            conversationId = conversationId,
            role = Role.assistant.role,
            content = "",
            status = MessageStatus.IN_PROGRESS.value,
        )

        messageDao.insertMessage(assistantMessage, attachments = null)

        // Only the optional system message and the image are sent; earlier messages of the
        // conversation are not included.
        val request = ChatCompletionRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ChatCompletionPayload(
                ChatModelName.gpt35,
                listOfNotNull(
                    chatBot.systemMessage?.let { ApiMessage(ApiRole.SYSTEM, listOf(TextContent(it))) },
                    ApiMessage(ApiRole.USER, listOf(attachment).toApiContents()),
                ),
            ),
        )

        try {
            val response = chatApi.analyzeAncestry(request)
            // Rate limits from the response are stored right away; the finally block refreshes
            // them again from the API.
            response.rateLimits?.let { rateLimits ->
                rateLimitsDataStore.updateData { rateLimits.toDomain() }
            }

            val results = response.llmResponse.countryEstimations
            // Non-empty country estimations become the answer, formatted as markdown.
            if (!results.isNullOrEmpty()) {
                messageDao.updateContent(assistantMessage.id, results.formatMarkdown())
            } else {
                // An empty result without an error is treated as a failure: the 400
                // ResponseException is caught below, where the placeholder is deleted and the
                // exception is rethrown. An empty result with an error shows the failure text as a
                // completed answer.
                if (response.llmResponse.error == null) {
                    throw ResponseException(code = 400)
                }
                messageDao.updateContent(
                    assistantMessage.id,
                    context.getString(R.string.ancestry_analyzer_failure_message),
                )
            }

            messageDao.updateStatus(assistantMessage.id, MessageStatus.COMPLETED.value)
            trackMessageAnswer(conversationId, null)
        } catch (e: Exception) {
            trackMessageAnswer(conversationId, e)
            // NonCancellable lets these writes finish even when the coroutine is being cancelled.
            // A cancelled answer is kept with CANCELLED status; any other failure removes it.
            withContext(NonCancellable) {
                if (e is CancellationException) {
                    messageDao.updateStatus(assistantMessage.id, MessageStatus.CANCELLED.value)
                } else {
                    messageDao.deleteMessage(assistantMessage.id)
                }
            }
            // The caller always receives the converted exception, never the original one.
            throw e.toResponseException()
        } finally {
            // The refresh runs after success and failure alike; it cannot throw except on
            // cancellation, because refreshRateLimits logs other errors.
            withContext(NonCancellable) {
                refreshRateLimits()
            }
        }
    }

    suspend fun sendImageGeneratorMessage(
        conversationId: String,
        prompt: String,
    ) {
        // Read before the inserts so the title check below sees the conversation as it was before
        // this prompt.
        val conversation = conversationDao.observeConversation(conversationId).first().conversation

        val newMessage = MessageEntity(
            id = UUID.randomUUID().toString(),
            conversationId = conversationId,
            role = Role.user.role,
            content = prompt,
            status = MessageStatus.COMPLETED.value,
        )
        // Unlike completeConversation, no history is sent; the request contains only this prompt.
        messageDao.insertMessage(newMessage, attachments = null)

        val assistantMessage = MessageEntity(
            conversationId = conversationId,
            role = Role.assistant.role,
            content = "",
            status = MessageStatus.IN_PROGRESS.value,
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
            paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            ImageGenerationBody(prompt),
        )

        try {
            val response = imagesApi.generateImage(request)
            response.rateLimits?.let { rateLimits ->
                rateLimitsDataStore.updateData { rateLimits.toDomain() }
            }

            // The generated image is downloaded from the returned URL and stored locally, so the
            // message does not depend on that URL later.
            val bitmap = imageLoader.load(response.url, false).toBitmap()
            val attachmentId = UUID.randomUUID().toString()
            // The same attachmentId names the stored file and the attachment row, which ties the
            // two together.
            val file = attachmentStorage.storeImage(conversationId, assistantMessage.id, attachmentId, bitmap)
            // Recycled only after storeImage returns; the bitmap must not be used after this line.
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
            messageDao.updateStatus(assistantMessage.id, MessageStatus.COMPLETED.value)
            trackMessageAnswer(conversationId, null)
        } catch (e: Exception) {
            trackMessageAnswer(conversationId, e)
            withContext(NonCancellable) {
                if (e is CancellationException) {
                    messageDao.updateStatus(assistantMessage.id, MessageStatus.CANCELLED.value)
                } else {
                    messageDao.deleteMessage(assistantMessage.id)
                }
            }
            throw e.toResponseException()
        } finally {
            // Rate limits are refreshed after every attempt; only cancellation can escape from
            // this call.
            withContext(NonCancellable) {
                refreshRateLimits()
            }
        }
    }

    suspend fun cancelInProgressMessage(conversationId: String) {
        // Only the first IN_PROGRESS message found is changed, and only its status is written
        // here.
        val inProgressMessage = observeMessages(conversationId).first().firstOrNull {
            it.status == MessageStatus.IN_PROGRESS
        }

        if (inProgressMessage != null) {
            messageDao.updateStatus(inProgressMessage.id, MessageStatus.CANCELLED.value)
        }
    }

    /**
     * Example: with messages system, greeting, user, assistant, the assistant answer is deleted
     * and a new completion runs on system, greeting, user.
     */
    suspend fun regenerateLastMessage(conversationId: String) {
        deleteLastMessage(conversationId)
        completeConversation(conversationId)
    }

    /**
     * No conversation id is passed, so this count spans all conversations.
     */
    suspend fun countUserMessages() = messageDao.countUserMessages()

    suspend fun uploadAttachment(file: File): String {
        // The extension is sent with a leading dot, for example "photo.jpg" gives ".jpg"; a file
        // without an extension gives ".".
        val request = UploadAttachmentRequest(
            AppId(context.packageName),
            ChatApiSource.CHAT_COMPLETION,
            ChatApiPlatform.ANDROID,
            paymentRepository.subscriptionFlow().first()?.takeIf { it.isSuccess }?.productId?.let { SubscriptionId(it) },
            UserId(userRepository.currentUser().first().userId),
            FileExtension(".${file.extension}"),
        )

        // The signed URL response carries both the upload target and the asset URL that is
        // returned at the end.
        val signedUrl = chatApi.getSignedUrl(request)

        // The whole file is read into memory on the IO dispatcher before the upload starts.
        val attachment = withContext(ioDispatcher) {
            file.readBytes()
        }

        // The raw bytes are sent as octet-stream with a PUT to the signed URL through the chat
        // API's HTTP client.
        chatApi.httpClient.put(signedUrl.signedUrl) {
            contentType(ContentType.Application.OctetStream)
            setBody(attachment)
        }

        // Callers get the asset URL, not the signed upload URL, to use as the attachment's remote
        // source.
        return signedUrl.assetUrl
    }

}
