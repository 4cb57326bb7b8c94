// Not a library: the minifier's name a_2 for the app's R.drawable as the decompiled code reads it;
// each field is the app's drawable id of that name.
package h1;

public final class a_2 {
    public static final int group_6 = ai.echo.R.drawable.group_6;
    public static final int group_48550 = ai.echo.R.drawable.group_48550;

    private a_2() {
    }
}
