/*
 * The type is sealed and serializable, so kotlinx.serialization records the concrete subclass and
 * stored data decodes back to that same subtype. empty() gives the value used for having no
 * product data.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

/**
 * Serializable base type of the locally stored in-app product data.
 */
@Serializable
sealed class InAppProductData {

    companion object {
        /**
         * Every call returns a new NotVerified with both fields null.
         */
        fun empty(): InAppProductData = NotVerified(null, null)
    }
}
