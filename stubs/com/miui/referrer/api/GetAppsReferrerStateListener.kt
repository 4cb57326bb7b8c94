// Stand-in for the Xiaomi GetApps referrer library's listener interface (not served).
// AppsFlyer's optional Xiaomi integration (com.appsflyer.internal.AFf1jSDK$2) implements it; on a
// device a missing interface only fails that optional class, but the JVM under Robolectric fails
// verifying the AppsFlyer class that names it, and EchoApplication.onCreate dies with
// NoClassDefFoundError. With the interface present, AppsFlyer finds no GetAppsReferrerClient and
// skips the Xiaomi referrer, as on a device without it.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
