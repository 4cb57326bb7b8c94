// Not a library: the minifier's member name d of datastore's shaded protobuf ByteString
// (androidx.datastore.preferences.protobuf.ByteString); it hands on to the real member.
package androidx.datastore.preferences.protobuf

/** byteAt */
fun ByteString.d(index: Int): Byte = byteAt(index)
