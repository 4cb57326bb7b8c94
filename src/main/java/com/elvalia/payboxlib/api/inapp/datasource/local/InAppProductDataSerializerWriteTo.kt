package com.elvalia.payboxlib.api.inapp.datasource.local

import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * Write [InAppProductData] to output.
 *
 * @param output [OutputStream] to write data.
 * @param data [InAppProductData] data to write output.
 */
internal class InAppProductDataSerializerWriteTo(
    private val output: OutputStream,
    private val data: InAppProductData
) {
    /**
     * Writes the whole JSON text as one UTF-8 byte array; the stream is neither flushed nor closed
     * here, so the caller owns it.
     */
    suspend operator fun invoke() {
        output.write(
            Json.encodeToString(InAppProductData.serializer(), data).encodeToByteArray()
        )
    }
}
