package app.session

import java.io.File
import java.io.IOException
import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Lines are appended through a queue. The file is created, along with any missing parent
 * directories, on construction, and failures there are only printed.
 */
class LogFileWriter(private val debugLogFile: File, private val ioDispatcher: CoroutineDispatcher) {
    private val mutex = Mutex()
    private var closed = false
    private val pendingLines = LinkedList<String>()

    init {
        try {
            debugLogFile.parentFile?.mkdirs()
            debugLogFile.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failure on one line is printed and the loop moves on, so the remaining queued lines are
     * still attempted.
     */
    private fun drainQueue() {
        try {
            while (pendingLines.isNotEmpty()) {
                val line = pendingLines.poll()
                try {
                    debugLogFile.appendText("$line\n")
                    // The size check runs after every appended line, so the file can exceed the
                    // limit by at most one line before trimming.
                    this.trimFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Triggers at 1,000,000 bytes and rewrites the file to at most its last 250 lines. The temp
     * file is written completely before the original is deleted and the temp file is renamed into
     * its place. If either step fails, the error is printed and the temp file may remain.
     */
    fun trimFile() {
        try {
            val file = debugLogFile
            if (file.length() >= 1000000) {
                val desiredMaxLines = maxOf(0, 250)
                val tempFile = File(file.parent, "temp_${file.name}")
                try {
                    file.bufferedReader().useLines { lines ->
                        tempFile.bufferedWriter().use { writer ->
                            lines.toList().takeLast(desiredMaxLines).forEach { line ->
                                writer.write(line)
                                writer.newLine()
                            }
                        }
                    }
                    if (!file.delete()) throw IOException("Failed to delete original file")
                    if (!tempFile.renameTo(file)) throw IOException("Failed to rename temp file")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call launches its own coroutine. The mutex makes the enqueue and drain run one caller
     * at a time, with the file work done on ioDispatcher.
     */
    fun log(logMessage: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // queue the line and write it out on the IO dispatcher
            mutex.withLock {
                pendingLines.add(logMessage)
                withContext(ioDispatcher) {
                    drainQueue()
                }
            }
        }
    }
}
