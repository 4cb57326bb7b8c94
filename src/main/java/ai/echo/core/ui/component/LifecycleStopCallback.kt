/*
 * Runs one of many unrelated actions on a stored payload, chosen by the integer kind given at
 * construction, each time the object is called as a function. The payload is cast to whatever type
 * the chosen branch expects, so the kind and the payload must be paired correctly when the object
 * is built. The branches cancel view-model jobs, reset a float, start navigation, format a price,
 * build serialization descriptors, size a memory cache, decode a bitmap with EXIF orientation and
 * sampling, and list class-loader resource roots. Branches with nothing to return give Unit, and
 * any kind outside 0 to 21 reads a MutableIntState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.exifinterface.media.ExifInterface
import ai.echo.core.database.dao.DensityLambda
import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.feature.chat.ChatViewModel
import ai.echo.feature.history.HistoryViewModel
import ai.echo.feature.home.HomeLambdas
import ai.echo.feature.imagegenerator.ImageGeneratorViewModel
import ai.echo.feature.ancestryanalyzer.AncestryAnalyzerViewModel
import cache.EmptyStrongCache
import com.elvalia.acquisitionlib.LibExtensions
import coil3.size.Precision
import coil3.size.Scale
import imagerequest.ImageRequestKeys
import imagerequest.SizeKeys
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import lookup.ValueLookup
import memory.CombinedMemoryCache
import memory.StrongCache
import memory.WeakCache
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import pricing.Price
import provider.Provider
import provider.ProviderImpl
import sizing.SizeMath
import ui.UiModel
import java.io.File
import java.net.URI
import java.text.NumberFormat
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import androidx.compose.runtime.*
import io.ktor.client.plugins.api.b
import coil3.decode.*
import coil3.*

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class LifecycleStopCallback(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : () -> Any? {
    // A payload of the wrong type for its kind throws ClassCastException here, because each branch
    // casts without checking.
    override fun invoke(): Any? {
        val s = payload
        return when (kind) {
            0 -> (s as ValueLookup).lookup(125)
            1 -> {
                val viewModel = s as AncestryAnalyzerViewModel
                // Clearing the field after cancelling means a later call finds null, and the safe
                // call skips it.
                viewModel.responseJob?.cancel(null)
                viewModel.responseJob = null
                Unit
            }
            2 -> {
                (s as ChatViewModel).cancelJobs()
                Unit
            }
            3 -> {
                (s as Ref.FloatRef).element = 0f
                Unit
            }
            4 -> {
                val viewModel = s as HistoryViewModel
                // Unlike the other side-effect branches, this returns the flag read from the
                // repository instead of Unit.
                viewModel.remoteConfigRepository.isEntryFreeLocked
            }
            5 -> {
                (s as PaywallNavigator).invoke("ogHorror", "history", null)
                Unit
            }
            // Returns the runtime KClass of the payload, not the payload itself.
            6 -> (s as UiModel)::class
            7 -> {
                (s as ImageGeneratorViewModel).cancelGeneration()
                Unit
            }
            8 -> {
                (s as NavActionHandler).invoke("ogMessageLimit", "messageLimit")
                Unit
            }
            9 -> {
                (s as NavActionHandler).invoke("ogHorror", "settings")
                Unit
            }
            10 -> {
                // Formats in the default locale's currency style, switched to the price's own
                // currency; with two fraction digits at most, an amount of 4.567 prints as 4.57.
                val formatter = NumberFormat.getCurrencyInstance().apply { maximumFractionDigits = 2 }
                val price = s as Price
                formatter.currency = price.currency
                formatter.format(price.amount)
            }
            11 -> {
                val serializer = s as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type-parameter descriptors, whose
                // elements are filled by the DensityLambda builder; withContext then ties it to
                // the serializer's base class.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>(),
                    builder = DensityLambda(7, serializer),
                )
                descriptor.withContext(serializer.baseClass)
            }
            @Suppress("UNCHECKED_CAST")
            12 -> mapOf(s as Pair<Any?, Any?>)
            13 -> {
                val context = (s as io.ktor.client.plugins.api.c_2).b as Context
                // The cache takes 20% of the app's memory class, or 15% on a low-RAM device; a
                // failed lookup keeps 20%.
                var percent = 0.2
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) percent = 0.15
                } catch (_: Exception) {} // error reading low ram device
                // With the fixed values 0.2 or 0.15 this check always passes.
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                val weakCache = WeakCache(0)
                // This value stays at 256 MB if the ActivityManager lookup throws. Apps flagged
                // for a large heap use largeMemoryClass instead.
                var memoryClass = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (_: Exception) {} // get memory class
                // Converts megabytes to bytes: 256 MB at 0.2 is 0.2 × 268435456 = 53687091 bytes,
                // and 128 MB at 0.15 is 20132659 bytes.
                val maxSize = (percent * (memoryClass * 1024L * 1024L)).toLong()
                // A size of zero or less gives an EmptyStrongCache; both strong-cache choices and
                // the combined cache share the same weakCache instance.
                val strongCache: StrongCache = if (maxSize > 0L) {
                    com.google.android.gms.internal.measurement.j4_2(maxSize, weakCache)
                } else {
                    EmptyStrongCache(weakCache)
                }
                CombinedMemoryCache(strongCache, weakCache)
            }
            14 -> {
                val options = BitmapFactory.Options()
                val decoder = s as coil3.decode.c_2
                val exceptionSource = coil.decode.b_2(decoder.a.T(), 1)
                val source = exceptionSource.buffer()
                // This first pass reads only the header into options (outWidth, outHeight,
                // outMimeType). It reads through peek, so the buffered source is not consumed
                // before the real decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
                (exceptionSource.c as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; any
                // other value reads it for every type.
                val readExif = when (decoder.d.a) {
                    0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                        mimeType == "image/heic" || mimeType == "image/heif")
                    else -> true
                }
                val exifData = if (readExif) {
                    val exif = ExifInterface(coil.decode.g(source.peek().inputStream(), 1))
                    // A missing Orientation tag defaults to 1, which means no flip and no
                    // rotation. Values 2, 4, 5 and 7 are mirrored, so orientation 7 means flipped
                    // and rotated 90.
                    val isFlipped = when (exif.getAttributeInt("Orientation", 1)) {
                        2, 7, 4, 5 -> true
                        else -> false
                    }
                    val rotationDegrees = when (exif.getAttributeInt("Orientation", 1)) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    coil3.decode.i_2(rotationDegrees, isFlipped)
                } else {
                    coil3.decode.i_2.c
                }
                (exceptionSource.c as Exception?)?.let { throw it }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = decoder.b
                if (sdkInt >= 26) {
                    // inPreferredColorSpace exists only from API 26, so the color-space option is
                    // applied only there.
                    val colorSpace = coil3.n.e(requestOptions, ImageRequestKeys.colorSpace) as ColorSpace?
                    if (colorSpace != null) options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = coil3.n.e(requestOptions, ImageRequestKeys.premultipliedBitmap) as Boolean
                var config = coil3.n.e(requestOptions, ImageRequestKeys.bitmapConfig) as Bitmap.Config?
                val rot = exifData.b
                val flip = exifData.a
                // EXIF transformations need a software bitmap
                if ((flip || rot > 0) && (config == null || LibExtensions.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only when the request allows it, the config is ARGB_8888 and
                // the image is a JPEG.
                if (coil3.n.e(requestOptions, ImageRequestKeys.allowRgb565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val rawW = options.outWidth
                val rawH = options.outHeight
                if (rawW > 0 && rawH > 0) {
                    var wInt = rawW
                    var hInt = rawH
                    // Width and height are swapped for 90 and 270 so the target is matched against
                    // the displayed orientation; 4000×3000 rotated 90 is treated as 3000×4000.
                    if (rot == 90 || rot == 270) {
                        val tmp = wInt
                        wInt = hInt
                        hInt = tmp
                    }
                    val maxSize = coil3.n.e(requestOptions, SizeKeys.maxBitmapSize)
                    val targetScale = requestOptions.scale
                    val dstSize = SizeMath.computeDstSize(wInt, hInt, requestOptions.size, targetScale, maxSize)
                    // computeDstSize packs the width into the high 32 bits and the height into the
                    // low 32.
                    val widthPx = (dstSize shr 32).toInt()
                    val heightPx = (dstSize and 0xffffffffL).toInt()
                    // highestOneBit rounds each ratio down to a power of two. For 4000×3000 into
                    // 1000×1000 the width gives 4 and the height gives 2 (from 3). Ordinal 0 takes
                    // the smaller, 2, and ordinal 1 takes the larger, 4.
                    val rawSampleWidth = Integer.highestOneBit(wInt / widthPx)
                    val rawSampleHeight = Integer.highestOneBit(hInt / heightPx)
                    var sample = when (targetScale.ordinal) {
                        0 -> minOf(rawSampleWidth, rawSampleHeight)
                        1 -> maxOf(rawSampleWidth, rawSampleHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A target larger than the source gives a ratio of 0, and highestOneBit(0) is
                    // 0, so the sample is raised to 1.
                    if (sample < 1) sample = 1
                    options.inSampleSize = sample
                    // These compare the target with the size after sampling. With sample 2,
                    // 4000×3000 becomes 2000×1500, giving 0.5 and about 0.667; ordinal 0 picks
                    // 0.667.
                    val ratioW = widthPx / (wInt / sample.toDouble())
                    val ratioH = heightPx / (hInt / sample.toDouble())
                    var targetScaleFactor = when (targetScale.ordinal) {
                        0 -> maxOf(ratioW, ratioH)
                        1 -> minOf(ratioW, ratioH)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT requests never upscale, so factors above 1 are capped at 1.
                    if (requestOptions.precision == Precision.INEXACT && targetScaleFactor > 1.0) targetScaleFactor = 1.0
                    val isUnscaled = targetScaleFactor == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        if (targetScaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity.
                            // Putting Int.MAX_VALUE on one side keeps the ratio precise; a factor
                            // of 0.667 gives a target density of about 1431655765.
                            options.inDensity = (Int.MAX_VALUE / targetScaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * targetScaleFactor).roundToInt()
                        }
                    }
                } else {
                    // An unknown size turns sampling and scaling off.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the source after this full decode.
                val decodedRaw = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                (exceptionSource.c as Exception?)?.let { throw it }
                var decoded = decodedRaw ?: error(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )
                val ctx = requestOptions.context
                decoded.density = ctx.resources.displayMetrics.densityDpi
                // The flip and rotation both turn about the bitmap's centre. mapRect then finds
                // where the bounds landed, and the translation moves them back to the origin. For
                // 200×100 rotated 90 the bounds land at left 50, top -50, so the image shifts by
                // (-50, 50).
                if (flip || rot > 0) {
                    val mat = Matrix()
                    val cx = decoded.width / 2f
                    val cy = decoded.height / 2f
                    if (flip) mat.postScale(-1f, 1f, cx, cy)
                    if (rot > 0) mat.postRotate(rot.toFloat(), cx, cy)
                    val boundingBox = RectF(0f, 0f, decoded.width.toFloat(), decoded.height.toFloat())
                    mat.mapRect(boundingBox)
                    if (boundingBox.left != 0f || boundingBox.top != 0f) mat.postTranslate(-boundingBox.left, -boundingBox.top)
                    // The destination swaps width and height for quarter turns, so 200×100 becomes
                    // 100×200.
                    val w = if (rot == 90 || rot == 270) decoded.height else decoded.width
                    val h = if (rot == 90 || rot == 270) decoded.width else decoded.height
                    val cfg = decoded.config ?: Bitmap.Config.ARGB_8888
                    val dstBmp = Bitmap.createBitmap(w, h, cfg)
                    Canvas(dstBmp).drawBitmap(decoded, mat, coil3.decode.k_2.a)
                    // The source bitmap is recycled once it has been drawn, so only dstBmp stays
                    // in use.
                    decoded.recycle()
                    decoded = dstBmp
                }
                val bmpDrawable = BitmapDrawable(ctx.resources, decoded)
                val wrappedImg = coil3.n.c(bmpDrawable)
                // The result counts as sampled if the decoder downsampled or density-scaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil3.decode.f_2(wrappedImg, isSampled)
            }
            15 -> {
                val holder = s as coil3.q_2
                holder.a.d.value
            }
            16 -> {
                val descriptor = s as SerialDescriptorImpl
                // The hash covers the descriptor together with its type-parameter descriptors.
                descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
            }
            17 -> {
                val fileSystem = s as ResourceFileSystem
                val classLoader = fileSystem.classLoader
                // The roots of the empty resource name that are plain "file" URLs become
                // directories on the system file system; other protocols are dropped.
                val dirUrls = Collections.list(classLoader.getResources(""))
                val fileRoots = mutableListOf<Pair<FileSystem, Path>>()
                for (url in dirUrls) {
                    val root = if (url.protocol == "file") {
                        val fsPath = File(url.toURI()).toOkioPath()
                        Pair(fileSystem.systemFileSystem, fsPath)
                    } else {
                        null
                    }
                    root?.let { fileRoots.add(it) }
                }
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = mutableListOf<Pair<FileSystem, Path>>()
                for (url in manifestUrls) {
                    val pathStr = url.toString()
                    // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", the text from index 4 up to
                    // "!" is "file:/a/b.jar". That jar is opened as a zip file system rooted at
                    // ResourceFileSystem.ROOT.
                    val root = if (pathStr.startsWith("jar:file:")) {
                        val bang = pathStr.indexOf("!", startIndex = 6)
                        if (bang != -1) {
                            val fileUri = pathStr.substring(4, bang)
                            val fsPathJar = File(URI.create(fileUri)).toOkioPath()
                            val zipFileSystem = openZip(fsPathJar, fileSystem.systemFileSystem, HomeLambdas(18))
                            Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        } else null
                    } else null
                    root?.let { jarRoots.add(it) }
                }
                // Directory roots come before jar roots in the returned list.
                fileRoots + jarRoots
            }
            18 -> {
                val source = s as Provider
                (source as ProviderImpl).provide()
            }
            // Only checks the payload's type and returns it unchanged.
            19 -> s as io.ktor.utils.io.k_2
            20 -> s
            21 -> (s as Array<*>).iterator()
            else -> {
                val count = (s as MutableIntState).intValue
                // A count above 1 selects b_2.v; 1 or less selects b_2.w.
                if (count > 1) androidx.compose.ui.b_2.v else androidx.compose.ui.b_2.w
            }
        }
    }
}
