package ai.echo.core.ui.component

/**
 * The conversation menu's view model (rename, delete, share, favorite) is the Hilt view model
 * [ChatbotsViewModel]; the menu's code names it by this name.
 */
typealias ConversationMenuViewModel = ChatbotsViewModel
