/*
 * Feeds images to the app's picker and camera flows: gallery writes named files into the cache
 * directory and registers PhotoProvider under test.photos, which serves them back by last path
 * segment. pickFromGallery and takeWithCamera answer the activity's most recent
 * startActivityForResult with such a URI or with bytes written to the asked-for output.
 */
package ai.echo.testing

import ai.echo.standin.StandInServer
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gallery: serves the cache directory's files as content://test.photos/<name>. */
class PhotoProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only reads are supported: query, insert, delete and update do nothing and report null or
     * zero rows.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    /**
     * Any mode opens the file read-only; a name with no matching file in the cache directory fails
     * with FileNotFoundException from ParcelFileDescriptor.open.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
}

/** A small PNG whose pixels follow [seed]. */
fun photo(seed: Int): ByteArray = StandInServer.png(64, 64, ByteArray(32) { (it * seed).toByte() })

/** Puts [files] (name to bytes) in the gallery. */
fun gallery(vararg files: Pair<String, ByteArray>) {
    val cache = RuntimeEnvironment.getApplication().cacheDir
    files.forEach { (name, bytes) -> File(cache, name).writeBytes(bytes) }
    Robolectric.setupContentProvider(PhotoProvider::class.java, "test.photos")
}

/** Answers the picker that the activity started last: the gallery's [name]. */
fun AndroidComposeTestRule<*, *>.pickFromGallery(name: String) {
    // nextStartedActivityForResult takes the recorded start off the list, so each answer pairs
    // with one picker launch.
    val started = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.photos/$name")))
}

/** Answers the camera that the activity started last: [bytes] written where it was asked to. */
fun AndroidComposeTestRule<*, *>.takeWithCamera(bytes: ByteArray) {
    val started = shadowOf(activity).nextStartedActivityForResult
    // The destination comes from EXTRA_OUTPUT, and the result intent carries no data, so the bytes
    // reach the app only through that URI.
    val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    activity.contentResolver.openOutputStream(output)!!.use { it.write(bytes) }
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
}
