/*
 * Wraps the exception behind a failed subscription verification as a SubVerifyBase result.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

data class Failed(
    val throwable: Exception
) : SubVerifyBase()
