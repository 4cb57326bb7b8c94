package com.elvalia.payboxlib.api.inapp.datasource.local

import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * Write [InAppProductVerifyLookUpData] to output.
 *
 * @param output [OutputStream] to write data.
 * @param data [InAppProductVerifyLookUpData] data to write output.
 */
internal class InAppProductVerifyLookUpDataSerializerWriteTo(
    private val output: OutputStream,
    private val data: InAppProductVerifyLookUpData
) {
    /**
     * Encodes the lookup data to JSON and writes it as UTF-8 bytes in one call; flushing and
     * closing stay with the caller.
     */
    suspend operator fun invoke() {
        output.write(
            Json.encodeToString(InAppProductVerifyLookUpData.serializer(), data).encodeToByteArray()
        )
    }
}
