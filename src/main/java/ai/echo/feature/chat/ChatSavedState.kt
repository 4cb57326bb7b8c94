/*
 * Gives the chat view model's saved-state properties short local names. tagged builds a
 * savedstate.SavedStateProperty bound to one key of the handle, both aliases name that same class,
 * and MessageInput.text reads the input's value.
 */
package ai.echo.feature.chat

import ai.echo.core.ui.component.MessageInput
import androidx.lifecycle.SavedStateHandle

// The chat view model's values kept in its SavedStateHandle, under the names its calls give them:
// the saved state's savedstate.SavedStateProperty, plain (tagged) or as JSON (TaggedAdapter).

typealias SavedStateProperty<T> = savedstate.SavedStateProperty<T>

fun <T> SavedStateHandle.tagged(key: String) = SavedStateProperty<T>(this, key)

typealias TaggedAdapter<T> = savedstate.SavedStateProperty<T>

/** The input's text, as the chat's code names it. */
val MessageInput.text: String get() = value
