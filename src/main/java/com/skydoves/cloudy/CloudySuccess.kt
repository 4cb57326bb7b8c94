/*
 * toString is overridden so logs print Success(...) instead of the data class's own name.
 */
package com.skydoves.cloudy

import android.graphics.Bitmap

/**
 * The blur finished; [bitmap] is the blurred copy of the content that was drawn (Cloudy's Success
 * state).
 */
data class CloudySuccess(val bitmap: Bitmap?) : f_2 {
  override fun toString(): String = "Success(bitmap=$bitmap)"
}
