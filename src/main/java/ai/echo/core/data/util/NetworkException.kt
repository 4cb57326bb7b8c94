package ai.echo.core.data.util

import java.io.IOException

/** A request that failed because the device is offline. */
class NetworkException(message: String?, cause: Throwable?) : IOException(message, cause)
