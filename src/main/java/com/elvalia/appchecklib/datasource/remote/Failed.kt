/*
 * Failure outcome holding the caught exception or a wrapped status message.
 */
package com.elvalia.appchecklib.datasource.remote

internal data class Failed(val throwable: Exception) : RemoteSourceBase()
