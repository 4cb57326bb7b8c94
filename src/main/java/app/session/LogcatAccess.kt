// The capture's access to the device log (SessionDirectory).
package app.session

import java.io.BufferedReader

interface LogcatAccess {
    fun clearLogcat()

    /**
     * May return null, so callers check before reading.
     */
    fun readLogcat(): BufferedReader?
}
