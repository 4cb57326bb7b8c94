/*
 * Holds one instance per process once initialize runs; before that, getInstance returns null. Its
 * four clients are lazy and each is built on first access. The ready flag lives in a preferences
 * DataStore and is read as a flow that gives false until setReady stores true.
 */
package com.elvalia.web2applib.remote

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the network clients of the web-to-app library, each built on first use, and the stored
 * flag that the campaign event was sent.
 */
class ApiHolder private constructor(private val appContext: Context) {

    /**
     * lazy uses the synchronized mode by default, so each client is built once even when first
     * accessed from several threads at the same time.
     */
    val networkProvider: Lazy<Any> = lazy(RemoteModuleLambda)
    val okHttpClient: Lazy<Any> = lazy(OkhttpClientLambda(this))
    val retrofitBuilder: Lazy<Any> = lazy(RetrofitBuilderLambda(this))
    /**
     * Unlike the other three, this client is typed: the lambda's result is cast, so a wrong type
     * throws ClassCastException on first access.
     */
    val apiClient: Lazy<AnalyticsApiClient> = lazy { RemoteControllerLambda(this).invoke() as AnalyticsApiClient }

    private val Context.web2AppDataStore: DataStore<Preferences> by preferencesDataStore(name = "web2app_data")

    /**
     * True once the campaign event was sent, on this or an earlier launch.
     */
    fun isReady(): Flow<Boolean> = appContext.web2AppDataStore.data.map { it[readyKey] ?: false }

    suspend fun setReady() {
        appContext.web2AppDataStore.edit { it[readyKey] = true }
    }

    companion object {
        private val readyKey = booleanPreferencesKey("af_sub_sent")

        @Volatile
        private var instance: ApiHolder? = null

        fun getInstance(): ApiHolder? = instance

        fun initialize(appContext: Context) {
            instance = ApiHolder(appContext)
        }
    }
}
