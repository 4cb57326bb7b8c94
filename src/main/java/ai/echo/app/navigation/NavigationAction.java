package ai.echo.app.navigation;

import androidx.navigation.b0;

import app.navigation.TopLevelRoute;

import chat.navigation.ChatNavArgs;

import com.android.billingclient.api.v_2;

import kotlin.jvm.internal.Reflection;

import navigation.NavigationHelper;

import qh.r_2;

/**
 * Each instance performs one navigation, chosen by id. Renumbering cases changes where every
 * existing caller with that id ends up.
 */
public final class NavigationAction implements di.a_2 {
    public final int id;
    public final b0 navController;

    public NavigationAction(b0 navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                NavigationHelper.navigate(this.navController, new f1.c_2("discover", null), null);
                return r_2.a;
            case 1:
                NavigationHelper.navigate(this.navController, new r0.c_2("discover", null), null);
                return r_2.a;
            case 2:
                // Cases 2, 6 and 17 make the same call, as do 3 and 7, 4 and 21, and 8 and 20.
                // Editing one case does not change its twins.
                NavigationHelper.navigate(this.navController, j1.a_2.INSTANCE, null);
                return r_2.a;
            case 3:
                // Entries that pass a v_2 build it from the target's own class and false. Cases 9
                // and 11 use the ChatNavArgs class with true instead.
                NavigationHelper.navigate(this.navController, e1.a_2.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(e1.a_2.class), false));
                return r_2.a;
            case 4:
                NavigationHelper.navigate(this.navController, c1.a_2.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(c1.a_2.class), false));
                return r_2.a;
            case 5:
                NavigationHelper.navigate(this.navController, new ChatNavArgs("history", null, null, 14), null);
                return r_2.a;
            case 6:
                NavigationHelper.navigate(this.navController, j1.a_2.INSTANCE, null);
                return r_2.a;
            case 7:
                NavigationHelper.navigate(this.navController, e1.a_2.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(e1.a_2.class), false));
                return r_2.a;
            case 8:
                NavigationHelper.navigate(this.navController, TopLevelRoute.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(TopLevelRoute.class), false));
                return r_2.a;
            case 9:
                NavigationHelper.navigate(this.navController, new ChatNavArgs("chat", null, null, 14), new v_2(Reflection.getOrCreateKotlinClass(ChatNavArgs.class), true));
                return r_2.a;
            case 10:
                NavigationHelper.navigate(this.navController, new i1.c_2("specialOffer", "sticky", null), null);
                return r_2.a;
            case 11:
                // This case builds an f1.c_2 destination but passes the ChatNavArgs class in its
                // v_2, matching case 9.
                NavigationHelper.navigate(this.navController, new f1.c_2("chat", null), new v_2(Reflection.getOrCreateKotlinClass(ChatNavArgs.class), true));
                return r_2.a;
            case 12:
                NavigationHelper.navigate(this.navController, new ChatNavArgs("ancestryAnalyzer", null, null, 14), null);
                return r_2.a;
            case 13:
                NavigationHelper.navigate(this.navController, new f1.c_2("editor", null), null);
                return r_2.a;
            case 14:
                // This is the only case that pops the back stack instead of navigating. It names
                // g1.a_2, the same destination that case 16 pushes.
                NavigationHelper.popBackStack(this.navController, new v_2(Reflection.getOrCreateKotlinClass(g1.a_2.class), true));
                return r_2.a;
            case 15:
                NavigationHelper.navigate(this.navController, new r0.c_2("editor", null), null);
                return r_2.a;
            case 16:
                NavigationHelper.navigate(this.navController, g1.a_2.INSTANCE, null);
                return r_2.a;
            case 17:
                NavigationHelper.navigate(this.navController, j1.a_2.INSTANCE, null);
                return r_2.a;
            case 18:
                NavigationHelper.navigate(this.navController, new ChatNavArgs("home", null, null, 14), null);
                return r_2.a;
            case 19:
                NavigationHelper.navigate(this.navController, b1.a_2.INSTANCE, null);
                return r_2.a;
            case 20:
                NavigationHelper.navigate(this.navController, TopLevelRoute.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(TopLevelRoute.class), false));
                return r_2.a;
            case 21:
                NavigationHelper.navigate(this.navController, c1.a_2.INSTANCE, new v_2(Reflection.getOrCreateKotlinClass(c1.a_2.class), false));
                return r_2.a;
            // The default covers id 22 and any id outside 0 to 22. An unknown id therefore goes to
            // the "discover" chat args instead of failing.
            default:
                NavigationHelper.navigate(this.navController, new ChatNavArgs("discover", null, null, 14), null);
                return r_2.a;
        }
    }
}
