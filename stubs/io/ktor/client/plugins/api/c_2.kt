// Not a library: the minifier's name c_2 for Coil's ImageLoader.Builder, whose memory cache lambda
// reads the builder's application context (b).
package io.ktor.client.plugins.api

import android.content.Context
import coil3.ImageLoader

typealias c_2 = ImageLoader.Builder

/** The builder's private application context, which its default memory cache is sized from. */
val ImageLoader.Builder.b: Context
    get() = ImageLoader.Builder::class.java.getDeclaredField("application")
        .apply { isAccessible = true }
        .get(this) as Context
