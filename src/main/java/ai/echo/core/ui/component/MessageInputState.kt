package ai.echo.core.ui.component

/** The message input's state as the input composable and the screens name it: a [MessageInput]. */
typealias MessageInputState = MessageInput
