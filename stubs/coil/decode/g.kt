// Not a library: the minifier's name g for Coil's ExifInterfaceInputStream, a package-private class of
// coil3.decode (the minifier merged Coil 2's and Coil 3's copies, told apart by the class id argument).
// It wraps a stream for ExifInterface: available() stays at 1 GiB until the stream ends, so
// ExifInterface does not stop reading early.
package coil.decode

import java.io.InputStream

@Suppress("UNUSED_PARAMETER")
class g(private val delegate: InputStream, classId: Int) : InputStream() {
    private var availableBytes = 1024 * 1024 * 1024

    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}
