package ai.echo.feature.chat.data

/** Where saving an image of the chat to the gallery stands (OnSaveImageBody sets it). */
enum class ImageSaveState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
}
