/*
 * Open success branch of PayboxResult, so other classes can extend it.
 */
package com.elvalia.payboxlib

open class PayboxSuccess : PayboxResult()
