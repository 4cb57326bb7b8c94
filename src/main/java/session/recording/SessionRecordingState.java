/*
 * Mutable recording settings filled once from a builder: the app key, the enabled and
 * multi-session flags, the multi-session record status, and the tags.
 */
package session.recording;

import com.google.android.material.internal.a_2;
import com.uxcam.datamodel.UXConfig;

import java.util.ArrayList;

public final class SessionRecordingState {
    public final ArrayList tags;
    public boolean isEnabled;
    public boolean isMultiSession;
    public UXConfig.MultiSessionRecordStatus recordStatus;
    public String appKey;

    public SessionRecordingState(a_2 builder) {
        this.appKey = (String) builder.c;
        this.isEnabled = builder.a;
        this.recordStatus = (UXConfig.MultiSessionRecordStatus) builder.d;
        this.isMultiSession = builder.b;
        // Keeps the builder's list object itself, so changes made through either reference are
        // seen by both.
        this.tags = (ArrayList) builder.e;
    }
}
