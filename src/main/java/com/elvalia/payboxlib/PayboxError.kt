/*
 * Abstract failure branch of PayboxResult; concrete error outcomes extend this class.
 */
package com.elvalia.payboxlib

abstract class PayboxError : PayboxResult()
