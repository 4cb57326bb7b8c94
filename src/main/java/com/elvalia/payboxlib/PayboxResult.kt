/*
 * Sealed root of paybox outcomes, extended here by PayboxError and PayboxSuccess.
 */
package com.elvalia.payboxlib

sealed class PayboxResult
