/*
 * Accepts an entry only if its name starts with the decimal hash of appKey, h_2.x approves its
 * name or any child's name, and it does not look empty. Any exception rejects the entry.
 */
package app.session

import java.io.File
import java.io.FilenameFilter
import org.slf4j.helpers.h_2

// Accepts session entries of this app key that hold media and no empty data file.
internal class SessionFileFilter(private val owner: Any?, private val appKey: String) :
    FilenameFilter {
    override fun accept(dir: File?, filename: String): Boolean {
        return try {
            var mediaPresent = false
            if (filename.startsWith(appKey.hashCode().toString())) {
                val mediaFile = File(dir, filename)
                // A directory whose listFiles returns null counts as having no match.
                val sessionHasValidMedia =
                    if (mediaFile.isDirectory) mediaFile.listFiles()?.any {
                        h_2.x(it.name)
                    } ?: false else h_2.x(mediaFile.name)

                if (sessionHasValidMedia) {
                    // True when the entry looks empty: a zero-length file, or a directory holding
                    // a zero-length child whose name contains "data". Acceptance is its negation.
                    val fileIOValid = File(dir, filename).let { fp ->
                        if (fp.isDirectory) fp.listFiles()
                            ?.any { it.name.contains("data") && it.length() == 0L } ?: false
                        else fp.length() == 0L
                    }
                    mediaPresent = !fileIOValid
                }
            }
            DebugLog.tag("val72")
            mediaPresent
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
