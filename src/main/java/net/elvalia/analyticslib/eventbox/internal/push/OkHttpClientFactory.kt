package net.elvalia.analyticslib.eventbox.internal.push

import java.util.concurrent.TimeUnit
import okhttp3.a0
import okhttp3.z_2

internal object OkHttpClientFactory : () -> a0 {
    override fun invoke(): a0 {
        // Every timeout below is set to 60 seconds, so a stalled call fails after a minute.
        val builder = z_2()
        builder.v = rj.c_2.b(60, TimeUnit.SECONDS)
        builder.b(60, TimeUnit.SECONDS)
        builder.c(60, TimeUnit.SECONDS)
        builder.d(60, TimeUnit.SECONDS)

        return a0(builder)
    }
}
