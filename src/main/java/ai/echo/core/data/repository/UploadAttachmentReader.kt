/*
 * Reads an attachment file's entire contents into a single in-memory byte array.
 */
package ai.echo.core.data.repository

import java.io.File

private fun File.readAttachment(): ByteArray = readBytes()
