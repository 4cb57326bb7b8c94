/*
 * Gives the analyzer screen its bottom bar styling helpers, the cards it shows for a failed
 * analysis and for a spent daily limit, and the camera menu action. The action is the one piece
 * with state: it writes through two MutableStates shared with the screen, closing the menu and
 * storing the file Uri that the camera result handling reads back.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.R
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.UnknownErrorCard
import ai.echo.core.ui.component.createCameraImageUri
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.RateLimits
import app.theme.EchoColorScheme
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

// The pieces AncestryAnalyzerScreen calls and no file holds, written from its calls.

/** The bottom bar's shape: rounded top corners over the screen's bottom edge. */
internal val BottomBarShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

/** The scheme's text colour at [alpha] over the background (the bottom bar's border and hints). */
internal fun EchoColorScheme.contentWithAlpha(alpha: Double) = onBackgroundAt(alpha)

/** The unknown error's card, while the last analysis failed (AncestryAnalyzerUnknownError). */
@Composable
internal fun AnimatedVisibilityScope.UnavailableNotice() = AncestryAnalyzerUnknownError()

/** The daily limit's card, while a user without pro has no analyses left today. */
@Composable
internal fun RateLimitNotice(rateLimits: RateLimits?) {
    // Reuses the generic error card with fixed daily limit strings, at full width with 16 dp side
    // and 8 dp vertical spacing.
    UnknownErrorCard(
        errorTitle = stringResource(R.string.chat_daily_limit_error_card_title),
        errorMessage = stringResource(R.string.chat_daily_limit_error_card_text),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * The attachment menu's camera item: closes the menu, makes the file the camera writes (kept in
 * [imageUri], as the camera's result only tells success) and opens the camera on it.
 */
internal class CaptureImageAction(
    private val showMenu: MutableState<Boolean>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        // The menu closes first, so it is gone even when creating the file or launching the camera
        // fails.
        showMenu.value = false
        try {
            val uri = createCameraImageUri(context)
            // The Uri is stored before the launch, so it is already in place when the camera's
            // result arrives.
            imageUri.value = uri
            launcher.launch(uri)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, in creating the file or in launching, is logged as a warning and
            // no camera opens. A missing camera app, for example, makes launch throw
            // ActivityNotFoundException.
            Logger.log(LogLevel.WARNING, e, null)
        }
    }
}
