package com.skydoves.cloudy

data class CloudyError(val throwable: Exception) : CloudyMarker {
  /**
   * The printed name is Error, not the class name CloudyError.
   */
  override fun toString(): String = "Error(throwable=$throwable)"
}
