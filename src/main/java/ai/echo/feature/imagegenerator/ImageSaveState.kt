/*
 * The enum constants carry no data, and their ordinals run IN_PROGRESS, SUCCESS, FAILURE, so
 * reordering them changes each ordinal.
 */
package ai.echo.feature.imagegenerator

/**
 * Where a save of an image to the gallery stands: running, done, or failed. The image generator's
 * and the attachment viewer's view models hold it and their screens show its snackbar.
 */
enum class ImageSaveState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
}
