/*
 * Builds a chat message input bar as a column holding an optional drag handle, an optional
 * attachment preview and a row. The row holds the attachment button or a speaking animation, the
 * text field or a rotating listening text, and a trailing microphone, stop or send button.
 * MessageInputLayout reads MessageInputState and SpeechRecognitionState on each recomposition to
 * choose which children to show, and passes user edits up through onTextChange unless recognition
 * has started. ExpandableHandle opens an attachment menu that launches either the image picker or
 * the camera. For the camera, createCameraImageUri builds a content Uri for a cache file the
 * camera app writes into.
 */
@file:JvmName("MessageInputLayoutKt")

package ai.echo.core.ui.component

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import ai.echo.R.raw as RawIds
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.utils.Utils
import app.ui.resources.Resources2 as AppIcons
import app.ui.resources.LocalResources2 as LocalAppIcons
import java.io.File
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import menu.AttachmentMenu
import modifiers.visible
import app.ui.compose.AttachmentStatus as AttachmentPreview
import app.resources.StringIds
import app.theme.AccentColorProvider.LocalEchoColorScheme as LocalAccentColor
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalAppColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography

/**
 * ListeningText reads this list by index and wraps the index with modulo its size, so the list
 * must not be empty. An empty list would fail on the first lookup.
 */
internal val listeningTextIds = listOf(
    StringIds.chat_listening_text_1,
    StringIds.chat_listening_text_2,
    StringIds.chat_listening_text_3,
    StringIds.chat_listening_text_4
)

// Shape of the input container: rounded top corners only
internal val contentPadding = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)

/**
 * The enabled flag only chooses between appIcons.add and appIcons.close; the click is always
 * forwarded. ExpandableHandle passes !hasAttachment, so add shows with no attachment and close
 * shows when one exists.
 */
@Composable
internal fun SendIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    appIcons: AppIcons = LocalAppIcons.current
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = if (enabled) appIcons.add else appIcons.close,
            contentDescription = null
        )
    }
}

@Composable
internal fun ExpandableHandle(
    hasAttachment: Boolean,
    onClick: () -> Unit,
    onImagePicked: (Uri) -> Unit,
    modifier: Modifier,
    onGalleryClick: (() -> Unit)?,
    onCameraClick: (() -> Unit)?
) {
    Box(modifier = modifier) {
        // Every menu action and the dismiss callback set this back to false, so the menu never
        // stays open across a launch.
        var menuExpanded by remember { mutableStateOf(false) }

        // With an attachment present the click goes to onClick, which MessageInputLayout wires to
        // onAddClick. Without one, the click only opens the menu.
        SendIconButton(!hasAttachment, {
            if (hasAttachment) {
                onClick()
            } else {
                menuExpanded = true
            }
        })

        val context = LocalContext.current
        // TakePicture reports only a success flag, so the target Uri is kept here for the result
        // callback. rememberSaveable keeps it if the activity is recreated while the camera app is
        // in front.
        var cameraImageUri by rememberSaveable { mutableStateOf<Uri?>(null) }

        val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val uri = cameraImageUri
            // A cancelled or failed capture reports nothing, and a missing saved Uri is ignored
            // the same way.
            if (success && uri != null) {
                onImagePicked(uri)
            }
        }
        // PickVisualMedia yields null when the user backs out, and only a non-null Uri is passed
        // on.
        val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onImagePicked(uri)
            }
        }

        // The three lambdas passed in order are dismiss, gallery and camera. Each of them closes
        // the menu before anything else runs.
        AttachmentMenu(
            menuExpanded,
            { menuExpanded = false },
            {
                menuExpanded = false
                onGalleryClick?.invoke()
                // ImageOnly limits the system picker to images, so onImagePicked receives image
                // Uris from both the camera and the gallery.
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            {
                menuExpanded = false
                onCameraClick?.invoke()
                // The camera writes into this file; the uri is kept to report it once the picture is taken
                val uri = createCameraImageUri(context)
                cameraImageUri = uri
                cameraLauncher.launch(uri)
            }
        )
    }
}

@Composable
internal fun ListeningText(modifier: Modifier = Modifier) {
    // The index is remembered per composition, so every time ListeningText enters the screen it
    // starts again from the first text.
    var listeningTextIndex by remember { mutableIntStateOf(0) }

    // Cycles through the listening texts
    LaunchedEffect(Unit) {
        // The loop runs until ListeningText leaves composition, which cancels the effect. With
        // four ids the index steps 0, 1, 2, 3, 0 and so on, moving once every two seconds.
        while (true) {
            delay(2_000L)
            listeningTextIndex = (listeningTextIndex + 1) % listeningTextIds.size
        }
    }

    Text(
        text = stringResource(listeningTextIds[listeningTextIndex]),
        modifier = modifier,
        color = LocalAccentColor.current,
        style = LocalAppTypography.current.bodyRegular16
    )
}

@Composable
fun MessageInputLayout(
    state: MessageInputState?,
    speechRecognitionState: SpeechRecognitionState,
    placeholderText: String,
    onTextChange: (String) -> Unit,
    isSendEnabled: Boolean,
    onSendClick: () -> Unit,
    showDragHandle: Boolean,
    showAttachmentButton: Boolean,
    hasAttachment: Boolean,
    onDragHandleClick: () -> Unit,
    onMicrophoneStartClick: () -> Unit,
    onMicrophoneStopClick: () -> Unit,
    onMicrophoneLongPress: () -> Unit,
    onMicrophoneLongPressRelease: () -> Unit,
    modifier: Modifier,
    isVisible: Boolean = true,
    paddingValues: PaddingValues,
    maxLines: Int = Int.MAX_VALUE,
    attachment: AttachmentState? = null,
    onAddClick: (() -> Unit)? = null,
    onImagePicked: ((Uri) -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
    onGalleryClick: (() -> Unit)? = null,
    onCameraClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height. The border
    // and the background share the top-rounded shape, and the 8dp padding is added inside
    // paddingValues.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .border(1.dp, LocalAppColors.current.onSurfaceAt(0.08), contentPadding)
            .background(LocalAppColors.current.background, contentPadding)
            .visible(isVisible)
            .padding(paddingValues)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDragHandle) {
            // The color is read here because the Canvas draw block is not a composable scope and
            // cannot read composition locals.
            val handleColor = LocalContentColor.current
            // This draws a 52 by 5 dp bar that is clickable without a ripple or other indication.
            Canvas(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDragHandleClick
                    )
                    .fillMaxWidth()
                    .padding(2.dp)
                    .size(52.dp, 5.dp)
            ) {
                // A corner radius of half the height, which is 2.5dp for a 5dp bar, gives the bar
                // fully rounded ends.
                drawRoundRect(color = handleColor, cornerRadius = CornerRadius(size.height / 2))
            }
        }

        if (attachment != null) {
            // The preview depends only on attachment being non-null, not on hasAttachment. The
            // remove callback is null-safe, so a missing onRemoveClick simply does nothing.
            AttachmentPreview(attachment, { onRemoveClick?.invoke() }, Modifier.align(Alignment.Start))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) gives this inner row all the width left after the trailing button.
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (speechRecognitionState.isListening) {
                    // Listening replaces the attachment button with this animation. Its
                    // isListening parameter receives isSpeaking, so it loops only while speech is
                    // detected and rests on its first frame otherwise.
                    SpeakingAnimation(
                        Modifier.padding(start = 8.dp).size(20.dp, 48.dp),
                        speechRecognitionState.isSpeaking
                    )
                } else if (showAttachmentButton) {
                    // The nullable add and image callbacks are wrapped so ExpandableHandle always
                    // gets non-null lambdas. The gallery and camera callbacks are passed as they
                    // are because ExpandableHandle accepts null for them.
                    ExpandableHandle(
                        hasAttachment,
                        { onAddClick?.invoke() },
                        { uri -> onImagePicked?.invoke(uri) },
                        Modifier.align(Alignment.Bottom),
                        onGalleryClick,
                        onCameraClick
                    )
                }

                Box(
                    modifier = Modifier.padding(start = 8.dp).minimumInteractiveComponentSize(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // While listening with no text yet, the listening text takes the field's place
                    val showListeningText = speechRecognitionState.isListening && state?.value.isNullOrEmpty()

                    // Once recognition has started, edits from the field are not forwarded, so the
                    // shown text keeps following state.value. The field is hidden rather than
                    // removed, so its remembered selection state survives while the listening text
                    // shows.
                    MessageTextField(
                        state,
                        placeholderText,
                        { text ->
                            if (!speechRecognitionState.isStarted) {
                                onTextChange(text)
                            }
                        },
                        Modifier.fillMaxWidth().visible(!showListeningText),
                        maxLines = maxLines
                    )

                    if (showListeningText) {
                        ListeningText()
                    }
                }
            }

            Box(modifier = Modifier.align(Alignment.Bottom)) {
                // The microphone area shows when recognition is available and either the text is
                // empty or recognition has started. Otherwise the send button shows. For example,
                // available recognition with text "hi" that has not started shows the send button.
                if (speechRecognitionState.isAvailable &&
                    (state?.value.isNullOrEmpty() || speechRecognitionState.isStarted)
                ) {
                    // This flag lives inside the branch, so leaving the branch, for example by
                    // typing text, forgets it and it restarts as false.
                    var isLongPressing by remember { mutableStateOf(false) }

                    // Recognition started by a tap shows the stop button. Recognition started by a
                    // long press keeps a highlighted microphone, and lifting the finger ends it
                    // through onMicrophoneLongPressRelease.
                    if (speechRecognitionState.isStarted && !isLongPressing) {
                        PlainTextButton(onMicrophoneStopClick)
                    } else {
                        MicrophoneButton(
                            speechRecognitionState.isStarted && isLongPressing,
                            onMicrophoneStartClick,
                            {
                                isLongPressing = true
                                onMicrophoneLongPress()
                            },
                            {
                                isLongPressing = false
                                onMicrophoneLongPressRelease()
                            }
                        )
                    }
                } else {
                    TintedIconButton(isSendEnabled, onSendClick)
                }
            }
        }
    }
}

@Composable
internal fun MessageTextField(
    state: MessageInputState?,
    placeholderText: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    maxLines: Int
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The placeholder sits beneath the field in the same Box and shows for both a null state
        // and empty text.
        if (state?.value.isNullOrEmpty()) {
            Text(
                text = placeholderText,
                color = LocalAppColors.current.onSurfaceAt(0.52),
                style = LocalAppTypography.current.bodyRegular16
            )
        }

        val text = state?.value ?: ""
        // The remember call has no key, so selection and composition survive recompositions. Only
        // the text is replaced from state on each pass.
        val textFieldValueState = remember { mutableStateOf(TextFieldValue(text)) }

        // Text set from outside moves the cursor to its end; otherwise the selection is kept
        val textFieldValue = when (state?.updatedBy) {
            // Without an updatedBy the text is taken from state and the current selection is kept.
            // TextFieldValue clamps the selection into the new text's bounds.
            null -> textFieldValueState.value.copy(text = text)
            MessageInput.UpdatedBy.SYSTEM, MessageInput.UpdatedBy.SUGGESTION ->
                if (textFieldValueState.value.text != text) {
                    // For example, a cursor at 5 in "hello" moves to 8 when the system sets "hi
                    // there". Identical text leaves the user's selection untouched.
                    textFieldValueState.value.copy(text = text, selection = TextRange(text.length))
                } else {
                    textFieldValueState.value
                }
            // The user's own edits already carry their selection, so only the text is synced here.
            MessageInput.UpdatedBy.USER -> textFieldValueState.value.copy(text = text)
        }

        // The chosen value is written back only after the composition succeeds, so the next pass
        // compares against what was actually shown.
        SideEffect {
            textFieldValueState.value = textFieldValue
        }

        // The key resets lastText whenever the state text changes. onValueChange also fires for
        // cursor or selection moves, and this comparison filters those out. Moving the cursor
        // within "abc", for example, never calls onTextChange.
        var lastText by remember(text) { mutableStateOf(text) }

        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValueState.value = newValue
                if (lastText != newValue.text) {
                    lastText = newValue.text
                    onTextChange(newValue.text)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = LocalAppTypography.current.bodyRegular16.copy(color = LocalContentColor.current),
            maxLines = maxLines,
            cursorBrush = SolidColor(LocalContentColor.current)
        )
    }
}

@Composable
internal fun MicrophoneButton(
    enabled: Boolean,
    onMicInputClick: () -> Unit,
    onMicLongPress: () -> Unit,
    onMicLongPressRelease: () -> Unit,
    modifier: Modifier = Modifier
) {
    // pointerInput(Unit) is never restarted on recomposition. These wrappers let its long-lived
    // gesture lambdas read the latest flag and callbacks.
    val currentEnabled by rememberUpdatedState(enabled)
    val currentOnMicInputClick by rememberUpdatedState(onMicInputClick)
    val currentOnMicLongPress by rememberUpdatedState(onMicLongPress)
    val currentOnMicLongPressRelease by rememberUpdatedState(onMicLongPressRelease)

    Box(
        modifier = modifier.pointerInput(Unit) {
            // onPress runs for every press and suspends in tryAwaitRelease until the finger lifts
            // or the gesture is cancelled. Tap and long press are reported separately through
            // onTap and onLongPress.
            detectTapGestures(
                onTap = { currentOnMicInputClick() },
                onLongPress = { currentOnMicLongPress() },
                onPress = {
                    tryAwaitRelease()
                    if (currentEnabled) {
                        // The release callback fires only while enabled, which the caller sets
                        // only after a long press has started recognition. When a tap is released,
                        // enabled is still false, so no release is reported.
                        currentOnMicLongPressRelease()
                    }
                }
            )
        }
    ) {
        // Both branches show the same icon. Enabled draws an accent-colored circle, while disabled
        // draws a transparent surface in the current content color.
        if (enabled) {
            Surface(
                modifier = Modifier.minimumInteractiveComponentSize(),
                shape = CircleShape,
                color = LocalAccentColor.current,
                contentColor = LocalAppColors.current.onAccent
            ) {
                Icon(imageVector = Icons.Filled.Mic, contentDescription = null)
            }
        } else {
            Surface(
                modifier = Modifier.minimumInteractiveComponentSize(),
                color = Color.Transparent,
                contentColor = LocalContentColor.current
            ) {
                Icon(imageVector = Icons.Filled.Mic, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun PlainTextButton(
    onMicInputClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This shows a Stop icon, and MessageInputLayout passes onMicrophoneStopClick as its click
    // handler.
    Surface(
        onClick = onMicInputClick,
        modifier = modifier,
        shape = CircleShape,
        color = LocalAppColors.current.primaryAt(0.28),
        contentColor = LocalAppColors.current.onPrimary
    ) {
        Icon(imageVector = Icons.Filled.Stop, contentDescription = null)
    }
}

@Composable
internal fun TintedIconButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The disabled state keeps the accent hue at 20% alpha with a dimmed icon. Passing enabled to
    // Surface also blocks clicks in that state.
    val (containerColor, contentColor) = if (enabled) {
        LocalAccentColor.current to LocalAppColors.current.onAccent
    } else {
        LocalAccentColor.current.copy(alpha = 0.2f) to LocalAppColors.current.onSurfaceAt(0.52)
    }

    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        color = containerColor,
        contentColor = contentColor
    ) {
        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
    }
}

@Composable
internal fun SpeakingAnimation(
    modifier: Modifier,
    isListening: Boolean
) {
    // aspectRatio(1f) asks for a square within whatever size the caller's modifier allows.
    // clipToBounds cuts off any animation drawing that spills outside the box.
    Box(modifier = modifier.aspectRatio(1f).clipToBounds()) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.equalizer_new))
        // The "**" key path matches every layer, so the whole animation is tinted with the accent
        // color.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(LocalAccentColor.current.toArgb()),
                "**"
            )
        )
        val animatable = rememberLottieAnimatable()
        // Utils.getAnimationScale reads the system animator duration scale, and dividing by it
        // offsets that scale. A scale of 0.5 gives a speed of 2, for example.
        val context = LocalContext.current
        // Compensates the system animator duration scale
        val speed = 1f / Utils.getAnimationScale(context)

        // The effect is keyed on the flag, so each change cancels any running animate call. True
        // loops forever, and false snaps back to progress 0.
        LaunchedEffect(isListening) {
            if (isListening) {
                animatable.animate(
                    composition.value,
                    iterations = LottieConstants.IterateForever,
                    speed = speed
                )
            } else {
                animatable.snapTo(composition.value, progress = 0f)
            }
        }

        LottieAnimation(
            composition = composition.value,
            progress = { animatable.progress },
            modifier = Modifier.fillMaxSize(),
            dynamicProperties = dynamicProperties
        )
    }
}

/**
 * The file name is prefixed with a local date and time stamp from the yyyyMMdd_HHmmss pattern.
 * createTempFile inserts generated characters before the suffix, so two calls within the same
 * second still get distinct files in the cache directory.
 */
fun createCameraImageUri(context: Context): Uri {
    val localDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val timestamp = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
        .format(localDateTime.toJavaLocalDateTime())
    
    // createTempFile throws IOException if the file cannot be created, and that exception reaches
    // the camera menu action, which does not catch it.
    val file = File.createTempFile(
        "Camera_$timestamp", ".jpg", context.cacheDir
    )
    
    // The authority is the package name plus ".provider" and must match a FileProvider covering
    // the cache directory. If it does not, getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        file
    )
}
