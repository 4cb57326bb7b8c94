/*
 * Shows one chat attachment as a full-screen zoomable image with a back, save and share bar drawn
 * over it. AttachmentRoute collects the attachment and the save result from the ViewModel, and it
 * draws ImageAttachmentScreen only after the attachment has loaded. It sends button taps back to
 * the ViewModel. A save result comes back through ImageSaveMessageEffect, which turns it into a
 * snackbar shown on the host that the route owns and passes down to the screen.
 */
package ai.echo.feature.attachment

import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.layout.onDpSizeChanged
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Attachment
import app.resources.StringIds
import appconfig.LocalEchoAppConfig as LocalAppConfig
import image.ZoomableImage
import kotlinx.coroutines.launch
import ai.echo.R

@Composable
internal fun AttachmentRoute(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AttachmentViewModel = hiltViewModel(),
    appConfig: EchoAppConfig = LocalAppConfig.current,
) {
    // This is null until the repository returns, and it stays null if loading fails; no screen is
    // drawn in either case.
    val attachment by viewModel.attachment.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    // The host is remembered here, not in the screen, so that the save effect below and the
    // screen's SnackbarHost use the same host.
    val snackbarState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The text the shared image goes with: the app's name and its download link.
    val footerText = stringResource(StringIds.attachment_share_footer_text, appConfig.appName, appConfig.oneLinkUrl)

    // Fades between the loading state and the loaded attachment; a loaded value that is not an
    // Attachment also draws no screen.
    Crossfade(targetState = attachment, modifier = modifier, label = "") { content ->
        if (content is Attachment) {
            ImageAttachmentScreen(
                attachment = content,
                onBackClick = navigateBack,
                onSaveClick = viewModel::onSaveImage,
                onShareClick = { viewModel.onShareImage(footerText) },
                snackbarHostState = snackbarState,
            )
        }
        // This sits outside the Attachment check. Each message is launched in the route's scope
        // because showSnackbar suspends until the snackbar is dismissed or times out.
        ImageSaveMessageEffect(saveState) { message ->
            coroutineScope.launch { snackbarState.showSnackbar(message) }
        }
    }
}

/**
 * Stacks two layers: a zoomable image that fills the screen, then a ConstraintLayout emitted after
 * it so that the top bar and the snackbar draw over the image. System bar insets are applied side
 * by side, so neither layer sits under the status or navigation bars.
 */
@Composable
fun ImageAttachmentScreen(
    attachment: Attachment,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
) {
    val insetsPadding = WindowInsets.systemBars.asPaddingValues()
    val coroutineScope = rememberCoroutineScope()
    var isImageLaidOut by remember { mutableStateOf(false) }
    var imageSize by remember { mutableStateOf(DpSize.Zero) }
    val layoutDirection = LocalLayoutDirection.current

    Box {
        val imageName = attachment.payload.toString()
        ZoomableImage(
            false,
            imageName,
            {},
            {},
            Modifier
                .fillMaxSize()
                .onDpSizeChanged { size ->
                    imageSize = size
                    isImageLaidOut = true
                },
            // The top inset is left to the overlay bar
            PaddingValues(
                start = insetsPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = insetsPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = insetsPadding.calculateBottomPadding(),
            ),
        )
    }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (topBar, snackbarHost) = createRefs()
        // The top bar is anchored to the top and both sides. Its padding keeps the icons clear of
        // the status bar inset, which the image layer does not reserve at the top.
        Row(
            modifier = Modifier
                .constrainAs(topBar, AttachmentConstraints.TopConstraints)
                .padding(
                    start = insetsPadding.calculateStartPadding(layoutDirection),
                    top = insetsPadding.calculateTopPadding(),
                    end = insetsPadding.calculateEndPadding(layoutDirection),
                ),
        ) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.attachment_back_button))
            }
            // Takes all the leftover width, which pushes save and share to the end of the bar.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onSaveClick) {
                Icon(Icons.Filled.Download, contentDescription = stringResource(StringIds.attachment_save_button))
            }
            IconButton(onClick = onShareClick) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(StringIds.attachment_share_button))
            }
        }
        // Only the bottom edge is linked; the bottom inset padding lifts the snackbar above the
        // navigation bar.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .constrainAs(snackbarHost, AttachmentConstraints.SavedToastConstraints)
                .padding(bottom = insetsPadding.calculateBottomPadding()),
        ) { snackbarData ->
            AttachmentSnackbar(snackbarData)
        }
    }
}

/**
 * Turns a save result into a snackbar message, once for each distinct message. For example, when
 * saveState goes from null to SUCCESS, the message changes from null to the success text. The
 * effect then restarts and passes that text to onMessage. Later recompositions with the same text
 * do not call it again, and a null message never calls it.
 */
@Composable
private fun ImageSaveMessageEffect(
    state: ImageSaveState?,
    onMessage: (String) -> Unit,
) {
    val message =
        when (state) {
            ImageSaveState.SUCCESS -> stringResource(StringIds.image_generator_save_success)
            ImageSaveState.FAILURE -> stringResource(StringIds.image_generator_save_failure)
            else -> null
        }
    // Keeps the latest callback without making it a key, so a new lambda on each recomposition
    // does not restart the effect and repeat the message.
    val currentOnMessage by rememberUpdatedState(onMessage)

    LaunchedEffect(message) {
        message?.let(currentOnMessage)
    }
}

internal const val IMAGE_SCREEN_FLAG = 0

internal const val IMAGE_CONTENT_FLAG = 0
