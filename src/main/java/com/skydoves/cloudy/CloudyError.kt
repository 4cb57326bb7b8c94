/*
 * Carries an exception caught while blurring as a CloudyMarker state for onStateChanged.
 */
package com.skydoves.cloudy

import com.skydoves.cloudy.f_2 as CloudyMarker

data class CloudyError(val throwable: Exception) : CloudyMarker {
  override fun toString(): String = "Error(throwable=$throwable)"
}
