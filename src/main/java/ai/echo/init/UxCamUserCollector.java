package ai.echo.init;

import com.uxcam.UXCam;

import java.util.Map;
import java.util.Set;

import net.elvalia.analyticslib.eventbox.internal.user.n;

import qh.r_2;

/**
 * Variant 0 forwards each emitted identity string to UXCam, and any other variant forwards user
 * property maps.
 */
public final class UxCamUserCollector implements kotlinx.coroutines.flow.g {
    public static final UxCamUserCollector USER_IDENTITY = new UxCamUserCollector(0);
    public static final UxCamUserCollector USER_PROPERTIES = new UxCamUserCollector(1);
    public final int variant;

    public UxCamUserCollector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object a(Object value, th.b_2 continuation) {
        switch (this.variant) {
            case 0:
                UXCam.setUserIdentity((String) value);
                return r_2.a;
            default: {
                Map properties = ((n) value).a;
                // A null map sends nothing; each entry's value goes through String.valueOf, so
                // null values become the text "null".
                if (properties != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                        UXCam.setUserProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return r_2.a;
            }
        }
    }
}
