/*
 * Composes a remote image: it builds a Coil image request for the URL, turns it into a painter
 * backed by the app's singleton image loader, and draws that painter centered inside a Box that
 * carries the caller's modifier.
 */
package app.coil

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Size

// 提供Coil图片加载支持

/** 图片尺寸 */
val imageSize = 64.dp

/**
 * 使用Coil库加载远程图片
 * @param url 图片URL
 * @param description 图片描述(用于无障碍访问)
 * @param modifier 修饰符
 */
@Composable
fun AsyncImage(
    url: String,
    description: String?,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // Size.ORIGINAL asks Coil to decode at the source's own dimensions instead of the layout's
    // bounds, and crossfade(100) fades the loaded image in over 100 milliseconds.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .size(Size.ORIGINAL) // 按原始尺寸加载
        .crossfade(100)
        .build()

    // The loader is the app's singleton image loader.
    val painter = rememberAsyncImagePainter(model = imageRequest, imageLoader = SingletonImageLoader.get(context))

    Box(modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painter,
            contentDescription = description,
        )
    }
}
