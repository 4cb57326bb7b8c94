package ai.echo.feature.attachment

/** The save state of an image, as the image generator declares it. */
typealias ImageSaveState = ai.echo.feature.imagegenerator.ImageSaveState
