package ai.echo.config;

import android.os.Build;

import di.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.d0_2;

import locale.LocaleProvider;

/**
 * Builds the subject and body for a support email; invoking it blocks the calling thread while the
 * user id is fetched.
 */
public final class SupportMailContent implements Function0 {
    public final EchoAppConfig $appInfo;

    public SupportMailContent(EchoAppConfig echoAppConfig) {
        this.$appInfo = echoAppConfig;
    }

    @Override
    public final Object invoke() {
        String subject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i(this.$appInfo.appName, " Feedback");
        StringBuilder builder = new StringBuilder();
        // Twenty-two blank lines leave room for the user to type above the diagnostic block.
        for (int i = 0; i < 22; i++) {
            builder.append('\n');
        }
        builder.append("~Device: " + Build.MODEL).append('\n');
        builder.append("~Language: " + LocaleProvider.getDefault().get(0)).append("\n~Platform: Android\n");
        builder.append("~OS Version: " + Build.VERSION.RELEASE).append('\n');
        // Runs the suspend lookup synchronously, so calling this on the main thread stalls it
        // until the lookup returns.
        Object userId = d0_2.z(EmptyCoroutineContext.INSTANCE, new EchoApplicationConfig$supportMailContent$2$1$2(2, null));
        builder.append("~User ID: " + userId).append('\n');
        builder.append("~App Version: " + this.$appInfo.versionName).append('\n');
        String body = builder.toString();
        return new mail.SupportMail(subject, body);
    }
}
