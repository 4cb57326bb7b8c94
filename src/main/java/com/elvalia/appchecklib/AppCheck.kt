/*
 * Global entry point of the app check library. initialize builds the single AppCheckImpl and sets
 * initialized to true, after which repository and appCheckDataFlow hand out its data flow; before
 * that, both throw. reviewerState is a separate shared flag that starts false.
 */
package com.elvalia.appchecklib

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Main access point for the appCheck status. <br/>
 *
 * See {@link AppCheckHolder} for the shared instance.
 */
object AppCheck {
    /**
     * Internal, so only this module can replace it; initialize writes it and repository reads it.
     */
    @JvmStatic
    internal var appCheckImpl: AppCheckImpl? = null

    /**
     * Starts as false, so collectors see an uninitialized state until something sets it to true.
     */
    @JvmField
    val initialized = MutableStateFlow(false)

    /**
     * Whether the last app check marked this user as a reviewer; false until one says so.
     */
    @JvmField
    val reviewerState = MutableStateFlow(false)

    @JvmStatic
    fun initialize(
        appContext: Context,
        appCheckConfig: AppCheckConfig,
        appEvents: Any?,
        appCheckErrorCallBack: (Throwable) -> Unit,
    ) {
        // applicationContext keeps any Activity passed in from being held; a second call replaces
        // the previous impl.
        appCheckImpl = AppCheckImpl(appContext.applicationContext, appCheckConfig, appEvents, appCheckErrorCallBack)
        // Set after the assignment, so on this thread initialized is never true while appCheckImpl
        // is still null.
        initialized.value = true
    }

    /**
     * @return the repository to observe appCheck data.
     */
    @JvmStatic
    val repository: Flow<AppCheckData>
        get() {
            // Observing before initialization fails fast here, since appCheckImpl stays null until it
            // is assigned elsewhere.
            val appCheckImpl = appCheckImpl
                ?: throw IllegalStateException("Did you forget to add AppCheck.initialize() in your Application onCreate().")

            // Every access to repository calls observeAppCheckData anew.
            return appCheckImpl.observeAppCheckData()
        }

    /**
     * The same flow as repository, offered as a function for Java callers.
     */
    @JvmStatic
    fun appCheckDataFlow(): Flow<AppCheckData> = repository
}
