/*
 * Holds the context, dispatcher, scope and Json a DataStore needs, and adapts any
 * kotlinx-serializable type to DataStore's Serializer. readFrom loads the whole stream into
 * memory, decodes it as UTF-8 and parses it with the given KSerializer; writeTo encodes the value
 * the same way and writes it in one call. defaultValue is what DataStore hands out while no file
 * exists yet.
 */
package app.di

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** What every DataStore of the graph is built from. */
class DataStoreParams(
  @JvmField val context: Context,
  @JvmField val ioDispatcher: CoroutineDispatcher,
  @JvmField val applicationScope: CoroutineScope,
  @JvmField val json: Json,
)

/**
 * Keeps a DataStore's value as kotlinx JSON. Bad JSON becomes a CorruptionException, so the data
 * store can treat the file as corrupt instead of crashing.
 */
class JsonDataStoreSerializer<T>(
  override val defaultValue: T,
  private val serializer: KSerializer<T>,
  private val json: Json,
) : Serializer<T> {
  override suspend fun readFrom(input: InputStream): T =
    try {
      json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (serialization: SerializationException) {
      // Only SerializationException is turned into corruption; I/O and other exceptions pass
      // through unchanged.
      throw CorruptionException("Unable to read ${serializer.descriptor.serialName}", serialization)
    }

  override suspend fun writeTo(t: T, output: OutputStream) {
    output.write(json.encodeToString(serializer, t).encodeToByteArray())
  }
}
