/*
 * Forwards flow emissions to UXCam: variant 0 treats each value as a String user identity, and any
 * other variant copies each entry of a UserProperties map to UXCam user properties. Both return
 * Unit directly without suspending.
 */
package ai.echo.init;

import com.uxcam.UXCam;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.internal.user.UserProperties;

public final class UxCamUserCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final UxCamUserCollector USER_IDENTITY = new UxCamUserCollector(0);
    public static final UxCamUserCollector USER_PROPERTIES = new UxCamUserCollector(1);
    public final int variant;

    public UxCamUserCollector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                UXCam.setUserIdentity((String) value);
                return Unit.INSTANCE;
            default: {
                Map properties = ((UserProperties) value).getProperties();
                // A null property map is skipped; values go through String.valueOf, so a null
                // value becomes the text null and numbers use their toString form.
                if (properties != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                        UXCam.setUserProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
