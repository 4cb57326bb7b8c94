/*
 * Reads the first current value of a repository flow and returns the earliest chatbot, or the
 * earliest section listing it, whose id matches, or null when none does.
 */
package ai.echo.core.data.repository

import kotlinx.coroutines.flow.first
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

suspend fun ChatbotsRepositoryImpl.getChatbot(id: String): Chatbot? =
    chatbots.first().firstOrNull { it.id == id }

suspend fun ChatbotsRepositoryImpl.getDiscoverSectionOf(id: String): DiscoverSection? =
    discoverSections.first().firstOrNull { section -> section.chatbots.any { it.id == id } }
