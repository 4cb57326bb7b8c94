/*
 * Implements Function0. When invoked, it reads a SupportMail from config.getBillingClient() and
 * asks the EmailSender to send that mail's subject and body to a one-element recipient list built
 * by t_2.c. Every branch of the switch, including the default, performs these same three steps.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;
import ai.echo.config.SupportMail;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.Unit;
import platform.EmailSender;

public final class ContactSupportAction implements Function0 {
    public final int kind;
    public final EchoAppConfig config;
    public final EmailSender emailSender;

    /**
     * The int becomes kind. config and emailSender are held by the action and used on each invoke.
     */
    public ContactSupportAction(EchoAppConfig config, EmailSender emailSender, int i) {
        this.kind = i;
        this.config = config;
        this.emailSender = emailSender;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The SupportMail is looked up each time invoke runs, not once at
                    // construction.
                    SupportMail info = config.getBillingClient();
                    List list = kotlin.collections.t_2.c("support@vendor.example");
                    // send receives subject, then body, then the recipient list.
                    this.emailSender.send(info.subject, info.body, list);
                }
                break;
            case 1:
                {
                    SupportMail info = config.getBillingClient();
                    List list = kotlin.collections.t_2.c("support@vendor.example");
                    this.emailSender.send(info.subject, info.body, list);
                }
                break;
            case 2:
                {
                    SupportMail info = config.getBillingClient();
                    List list = kotlin.collections.t_2.c("support@vendor.example");
                    this.emailSender.send(info.subject, info.body, list);
                }
                break;
            default:
                {
                    SupportMail info = config.getBillingClient();
                    List list = kotlin.collections.t_2.c("support@vendor.example");
                    this.emailSender.send(info.subject, info.body, list);
                }
                break;
        }
        // Unit is returned only after send returns. An exception from getBillingClient or send
        // propagates to whoever invoked the action.
        return Unit.INSTANCE;
    }
}
