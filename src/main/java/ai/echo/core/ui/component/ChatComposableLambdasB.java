/*
 * Builds four shared a_2 wrappers once, in the static initializer, around ChatComposables' send,
 * chat-assistant, active-microphone and microphone icons, stored in that order as lambda1 to
 * lambda4.
 */
package ai.echo.core.ui.component;

public abstract class ChatComposableLambdasB {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;

    static {
        kotlin.jvm.functions.Function2 sendIcon;
        kotlin.jvm.functions.Function2 chatAssistantIcon;
        kotlin.jvm.functions.Function2 microphoneActiveIcon;
        kotlin.jvm.functions.Function2 microphoneIcon;
        sendIcon = ChatComposables.SendIcon;
        // Each source is wrapped with its own fixed integer, different from the other three here,
        // and false.
        lambda1 = new androidx.compose.runtime.internal.a_2(-753455466, sendIcon, false);
        chatAssistantIcon = ChatComposables.ChatAssistantIcon;
        lambda2 = new androidx.compose.runtime.internal.a_2(937219822, chatAssistantIcon, false);
        microphoneActiveIcon = ChatComposables.MicrophoneActiveIcon;
        lambda3 = new androidx.compose.runtime.internal.a_2(1444000333, microphoneActiveIcon, false);
        microphoneIcon = ChatComposables.MicrophoneIcon;
        lambda4 = new androidx.compose.runtime.internal.a_2(-1943276522, microphoneIcon, false);
    }
}
