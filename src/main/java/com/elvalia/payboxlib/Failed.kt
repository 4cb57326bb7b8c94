/*
 * Models a failed library call as a PayboxResult that carries its throwable.
 */
package com.elvalia.payboxlib

data class Failed(
    val throwable: Throwable
) : PayboxResult()
