package ai.echo.feature.ancestryanalyzer.util

import ai.echo.core.imageutil.internal.RealImageLoader
import android.graphics.drawable.Drawable

// RealImageLoader's two loads under the names the attachment code calls them by.

/** Loads [uri] bounded to [maxWidth] by [maxHeight] pixels. */
internal suspend fun RealImageLoader.loadSized(uri: Any?, maxWidth: Int, maxHeight: Int): Drawable =
    load(uri, maxWidth, maxHeight)

/** Loads [data] at its original size; [isBioImage] keeps it in the memory cache. */
internal suspend fun RealImageLoader.loadSized(data: Any?, isBioImage: Boolean): Drawable = load(data, isBioImage)
