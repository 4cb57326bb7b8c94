/*
 * A singleton state whose toString prints Loading, the Cloudy state it stands for.
 */
package com.skydoves.cloudy

/**
 * The blur has started: the content is recorded and its blurred copy is being computed (Cloudy's
 * Loading state).
 */
object PurchaseSuccess : f_2 {
  override fun toString(): String = "Loading"
}
