// Not a library: the minifier's name b_2 for Coil's ExceptionCatchingSource, a private class of
// BitmapFactoryDecoder (the minifier merged Coil 2's and Coil 3's copies, told apart by the class id
// argument). A ForwardingSource that records an exception thrown while reading, in c, so the decoder can
// rethrow it after BitmapFactory swallowed it.
package coil.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

@Suppress("UNUSED_PARAMETER")
class b_2(delegate: Source, classId: Int) : ForwardingSource(delegate) {
    /** exception */
    @JvmField
    var c: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            c = e
            throw e
        }
    }
}
