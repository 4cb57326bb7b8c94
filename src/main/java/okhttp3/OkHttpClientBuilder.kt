/*
 * Collects HTTP client settings as mutable fields with preset defaults, including the dispatcher,
 * interceptor lists, cookie jar, socket and TLS factories, redirect and retry flags,
 * authenticators, proxy, DNS, pinning and timeouts. Callers assign the public vars directly or use
 * the helper methods. Those methods either append an interceptor or pass a timeout through
 * Timeouts.checkDuration before storing it. Internal fields can only be set from inside the
 * module. No method here builds a client, and the fields are only held for whatever reads the
 * builder.
 */
package okhttp3

import chain.Interceptor
import cookies.CookieJar
import logging.LogSink
import network.Dns
import reporting.ErrorReporter
import app.session.Recorder
import timing.Timeouts
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class OkHttpClientBuilder {
    internal var dispatcher = Dispatcher()
    internal var connectionPool = LogSink(23)
    /**
     * This is a val list, so it can only grow: addInterceptor appends in call order and keeps
     * duplicates.
     */
    internal val interceptors = mutableListOf<Interceptor>()
    internal val networkInterceptors = mutableListOf<Interceptor>()
    internal var cookieJar: CookieJar = CookieJar(19, 0.toByte())
    internal var pingInterval: Int = 0
    internal var socketFactory: SocketFactory = SocketFactory.getDefault()
    internal var sslSocketFactory: SSLSocketFactory? = null
    internal var trustManager: X509TrustManager? = null
    internal var followSslRedirects = true
    var followRedirects = true
    var retryOnConnectionFailure = true
    var authenticator: Authenticator = AuthenticatorDefaults.NONE
    var retryAuthenticator = Authenticator.NONE_RETRY
    var fallbackAuthenticator = Authenticator.NONE_FALLBACK
    var proxyAuthenticator: Authenticator = AuthenticatorDefaults.NONE
    var proxySelector: ProxySelector? = null
    var connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS
    var protocols = ClientDefaults.DEFAULT_PROTOCOLS
    var dns = Dns.SYSTEM
    var certificatePinner = CertificatePinner.DEFAULT
    /**
     * These defaults hold until a timeout setter below replaces them with the Int that
     * Timeouts.checkDuration returns.
     */
    var connectTimeout = 10_000
    var readTimeout = 10_000
    var writeTimeout = 10_000
    var minWebSocketMessageToCompress: Long = 1024
    internal var recorder: Recorder? = null

    var errorReporter: ErrorReporter? = null

    /**
     * Takes no arguments; all state comes from the field initializers above.
     */
    constructor(
    ) {
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors += interceptor
    }

    /**
     * The unit is passed through unconverted so checkDuration does the conversion. Any exception
     * it throws reaches the caller before assignment, leaving the previous value in place.
     */
    fun connectTimeout(
        timeout: Long,
        unit: TimeUnit,
    ) {
        this.connectTimeout =
            Timeouts.checkDuration(timeout, unit)
    }

    fun readTimeout(
        timeout: Long,
        unit: TimeUnit,
    ) {
        // The same check as connectTimeout applies, so a rejected value leaves readTimeout
        // unchanged.
        this.readTimeout = Timeouts.checkDuration(timeout, unit)
    }

    fun writeTimeout(
        timeout: Long,
        unit: TimeUnit,
    ) {
        // A rejected value leaves writeTimeout unchanged, because assignment happens only after
        // checkDuration returns.
        this.writeTimeout =
            Timeouts.checkDuration(timeout, unit)
    }
}
