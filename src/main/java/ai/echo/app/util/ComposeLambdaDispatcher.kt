/*
 * Runs one of eleven call bodies, chosen by kind, with first and second as the stored arguments.
 * For every kind but 9, p1 is cast to a Composer, p2 is ignored, and one composable is called with
 * first, second, the composer and flags from updateChangedFlags. Kind 9 is a fold step instead: it
 * writes each CoroutineContext element into a shared array at the index held in an IntRef, then
 * advances it, so repeated calls fill the array in order.
 */
package ai.echo.app.util

import ai.echo.app.navigation.NavigationAction
import ai.echo.feature.chat.component.ChatComponents
import ai.echo.feature.history.HistoryScreenKt
import ai.echo.feature.settings.SettingsComponents
import analytics.Analytics
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import components.BottomBarState
import components.BottomBarWrapper
import components.FeedbackIconType
import containers.ContentContainer
import content.ValueContent
import feedback.FeedbackIcons
import icons.IconSpec
import permissions.PermissionRequestState
import settingsmodel.SettingsModel
import ui.ChatDestination
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * tag is never read; kind alone picks the branch. first and second must have the types that branch
 * casts them to, or invoke throws ClassCastException.
 */
class ComposeLambdaDispatcher(
    @Suppress("UNUSED_PARAMETER") tag: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any> {

    /**
     * Builds the kind 9 fold step. Each call writes at index and then increments it. With index
     * starting at 0 and a 3-slot array, three calls leave index at 3, and a fourth call overflows
     * the array.
     */
    constructor(elements: Array<CoroutineContext>, index: Ref.IntRef) : this(0, 9, elements, index)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                handlePostNotificationsPermission(first as Analytics, second as LifecycleOwner, composer, flags)
            }
            1 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                ChatComponents.NavigationButton(first as NavigationAction, second as Modifier, composer, flags)
            }
            2 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                HistoryScreenKt.HistoryScreen(first as ChatDestination, second as Modifier, composer, flags)
            }
            3 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                SettingsComponents.SettingsSection(first as Modifier, second as SettingsModel, composer, flags)
            }
            4 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                FeedbackIcons.FeedbackIcon(first as FeedbackIconType, second as String, composer, flags)
            }
            5 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(385)
                BottomBarWrapper(first as BottomBarState, second as ComposableLambda, composer, flags)
            }
            6 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(391)
                ContentContainer(first as Modifier, second as ComposableLambda, composer, flags)
            }
            7 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                com.google.android.gms.internal.play_billing.o.I(first as PermissionRequestState, second as Lifecycle.Event, composer, flags)
            }
            8 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                ValueContent(first, second as Modifier, composer, flags)
            }
            9 -> {
                // p1 is the fold's running value and must be Unit; the cast only checks its type.
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                val idxRef = second as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                (first as Array<CoroutineContext>)[idxRef.element++] = element
                // Returns Unit as the new running value, which the next fold step receives as p1.
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                FeedbackIcons.FeedbackIconBox(first as Modifier, second as IconSpec, composer, flags)
            }
        }
        return Unit
    }
}
