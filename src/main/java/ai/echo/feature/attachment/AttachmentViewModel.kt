package ai.echo.feature.attachment

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ai.echo.core.data.repository.ChatRepository
import ai.echo.core.imageutil.internal.ImageLoader
import ai.echo.core.imageutil.internal.ImageSaver
import ai.echo.core.imageutil.internal.ImageSharer
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import app.chat.model.MessageContent
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.GalleryUtils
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
import navigation.AttachmentRouteArgs
import java.io.File

@HiltViewModel
class AttachmentViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val imageLoader: ImageLoader,
    private val imageSaver: ImageSaver,
    private val imageSharer: ImageSharer,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Route arguments are read once from the saved state, so the attachment id is fixed for this
     * ViewModel's life.
     */
    private val route = savedStateHandle.toRoute<AttachmentRouteArgs>()

    /**
     * Any load error becomes null, the same value as still loading, so the screen cannot tell them
     * apart.
     */
    val attachment: StateFlow<MessageContent?> =
        flow { emit(chatRepository.getAttachment(route.attachmentId)) }
            .catch { emit(null) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _saveState = MutableStateFlow<ImageSaveState?>(null)
    val saveState: StateFlow<ImageSaveState?> = _saveState.asStateFlow()

    private var saveJob: Job? = null

    /**
     * File attachments are saved from disk directly; any other kind is loaded from its url and
     * saved as a bitmap.
     */
    private suspend fun saveToGallery(attachment: Attachment) {
        if (attachment is FileAttachment) {
            val file: File = attachment.file
            GalleryUtils.saveFile(imageSaver, file)
        } else {
            val drawable = imageLoader.load(attachment.url, true)
            val bitmap: Bitmap = drawable.toBitmap()
            GalleryUtils.saveBitmap(imageSaver, bitmap)
        }
    }

    fun onSaveImage() {
        // Once a result is set, nothing resets it, so only the first save attempt with a result is
        // allowed.
        if (saveState.value != null) return

        // Does nothing while the attachment is loading, failed, or not an Attachment.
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
}
