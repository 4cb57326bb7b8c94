/*
 * Connects the ancestry analyzer's view model to its screen and shows the rating prompt. The route
 * collects the view model's flows into state, keeps a saveable flag for an analysis held back by
 * the message limit paywall, and builds the send action that checks pro status and rate limits
 * first. ChatScreen puts the top bar over the analyzer content and refreshes rate limits each time
 * the screen starts. On a rating, it closes the dialog, shows a feedback snackbar and, for five
 * stars, opens the configured link.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.R
import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ComponentType
import ai.echo.feature.ancestryanalyzer.component.ChatTopBar
import ai.echo.core.ui.component.RatingDialog
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.RateLimits
import app.chat.model.Role
import app.theme.AccentColorProvider
import appconfig.LocalEchoAppConfig
import kotlinx.coroutines.launch

// The ancestry analyzer's route and screen, written from their callers (the destination, the Java
// restart lambdas of both, RateLimitCheckAction and the rating choice's handler): the route reads
// the view model's state and builds the callbacks; ChatScreen puts the top bar over
// AncestryAnalyzerScreen and shows the rating dialog.

/**
 * The ancestry analyzer: one conversation in which each photo sent is analysed. Sending without pro
 * once today's analyses are spent opens the message limit paywall; the analysis held back then is
 * sent once the user is pro.
 */
@Composable
fun AncestryAnalyzerRoute(
    navigateBack: () -> Unit,
    startNewChat: NavigationAction,
    navigateToPaywall: NavActionHandler,
    modifier: Modifier = Modifier,
    viewModel: AncestryAnalyzerViewModel = hiltViewModel(),
) {
    // Every flow is collected only while the lifecycle is at least started, and the screen redraws
    // when any of them emits.
    val conversation by viewModel.chatState.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    // isPremium and rateLimits stay State objects rather than delegated values. The send action
    // remembered below therefore reads their current values at click time, not the values from
    // when it was built.
    val isPremium = viewModel.premiumState.collectAsStateWithLifecycle()
    val rateLimits = viewModel.rateLimits.collectAsStateWithLifecycle()
    val chatError by viewModel.chatErrorFlow.collectAsStateWithLifecycle()
    val ratingVisible by viewModel.ratingVisibleFlow.collectAsStateWithLifecycle()
    val isSpeaking by viewModel.isSpeaking.collectAsStateWithLifecycle()
    val attachmentState by viewModel.attachmentStateFlow.collectAsStateWithLifecycle()

    // The analysis held back by the message limit's paywall, saved with the screen.
    val pendingSendMessage = rememberSaveable { mutableStateOf(false) }
    // Keyed on the pro flag, the effect restarts each time the flag changes, so becoming pro
    // starts a fresh run that sees the new value and the saved pending flag.
    LaunchedEffect(isPremium.value) {
        sendPendingMessageEffect(viewModel, pendingSendMessage, isPremium.value)
    }
    // Leaving the screen stops the answer being read aloud.
    DisposableEffect(viewModel) { analyzerDisposableEffect(viewModel) }

    // Remembered only on viewModel and navigateToPaywall: a new navigateToPaywall instance builds
    // a new action, while changes to pro status or limits reach the existing action through the
    // State objects.
    val onSendClick = remember(viewModel, navigateToPaywall) {
        RateLimitCheckAction(navigateToPaywall, viewModel, isPremium, rateLimits, pendingSendMessage)
    }

    // The conversation's colour type sets the accent for everything drawn inside; while the
    // conversation is still null, null is passed on.
    AccentColorProvider.provideAccentColor(conversation?.colorType) {
        // The rating flag is compared with true, so anything but true, including null, keeps the
        // dialog hidden.
        ChatScreen(
            conversation = conversation,
            messages = messages,
            isPremium = isPremium.value,
            rateLimits = rateLimits.value,
            chatError = chatError,
            showRatingDialog = ratingVisible == true,
            isSpeaking = isSpeaking,
            attachmentState = attachmentState,
            onBackClick = navigateBack,
            onNewChatClick = startNewChat,
            onSendClick = onSendClick,
            onStopMessage = viewModel::stopAnswer,
            onSpeak = viewModel::speakMessage,
            onStopSpeaking = viewModel::cancelResponse,
            onRefreshRateLimits = viewModel::refreshRateLimits,
            onRatingDismiss = viewModel::hideRating,
            onImageSelect = viewModel::selectImage,
            onAttachmentClose = viewModel::cancelVisionImage,
            modifier = modifier,
        )
    }
}

/**
 * The top bar over the analyzer's messages and its bottom bar (AncestryAnalyzerScreen); the rating
 * dialog while [showRatingDialog]. Rate limits are refreshed each time the screen starts.
 */
@Composable
fun ChatScreen(
    conversation: Conversation?,
    messages: List<ChatMessage>?,
    isPremium: Boolean,
    rateLimits: RateLimits?,
    chatError: ComponentType?,
    showRatingDialog: Boolean,
    isSpeaking: Boolean,
    attachmentState: AttachmentState?,
    onBackClick: () -> Unit,
    onNewChatClick: NavigationAction,
    onSendClick: () -> Unit,
    onStopMessage: () -> Unit,
    onSpeak: (ChatMessage) -> Unit,
    onStopSpeaking: () -> Unit,
    onRefreshRateLimits: () -> Unit,
    onRatingDismiss: () -> Unit,
    onImageSelect: (Uri) -> Unit,
    onAttachmentClose: () -> Unit,
    modifier: Modifier = Modifier,
    clipboard: ClipboardManager = LocalClipboardManager.current,
    uriHandler: UriHandler = LocalUriHandler.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
) {
    // The scope belongs to this composition, so a feedback snackbar launched from it is cancelled
    // if ChatScreen leaves the composition.
    val scope = rememberCoroutineScope()
    // One host state is remembered for the screen and given both to the analyzer content and to
    // the rating's snackbar, so their snackbars queue on the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    // ON_START fires on first display and on each return from the background or from another
    // activity, so limits are fetched again every time the screen comes back into view.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        onRefreshRateLimits()
    }

    Column(modifier = modifier.fillMaxSize()) {
        // New chat is enabled only after the user has sent a message: a null or empty list, or one
        // holding only other roles, keeps it disabled.
        ChatTopBar(
            newChatEnabled = messages.orEmpty().any { it.role == Role.user },
            chatbot = conversation?.chatbot,
            onBackClick = onBackClick,
            onNewChatClick = onNewChatClick,
        )
        // weight(1f) gives the analyzer all the height left below the top bar.
        Box(modifier = Modifier.weight(1f)) {
            // Only the horizontal and bottom safe-drawing insets are passed, so no top inset is
            // added below the top bar.
            AncestryAnalyzerScreen(
                ancestryState = conversation,
                ancestors = messages,
                showProgress = isSpeaking,
                progressContent = onStopSpeaking,
                onAncestorClick = onStopMessage,
                coroutineScope = scope,
                uiState = chatError,
                result = rateLimits,
                onDismiss = onImageSelect,
                onItemClick = onSpeak,
                clipboard = clipboard,
                snackbarHostState = snackbarHostState,
                onAnalyze = onSendClick,
                ancestryInfo = attachmentState,
                // The view model's part of a copy was not recovered: the screen copies the text and
                // shows its snackbar itself.
                onCopy = {},
                onRefresh = onAttachmentClose,
                showEmptyState = !isPremium,
                visibilityScope = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
            )
        }
    }

    // A rating and a dismissal both call onRatingDismiss, the only way this screen tells the view
    // model to hide the dialog.
    if (showRatingDialog) {
        // Resolved here: the launched coroutine cannot read resources.
        val feedbackText = stringResource(R.string.rating_feedback)
        // A rating closes the dialog and thanks the user; five stars also open the store page.
        RatingDialog(
            onRating = { stars ->
                onRatingDismiss()
                scope.launch { ratingSnackbarEffect(snackbarHostState, feedbackText) }
                if (stars == 5) {
                    // openUri runs right away in the click handler, while the snackbar runs in the
                    // launched coroutine and is not awaited, so both proceed together.
                    uriHandler.openUri(appConfig.oneLinkUrl)
                }
            },
            onDismiss = onRatingDismiss,
        )
    }
}
