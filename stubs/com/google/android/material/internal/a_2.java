// Not a library: the minifier's name a_2 for UXCam's configuration builder (UXConfig.Builder) as
// SessionRecordingState reads its fields: c the app key, a enabled, d the multi-session record
// status, b multi-session, e the tags.
package com.google.android.material.internal;

public final class a_2 {
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;
    public Object e;
}
