/*
 * Converts stored messages and attachments into chat models, and those into chat API messages.
 * Stored rows go through toChatMessages, which maps every attachment with toAttachment.
 * toApiMessages then builds one API message per chat message from its text plus toApiContents,
 * which keeps only remote images as image url parts.
 */
package mapper

import app.chat.model.Attachment
import app.chat.model.ChatMessage
import app.chat.model.FileAttachment
import app.chat.model.MessageStatus
import app.chat.model.RemoteSource
import app.chat.model.Role
import chatapi.model.ChatMessageContent
import chatapi.model.ImageUrl
import chatapi.model.ImageUrlContent
import chatapi.model.TextContent
import entity.AttachmentEntity
import entity.MessageWithParts
import java.io.File

/** Stored messages with their attachments, in the order given. */
fun List<MessageWithParts>.toChatMessages(): List<ChatMessage> =
    map {
        // Role and status are wrapped from their stored raw values without any checks.
        ChatMessage(
            id = it.message.id,
            conversationId = it.message.conversationId,
            role = Role(it.message.role),
            content = it.message.content,
            status = MessageStatus(it.message.status),
            createdAt = it.message.createdAt,
            deletedAt = it.message.deletedAt,
            attachments = it.attachments.map { attachment -> attachment.toAttachment() },
        )
    }

/** A stored attachment with a url is a remote image; otherwise it is the image file at file_path. */
fun AttachmentEntity.toAttachment(): Attachment =
    if (url != null) {
        // A url wins even when a file path is stored as well.
        RemoteSource(url, id, revisedPrompt)
    } else {
        // Nothing more is checked, so a row with neither url nor path still becomes a
        // FileAttachment.
        FileAttachment(File(filePath.orEmpty()), id, revisedPrompt)
    }

/**
 * The chat history as the chat API takes it: each message with its text, followed by the urls of
 * its remote images. Local image files are not sent.
 */
fun List<ChatMessage>.toApiMessages(): List<chatapi.model.ChatMessage> =
    map {
        // The text part always comes first, so a message with two remote images has three parts:
        // the text, then both urls in attachment order.
        chatapi.model.ChatMessage(
            chatapi.model.Role(it.role.role),
            listOf(TextContent(it.content)) + it.attachments.filterIsInstance<Attachment>().toApiContents(),
        )
    }

/** The remote images among [this] attachments as image url parts of a chat API message. */
fun List<Attachment>.toApiContents(): List<ChatMessageContent> =
    filterIsInstance<RemoteSource>().map { ImageUrlContent(ImageUrl(it.url)) }
