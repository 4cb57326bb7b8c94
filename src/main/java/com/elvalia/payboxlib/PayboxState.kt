/*
 * Two singleton states under PayboxResult; the class is sealed, so a when covering both is
 * exhaustive.
 */
package com.elvalia.payboxlib

sealed class PayboxState : PayboxResult() {
    /**
     * IDLE and LOADING are distinct instances, so compare them by identity.
     */
    object IDLE : PayboxState()

    object LOADING : PayboxState()
}
