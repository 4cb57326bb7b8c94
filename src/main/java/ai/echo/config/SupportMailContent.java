/*
 * Builds a feedback email when invoked. The subject is the configured app name followed by "
 * Feedback". The body lists device, language, OS, user ID and app version lines, each starting
 * with "~".
 */
package ai.echo.config;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import android.os.LocaleList;

public final class SupportMailContent implements Function0<SupportMail> {
    public final EchoAppConfig $appInfo;

    public SupportMailContent(EchoAppConfig echoAppConfig) {
        this.$appInfo = echoAppConfig;
    }

    @Override
    public final SupportMail invoke() {
        String subject = this.$appInfo.getAppName() + " Feedback";
        StringBuilder builder = new StringBuilder();
        // Twenty-two newlines come first, so the "~" detail lines start below that many empty
        // lines in the body.
        for (int i = 0; i < 22; i++) {
            builder.append('\n');
        }
        builder.append("~Device: " + Build.MODEL).append('\n');
        builder.append("~Language: " + LocaleList.getDefault().get(0)).append("\n~Platform: Android\n");
        builder.append("~OS Version: " + Build.VERSION.RELEASE).append('\n');
        Object userId;
        try {
            // runBlocking blocks the calling thread until the snapshot suspend call finishes. Its
            // result, whatever its type, is then written into the body through string
            // concatenation as the user ID.
            userId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SupportMailEventSnapshotKt.supportMailEventSnapshot(continuation));
        } catch (InterruptedException e) {
            // runBlocking declares this checked exception for Java; it is passed on unchecked.
            throw new RuntimeException(e);
        }
        builder.append("~User ID: " + userId).append('\n');
        builder.append("~App Version: " + this.$appInfo.getVersionName()).append('\n');
        String body = builder.toString();
        return new SupportMail(subject, body);
    }
}
