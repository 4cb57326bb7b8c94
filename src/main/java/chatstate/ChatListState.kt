package chatstate

import blur.BlurredMessage

// The chat's list and lock states as the chat screen's composables name them (written from their
// callers).

/** The message list's state; the list keeps its scroll state itself. */
class MessageListState

/** An image generation under way in the chat. */
class GenerationState(val isGenerating: Boolean)

/** The chat's lock: the message held back, blurred, once the daily limit was spent (or none). */
typealias ChatLockState = BlurredMessage?

/** True while a blurred message locks the chat. */
val ChatLockState.isLocked: Boolean get() = this?.isLocked == true
