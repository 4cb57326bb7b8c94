/*
 * Compares a chatbot id exactly, case included, with two fixed ids; a null id matches neither.
 */
package extensions

import app.chat.model.Chatbot
import app.chat.model.ChatbotInfo

// The chatbots that open their own screens instead of the chat, by the ids the catalog and the
// chat repository give them.
fun Chatbot.Companion.isImageGeneratorChatbot(id: String?): Boolean = id == "imageGenerator"

fun Chatbot.Companion.isAncestryAnalyzerChatbot(id: String?): Boolean = id == "ancestryAnalyzer"

/**
 * A null ChatbotInfo gives a null id, so it is never the image generator.
 */
fun ChatbotInfo?.isImageGenerator(): Boolean = Chatbot.isImageGeneratorChatbot(this?.id)
