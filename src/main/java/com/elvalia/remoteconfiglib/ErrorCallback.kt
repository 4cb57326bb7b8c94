/*
 * It is a fun interface, so a Kotlin lambda can stand in for it.
 */
package com.elvalia.remoteconfiglib

/**
 * Receives the errors that remote config setup runs into.
 */
fun interface ErrorCallback {
    fun onError(throwable: Throwable)
}
