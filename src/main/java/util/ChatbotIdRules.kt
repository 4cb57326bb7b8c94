package util

import app.chat.model.Chatbot
import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGeneratorChatbot

// The chatbots the discover screen starts on their own path (NewChatLauncher): the image
// generator and the ancestry analyzer.
fun Chatbot.Companion.isDiscoverChatbotId(id: String?): Boolean =
    isImageGeneratorChatbot(id) || isAncestryAnalyzerChatbot(id)
