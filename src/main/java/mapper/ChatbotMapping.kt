package mapper

import app.chat.model.Chatbot
import app.chat.model.Themeable
import kotlinx.datetime.Instant

/**
 * A catalog chatbot as the app shows it: icon and image paths get the catalog's [urlPrefix], and
 * [favoriteInstant] is when the user made it a favorite (null when it is not one).
 */
fun app.chatbots.discover.Chatbot.toChatbot(urlPrefix: String, favoriteInstant: Instant?): Chatbot =
    Chatbot(
        id = id,
        isPro = isPro,
        isNew = isNew,
        name = name,
        description = description,
        systemMessage = systemMessage,
        colorType = colorType,
        greetings = greetings,
        smallIcon = icons?.let { Themeable(urlPrefix + it.smallDark, urlPrefix + it.smallLight) },
        largeIcon = icons?.let { Themeable(urlPrefix + it.largeDark, urlPrefix + it.largeLight) },
        image = image?.let { urlPrefix + it },
        favoriteInstant = favoriteInstant,
    )
