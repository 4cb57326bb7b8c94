/*
 * Loads the attachment named by the navigation route from the chat repository. It exposes that
 * attachment, along with the outcome of saving it, as state flows for the screen. Saving writes
 * either the attachment's file or a bitmap loaded from its URL into the gallery, then records
 * success or failure. Sharing launches a job that is kept so that taps arriving while it runs are
 * dropped.
 */
package ai.echo.feature.attachment

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ai.echo.core.data.repository.ChatRepositoryImpl as ChatRepository
import ai.echo.core.imageutil.internal.RealImageLoader as ImageLoader
import ai.echo.core.imageutil.internal.AndroidEnvironment as ImageSaver
import ai.echo.core.imageutil.internal.DeviceController as ImageSharer
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import app.chat.model.MessageAttachment as MessageContent
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.GalleryUtils
import gallery.saveBitmap
import gallery.saveFile
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.AttachmentRoute as AttachmentRouteArgs
import java.io.File

@HiltViewModel
internal class AttachmentViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    internal val imageLoader: ImageLoader,
    private val imageSaver: ImageSaver,
    internal val imageSharer: ImageSharer,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decoded from the navigation arguments stored in the handle; its attachmentId selects which
     * attachment is fetched.
     */
    private val route = savedStateHandle.toRoute<AttachmentRouteArgs>()

    /**
     * Fetched once per collection. WhileSubscribed() with no timeout stops sharing as soon as the
     * last collector leaves, so a later collector triggers a new repository call. Any thrown error
     * becomes null, the same value as the initial loading state.
     */
    val attachment: StateFlow<MessageContent?> =
        flow<MessageContent?> { emit(chatRepository.getMessageAttachment(route.attachmentId)) }
            .catch { emit(null) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _saveState = MutableStateFlow<ImageSaveState?>(null)
    val saveState: StateFlow<ImageSaveState?> = _saveState.asStateFlow()

    private var saveJob: Job? = null

    /**
     * Errors from loading, converting or saving are not caught here. They reach onSaveImage, which
     * turns them into FAILURE.
     */
    private suspend fun saveToGallery(attachment: Attachment) {
        if (attachment is FileAttachment) {
            val file: File = attachment.payload
            GalleryUtils.saveFile(imageSaver, file)
        } else {
            // Attachments that are not FileAttachment are loaded from their URL and converted to a
            // bitmap before saving.
            val drawable = imageLoader.load(attachment.url, true)
            val bitmap: Bitmap = drawable.toBitmap()
            GalleryUtils.saveBitmap(imageSaver, bitmap)
        }
    }

    fun onSaveImage() {
        // Once a result is recorded, whether success or failure, nothing here clears it, so later
        // taps return at this check.
        if (saveState.value != null) return

        // Returns while the attachment is still null, meaning loading or failed, or when the
        // loaded content is not an Attachment.
        val current = attachment.value as? Attachment ?: return
        viewModelScope.launch {
            _saveState.value =
                try {
                    saveToGallery(current)
                    ImageSaveState.SUCCESS
                } catch (e: Exception) {
                    ImageSaveState.FAILURE
                }
        }
    }

    // Written from the share action's callers (AttachmentShareAction, the screen's share button).

    /**
     * Shares the attachment with [text]; a tap while a share is still running is dropped, and
     * nothing happens while the attachment is loading or failed to load.
     */
    fun onShareImage(text: String) {
        if (saveJob?.isActive == true) return
        val current = attachment.value as? Attachment ?: return
        saveJob = viewModelScope.launch { shareImage(current, text) }
    }
}
