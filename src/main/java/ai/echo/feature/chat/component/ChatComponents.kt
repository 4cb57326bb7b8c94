/*
 * Compose building blocks for a chat screen: a top bar, dialogs that slide in from the bottom,
 * suggestion chips, image-backed buttons and the scrolling message list. Most pieces read colors,
 * fonts and assets from composition locals, and several let the caller override assets through a
 * resources parameter. MessageListLayout is the core: it keeps a LazyColumn on its newest item
 * while a reply is in progress, releases that when the user drags, and corrects the scroll
 * position when the list shrinks or its bottom padding grows. Scrolls started by new items, size
 * changes and button clicks share one Mutex, so they run one after another.
 */
package ai.echo.feature.chat.component

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.layout.onDpSizeChanged
import ai.echo.feature.chat.component.ChatIcons as f_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import assets.AppAssets
import assets.LocalAppAssets
import chatstate.GenerationState
import chatstate.MessageListState
import com.skydoves.cloudy.cloudy
import appicons.AppIcons
import iconset.EmptyChat
import image.ResourceImage
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.MessageStatus
import extensions.plus
import ai.echo.R
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalAppColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography

/**
 * Shows the chatbot header above a blurred message body with an unlock overlay centered on it, and
 * the overlay button calls onDismiss. graphicsLayer is supplied by the caller and handed to the
 * cloudy blur modifier.
 */
@Composable
fun BlurryAssistantMessage(
    conversation: Conversation,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    bubbleStyle: BubbleStyle = LocalBubbleStyle.current,
    graphicsLayer: GraphicsLayer,
) {
    Column(
        modifier = modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val icon = conversation.chatbot?.icon
            // The icon variant depends on whether the current color scheme is dark. A conversation
            // without a chatbot gives a null URL, which is still passed to the avatar.
            val iconUrl = icon?.resolve(LocalAppColors.current.isDark)
            ChatbotAvatar(iconUrl, null)
            Spacer(modifier = Modifier.width(6.dp))
            // Uses the bubble style's default title when the conversation has no chatbot.
            Text(
                text = conversation.chatbot?.name ?: bubbleStyle.defaultTitle(),
                modifier = Modifier.padding(vertical = 2.dp),
                style = LocalAppTypography.current.headerText,
            )
        }
        Box(contentAlignment = Alignment.Center) {
            // The real message text is rendered blurred behind the unlock overlay.
            Box(modifier = Modifier.cloudy(cloudy = graphicsLayer)) {
                val background = LocalAppColors.current.background
                // The background-colored rect is drawn behind the text, so the blurred region is
                // filled in rather than left transparent between glyphs.
                Text(
                    text = stringResource(R.string.chat_blurry_assistant_message),
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .drawBehind { drawRect(color = background) },
                )
            }
            // This column comes after the blurred box in the same centered Box, so the overlay
            // draws on top of it.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.chat_blurry_assistant_message_overlay_top_message),
                    style = LocalAppTypography.current.overlayTitle,
                )
                OverlayButton(onClick = onDismiss)
                // At 0.4 alpha the bottom caption reads as secondary to the top title.
                Text(
                    text = stringResource(R.string.chat_blurry_assistant_message_overlay_bottom_message),
                    modifier = Modifier.alpha(0.4f),
                    style = LocalAppTypography.current.overlayCaption,
                )
            }
        }
    }
}

/**
 * An alert dialog whose title and text slots are empty. Only the buttons slot has content: the
 * unlock button, then an icon button that calls onExitClick. A dismissal outside the buttons goes
 * to onDismissRequest.
 */
@Composable
fun ExitUnlockDialog(
    onDismissRequest: () -> Unit,
    onExitClick: () -> Unit,
    onUnlockClick: () -> Unit,
    resources: AppAssets = LocalAppAssets.current,
) {
    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                OverlayButton(onClick = onUnlockClick, resources = resources)
                IconButton(onClick = onExitClick) {
                    Icon(imageVector = f_2.u(), contentDescription = null)
                }
            }
        },
        title = {},
        text = {},
    )
}

/**
 * Top bar for the chat screen.
 */
@Composable
fun ChatTopBar(
    visible: Boolean,
    conversation: Conversation?,
    onBackClick: () -> Unit,
    onNewChatClick: () -> Unit,
    modifier: Modifier,
    resources: AppAssets = LocalAppAssets.current,
) {
    // The title is an empty string when there is no conversation or the conversation has no
    // chatbot.
    AppTopBar(
        { Text(text = conversation?.chatbot?.name.orEmpty()) },
        modifier,
        {
            IconButton(onClick = onBackClick) {
                // Uses the same icon as the exit button in ExitUnlockDialog, turned 180 degrees.
                Icon(imageVector = f_2.u(), contentDescription = null, modifier = Modifier.rotate(180f))
            }
        },
        {
            // The new-chat action appears only when visible is true and a conversation is loaded.
            // The visible flag does not hide the bar itself.
            if (visible && conversation != null) {
                IconButton(onClick = onNewChatClick) {
                    Icon(imageVector = resources.buttonIcon, contentDescription = null)
                }
            }
        },
    )
}

/**
 * A placeholder bar 51dp tall across the full width, filled solid with the current content color.
 */
@Composable
fun Skeleton(modifier: Modifier = Modifier) {
    val contentColor = LocalContentColor.current
    Canvas(modifier = modifier.fillMaxWidth().height(51.dp)) {
        drawRect(color = contentColor)
    }
}

/**
 * A single-step version of TryPromptDialog: tapping the notification calls onTryClick directly.
 */
@Composable
fun TryDialog(visible: Boolean, onDismiss: () -> Unit, onTryClick: () -> Unit, modifier: Modifier) {
    AnimatedDialog(
        visible = visible,
        onDismiss = onDismiss,
        modifier = modifier,
    ) { ImageGenerationNotification(onClick = onTryClick, modifier = Modifier) }
}

/**
 * A two-step prompt. The notification shows first; tapping it sets showTry, so the first dialog
 * slides out and the navigation item slides in. Both steps share the same visible flag and
 * onDismiss.
 */
@Composable
fun TryPromptDialog(visible: Boolean, onDismiss: () -> Unit, onTryClick: NavigationAction, modifier: Modifier) {
    Box(modifier = modifier) {
        // rememberSaveable keeps the step across configuration changes. Nothing here sets it back
        // to false, so once advanced, the prompt stays on the second step for as long as this
        // saved state lives.
        val showTry = rememberSaveable { mutableStateOf(false) }
        AnimatedDialog(
            visible = visible && !showTry.value,
            onDismiss = onDismiss,
        ) { ImageGenerationNotification(onClick = { showTry.value = true }, modifier = Modifier) }
        AnimatedDialog(
            visible = visible && showTry.value,
            onDismiss = onDismiss,
        ) { NavigationItem(action = onTryClick, modifier = Modifier) }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    val surfaceColor = LocalSurfaceColor.current
    // The container is a 0.42-alpha copy of the local surface color, passed through
    // resolveSurfaceColor. The content color is a separate 0.4-alpha copy.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = resolveSurfaceColor(surfaceColor.copy(alpha = 0.42f)),
        contentColor = surfaceColor.copy(alpha = 0.4f),
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun MessageListLayout(
    message: Conversation?,
    list: List<ChatMessage>?,
    enabled: Boolean,
    isStreaming: Boolean,
    listState: MessageListState,
    generation: GenerationState?,
    onStopClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onListenClick: (ChatMessage) -> Unit,
    onRewriteClick: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onSaveAttachmentClick: (ChatMessage) -> Unit,
    onShareAttachmentClick: (ChatMessage) -> Unit,
    onUnlockChatClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    footer: LazyListScope.() -> Unit = {},
) {
    // Nothing is drawn inside the box until both the conversation and its message list are
    // non-null.
    Box(modifier = modifier.fillMaxSize()) {
        if (message != null && list != null) {
            val density = LocalDensity.current
            val coroutineScope = rememberCoroutineScope()
            // Serializes scrolls launched from effects, size callbacks and clicks. Without it, two
            // animated scrolls could interleave and cancel each other part-way.
            val scrollMutex = remember { Mutex() }
            // A reply counts as in progress only when the last message's status is IN_PROGRESS. An
            // empty list counts as not in progress.
            val lastStatus = list.lastOrNull()?.status
            val isInProgress = if (lastStatus == null) false else lastStatus == MessageStatus.IN_PROGRESS
            val lazyListState = rememberLazyListState()
            // derivedStateOf turns the layout info into just the item count, so the effect below
            // restarts only when the count changes, not on every layout pass.
            val itemCount = remember { derivedStateOf { lazyListState.layoutInfo.totalItemsCount } }
            // True whenever the list can still scroll forward, meaning the newest content is not
            // fully visible. It drives the scroll-to-bottom button.
            val showScrollToBottom by produceState(false, lazyListState) {
                snapshotFlow { lazyListState.canScrollForward }.collect { value = it }
            }
            // Each change in item count, such as a new message, scrolls to the end under the
            // mutex. A count of zero is skipped so no scroll is made on an empty list.
            LaunchedEffect(lazyListState, itemCount.value) {
                if (itemCount.value > 0) {
                    scrollMutex.withLock { scrollToBottom(lazyListState) }
                }
            }
            // Starts at isInProgress and is set again by a producer that restarts each time
            // isInProgress changes. It is the key for the two flags below.
            val delayedMessageInProgress by produceState(isInProgress, isInProgress) {
                value = isInProgress
            }
            // Keyed on delayedMessageInProgress, so a reply starting or finishing creates fresh
            // flags. A drag made during the previous reply stops counting.
            val userScrolledAway = remember(delayedMessageInProgress) { mutableStateOf(false) }
            val followStream = remember(delayedMessageInProgress) { mutableStateOf(false) }
            // The flags are keys, so when they are recreated this collector restarts and writes to
            // the new objects. A drag start means the user took over: auto-scrolling stops until
            // the button below turns followStream back on.
            LaunchedEffect(lazyListState, userScrolledAway, followStream) {
                lazyListState.interactionSource.interactions.collect { interaction ->
                    if (interaction is DragInteraction.Start) {
                        userScrolledAway.value = true
                        followStream.value = false
                    }
                }
            }
            // During a reply, one of three auto-scroll branches runs; each re-scrolls whenever
            // canScrollForward changes. followStream wins. Otherwise, if the user has not dragged,
            // the list animates to the bottom when it is scrolled to the top, and jumps to the
            // last item without animation when it is not.
            if (delayedMessageInProgress) {
                if (followStream.value) {
                    LaunchedEffect(lazyListState.canScrollForward) {
                        scrollToBottom(lazyListState)
                    }
                } else if (!userScrolledAway.value) {
                    // Not remembered on purpose: evaluated anew on every recomposition.
                    if (derivedStateOf { !lazyListState.canScrollBackward }.value) {
                        LaunchedEffect(lazyListState.canScrollForward) {
                            scrollToBottom(lazyListState)
                        }
                    } else {
                        LaunchedEffect(lazyListState.canScrollForward) {
                            lazyListState.scrollToItem(lazyListState.layoutInfo.totalItemsCount - 1)
                        }
                    }
                }
            }
            val previousListHeight = remember { mutableStateOf<Int?>(null) }
            val previousBottomPadding = remember { mutableStateOf<Float?>(null) }
            // Runs whenever padding changes. It compares the new bottom padding in pixels with the
            // last value seen. The first run only records the value.
            LaunchedEffect(padding, lazyListState) {
                val bottomPx = with(density) { padding.calculateBottomPadding().toPx() }
                val previous = previousBottomPadding.value
                previousBottomPadding.value = bottomPx
                // If the padding grew while the list was already at the end, the list is scrolled
                // by the growth so the last item stays in view. For example, 100px to 160px
                // scrolls by 60px. Shrinking padding, or a list not at the end, is left alone.
                if (previous != null && bottomPx > previous && !lazyListState.canScrollForward) {
                    coroutineScope.launch {
                        scrollMutex.withLock { lazyListState.scrollBy(bottomPx - previous) }
                    }
                }
            }
            val scrollToBottomRequested = remember { mutableStateOf(false) }
            if (scrollToBottomRequested.value) {
                LaunchedEffect(lazyListState.canScrollForward) {
                    scrollToBottom(lazyListState)
                }
            }
            // Measured height of the bottom overlay box. It feeds the list's content padding, so
            // the last item can scroll clear of the typing indicator and the buttons.
            var bottomBarSize by remember { mutableStateOf(DpSize.Zero) }
            val graphicsLayer = rememberGraphicsLayer()
            // The list fills the parent and sits under the bottom bar. Its bottom content padding
            // is the bar's measured height plus the caller's padding.
            LazyColumn(
                modifier = Modifier
                    .onSizeChanged { size ->
                        val previous = previousListHeight.value
                        previousListHeight.value = size.height
                        // When the list gets shorter, for example from 800px to 500px, it is
                        // scrolled forward by the 300px difference so the bottom edge of the
                        // content stays where it was. Growth and the first measurement do not
                        // scroll.
                        if (previous != null && size.height < previous) {
                            coroutineScope.launch {
                                scrollMutex.withLock {
                                    lazyListState.scrollBy((previous - size.height).toFloat())
                                }
                            }
                        }
                    }
                    .matchParentSize(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = bottomBarSize.height) + padding,
            ) {
                // Regenerate stands on the last answer once it is no longer streaming.
                val itemContent = MessageItemContent(
                    list, message, { onCopyClick(it.content) }, onListenClick, onRewriteClick,
                    onSaveAttachmentClick, onShareAttachmentClick, list, !isInProgress,
                )
                // Each row gets a key derived from the message id and a content type derived from
                // the list. The index is passed to the shared item renderer.
                items(list.size, MessageItemKey({ _, item -> item.id }, list), MessageItemContentType(list)) { index ->
                    itemContent(this, index)
                }
                // Caller-supplied items are appended after the messages, inside the same scrolling
                // list.
                footer()
            }
            // The overlay bar is anchored to the bottom, at least 36dp tall, and reports its size
            // in dp through bottomBarSize.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onDpSizeChanged { bottomBarSize = it }
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    .heightIn(min = 36.dp),
            ) {
                // Read as isInProgress or (generation non-null and generating). The typing
                // indicator shows only when the list is also at its end.
                if ((isInProgress || generation != null && generation.isGenerating) && !lazyListState.canScrollForward) {
                    TypingIndicator(Modifier.align(Alignment.BottomStart).padding(start = 22.dp), false)
                }
                if (showScrollToBottom) {
                    ScrollToBottomButton(
                        {
                            coroutineScope.launch {
                                // Turns following back on and clears the drag flag before
                                // scrolling, so the streaming branch above keeps the list pinned
                                // afterwards.
                                followStream.value = true
                                userScrolledAway.value = false
                                scrollMutex.withLock { scrollToBottom(lazyListState) }
                            }
                        },
                        Modifier.align(Alignment.BottomCenter),
                    )
                }
                // The stop button shows only during a reply. It calls onStopClick, then scrolls to
                // the end under the mutex. Its third argument is true when the scroll-to-bottom
                // button is hidden.
                if (isInProgress) {
                    StopButton(
                        {
                            onStopClick()
                            coroutineScope.launch {
                                scrollMutex.withLock { scrollToBottom(lazyListState) }
                            }
                        },
                        Modifier.align(Alignment.BottomEnd),
                        !showScrollToBottom,
                    )
                }
            }
        }
    }
}

/**
 * Animated visibility for dialogs.
 */
@Composable
fun AnimatedDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The lambdas return the full height, so the content enters from one whole height below its
    // place and exits the same way.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // Taps on the wrapped content that the content itself does not handle call onDismiss.
        Box(modifier = Modifier.clickable(onClick = onDismiss)) {
            content()
        }
    }
}

/**
 * A styled clickable chip.
 */
@Composable
fun SuggestionChip(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clipping comes before clickable and background, so both the ripple and the rectangular fill
    // are cut to the 12dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .background(LocalAppColors.current.withAlpha(0.16), RectangleShape),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            style = LocalAppTypography.current.chipText,
        )
    }
}

@Composable
fun ExpandableSuggestions(
    title: String,
    suggestions: List<String>,
    expanded: Boolean,
    onSuggestionClick: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The header row toggles expansion through onExpandedChange. The chips appear only while
    // expanded. content always follows, expanded or not.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = LocalSurfaceColor.current,
        contentColor = LocalAppColors.current.primaryText,
    ) {
        Column {
            // expanded goes to EmptyChatState's enabled, which rotates the arrow, and this
            // composable's enabled goes to its selected, which dims the text to 0.52 alpha.
            EmptyChatState(
                text = title,
                enabled = expanded,
                selected = enabled,
                modifier = Modifier.clickable { onExpandedChange(!expanded) },
            )
            if (expanded) {
                suggestions.forEach { suggestion ->
                    SuggestionChip(label = suggestion, onClick = { onSuggestionClick(suggestion) }, modifier = Modifier)
                }
            }
            content()
        }
    }
}

@Composable
fun EmptyChatState(text: String, enabled: Boolean, selected: Boolean, modifier: Modifier) {
    // IntrinsicSize.Max sets the row height to its tallest child, so the weighted Box can fill
    // that height and center the text against the icons.
    Row(
        modifier = modifier.padding(vertical = 4.dp).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(imageVector = AppIcons.EmptyChat, contentDescription = null)
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = LocalContentColor.current.copy(alpha = if (selected) 0.52f else 1.0f),
                style = LocalAppTypography.current.chipText,
            )
        }
        // Animates the trailing icon between 90 and 270 degrees. The animation counts as settled
        // within 0.01 degree of the target.
        val rotation by animateFloatAsState(
            targetValue = if (enabled) 270.0f else 90.0f,
            visibilityThreshold = 0.01f,
            label = "",
        )
        Icon(imageVector = f_2.u(), contentDescription = null, modifier = Modifier.rotate(rotation))
    }
}

@Composable
fun NavigationItem(action: NavigationAction, modifier: Modifier) {
    val colors = LocalAppColors.current
    // The navigation action is used directly as the surface's click handler. The surface content
    // is an empty 36dp box.
    Surface(
        onClick = action,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = colors.buttonContainer,
        contentColor = colors.buttonContent,
    ) {
        Box(modifier = Modifier.size(36.dp))
    }
}

@Composable
fun ImageGenerationNotification(
    onClick: () -> Unit,
    modifier: Modifier,
    resources: AppAssets = LocalAppAssets.current,
) {
    // The background image is scaled with Fit to the size of the row, which is at least 36dp tall.
    // Clipping comes before clickable, so the ripple follows the 16dp corners.
    Box(modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick)) {
        val colors = LocalAppColors.current
        ResourceImage(resources.buttonBackground.resolve(colors.isDark), Modifier.matchParentSize(), null, ContentScale.Fit)
        Row(
            modifier = Modifier.heightIn(min = 36.dp).padding(start = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = resources.buttonIcon, contentDescription = null, tint = colors.primaryText)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.chat_image_generation_notification_button),
                color = colors.primaryText,
                style = LocalAppTypography.current.buttonText,
            )
        }
    }
}

@Composable
fun ImageGenerationFailure(
    onClick: () -> Unit,
    modifier: Modifier,
    resources: AppAssets = LocalAppAssets.current,
) {
    // Same layout as ImageGenerationNotification; only the label string differs.
    Box(modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick)) {
        val colors = LocalAppColors.current
        ResourceImage(resources.buttonBackground.resolve(colors.isDark), Modifier.matchParentSize(), null, ContentScale.Fit)
        Row(
            modifier = Modifier.heightIn(min = 36.dp).padding(start = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = resources.buttonIcon, contentDescription = null, tint = colors.primaryText)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.chat_unauthorized_image_generation_failure_button),
                color = colors.primaryText,
                style = LocalAppTypography.current.buttonText,
            )
        }
    }
}

/**
 * The failure button shown in a sliding dialog; tapping it calls onTryClick.
 */
@Composable
fun UpgradeDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onTryClick: () -> Unit,
    modifier: Modifier,
) {
    AnimatedDialog(
        visible = visible,
        onDismiss = onDismiss,
        modifier = modifier,
    ) {
        ImageGenerationFailure(onClick = onTryClick, modifier = Modifier)
    }
}

/**
 * An overlay button displayed on blurry assistant messages.
 */
@Composable
fun OverlayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    resources: AppAssets = LocalAppAssets.current,
) {
    // minimumInteractiveComponentSize comes first, so the touch target meets the Material minimum
    // even when the text and padding are smaller. Clipping follows, so the ripple keeps the
    // rounded corners.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
    ) {
        val colors = LocalAppColors.current
        ResourceImage(resources.buttonBackground.resolve(colors.isDark), Modifier.matchParentSize(), null, ContentScale.Fit)
        Text(
            text = stringResource(R.string.chat_blurry_assistant_message_overlay_button),
            modifier = Modifier.padding(horizontal = 36.dp, vertical = 12.dp),
            color = colors.primaryText,
            style = LocalAppTypography.current.buttonText,
        )
    }
}

/**
 * Animates to the last item with a scroll offset of Int.MAX_VALUE. The offset is limited to the
 * scrollable range, so the list ends at the very bottom of the last item, not at its top. With 5
 * items the target index is 4.
 */
suspend fun scrollToBottom(state: LazyListState) {
    state.animateScrollToItem(state.layoutInfo.totalItemsCount - 1, Int.MAX_VALUE)
}
