package net.elvalia.analyticslib.eventbox

import android.content.Context
import interceptor.EventInterceptor
import purchase.PurchaseInfo
import session.UserSession
import userprops.UserPropertyStore

/**
 * Holds only the application context, so the passed Context is not retained.
 */
class EventBoxState(context: Context) {
  val applicationContext: Context
  var userSession: UserSession? = null
  var purchaseInfo: PurchaseInfo? = null
  val interceptors = mutableListOf<EventInterceptor>()
  val reporters = mutableListOf<ReporterEntry>()
  /**
   * These lists are mutable and unsynchronized; callers coordinate access.
   */
  val pendingEvents = mutableListOf<EventRequest>()
  var userPropertyStore = UserPropertyStore(userPropFetched = false)
  var proState = ProState(subscriptionStatusFetched = false)

  init {
    applicationContext = context.applicationContext
  }
}
