/*
 * Filters directory entries in one of three modes chosen by _tid: 0 and 1 match the ".usid"
 * ending, and any other value matches a filename prefix.
 */
package app.session

import app.capture.SessionDirectory
import java.io.File
import java.io.FilenameFilter

class FileNameFilter(val _tid: Int, val filterParam: Any?) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        return when (_tid) {
            // Case-sensitive: "a.USID" is rejected here but accepted by mode 1.
            0 -> {
                val sessionDir = filterParam as SessionDirectory
                name.endsWith(".usid")
            }
            1 -> {
                val sessionDir = filterParam as SessionDirectory
                val lowerName = name.lowercase()
                sessionDir.javaClass
                lowerName.endsWith(".usid")
            }
            else -> {
                // filterParam must be a String here, or the cast throws ClassCastException.
                name.startsWith(filterParam as String)
            }
        }
    }
}
