/*
 * Acts as a no-argument factory whose kind, fixed at construction, selects what invoke returns.
 * Some kinds return a new object on each call: lists, maps, v_2.M holders, OkHttp clients, and a
 * disk cache sized from the free volume. Others return a static instance already held elsewhere.
 * Kind 27 always throws. Any kind outside 0 to 28 falls to the default branch, which returns
 * Boolean.FALSE.
 */
package ai.echo.feature.favorites;

import android.os.StatFs;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.z_2;
import androidx.compose.ui.text.j0_2;

import coil3.compose.q_2;

import dk.c0_2;
import dk.p_2;
import dk.x_2;

import ge.i0;
import ge.l0_2;

import gj.a1_2;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import ki.n;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.a0;

public final class DependencyProvider
implements di.a_2 {
    /**
     * Selects the branch in invoke; one instance always yields the same kind of result.
     */
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Handles every kind not listed below, such as 29 or -1.
            default: {
                // reading the field makes sure its holder is initialized
                z_2 local = he.d_2.a;
                result = Boolean.FALSE;
                break;
            }
            case 28: {
                result = new h0.f_2(new h0.d_2());
                break;
            }
            case 27: {
                // Callers asking for kind 27 get an exception instead of a value, so this kind
                // only works where the config is provided by other means.
                throw new IllegalStateException("ApplicationConfig not provided");
            }
            case 26: {
                // A new list is built per call, so two callers never share one list; kind 25
                // behaves the same way.
                result = new ArrayList<>();
                break;
            }
            case 25: {
                result = new ArrayList<>();
                break;
            }
            case 24: {
                result = new l0_2();
                break;
            }
            case 23: {
                z_2 local = ge.j0_2.a;
                result = i0.i;
                break;
            }
            case 22: {
                result = j0_2.d;
                break;
            }
            case 21: {
                // The field is read but its value is not used; the result is the boxed Integer 0.
                ai.echo.feature.home.HomeLocal homeLocal = ge.x_2.d;
                result = 0;
                break;
            }
            case 20: {
                // Builds an a1_2 from a qualified destination name, a singleton and an empty
                // annotation array; kinds 6, 8 and 18 follow the same pattern.
                result = new a1_2("ai.echo.feature.onboarding.navigation.OnboardingDestination", g1.a_2.INSTANCE, new Annotation[0]);
                break;
            }
            case 19: {
                result = new f.c_2();
                break;
            }
            case 18: {
                result = new a1_2("ai.echo.feature.home.navigation.HomeDestination", e1.a_2.INSTANCE, new Annotation[0]);
                break;
            }
            case 17: {
                result = v_2.M(Boolean.FALSE);
                break;
            }
            case 16: {
                result = new LinkedHashMap<>();
                break;
            }
            case 15: {
                result = com.valentinilk.shimmer.j_2.a;
                break;
            }
            case 14: {
                Iterator iterator;
                try {
                    // Any throwable raised while building the iterator is rethrown as
                    // ServiceConfigurationError. Here the array is empty, so the resulting
                    // sequence yields no elements.
                    iterator = Arrays.asList(new coil3.util.b_2[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                result = xb.b_2.O(kotlin.sequences.a_2.W(n.L(iterator)));
                break;
            }
            case 13: {
                Iterator iterator;
                try {
                    // Unlike kind 14, the array holds one newly built b_2, so the sequence yields
                    // exactly one element.
                    iterator = Arrays.asList(new coil3.network.okhttp.internal.b_2[]{new coil3.network.okhttp.internal.b_2()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                result = xb.b_2.O(kotlin.sequences.a_2.W(n.L(iterator)));
                break;
            }
            case 12: {
                result = coil3.network.c_2.a;
                break;
            }
            case 11: {
                x_2 fileSystem = p_2.a;
                EmptyCoroutineContext context = EmptyCoroutineContext.a;
                // The cache directory is resolved under p_2.b with the name coil3_disk_cache.
                c0_2 directory = p_2.b.e("coil3_disk_cache");
                // Fallback of 10,485,760 bytes, which is 10 × 1024 × 1024; it stays in effect if
                // any step in the try block fails.
                long maxSize = 10485760L;
                try {
                    // mkdir's result is ignored, so an existing directory is fine; StatFs then
                    // reads the volume that contains it.
                    File file = directory.f();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    // Block count times block size gives the volume's total bytes. For example,
                    // 1,000,000 blocks of 4,096 bytes is 4,096,000,000 bytes; 2% of that is
                    // 81,920,000, which lies within the bounds and is used as is.
                    long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = ii.h_2.f0((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                }
                catch (Exception exception) {
                    // keep the minimum size when the volume can't be read
                }
                // The cache receives the computed size, the file system, the directory and an
                // empty coroutine context.
                result = new coil3.disk.h_2(maxSize, fileSystem, directory, context);
                break;
            }
            case 10: {
                result = coil3.compose.k_2.a;
                break;
            }
            case 9: {
                o2_2 local = q_2.a;
                result = coil3.compose.b_2.a;
                break;
            }
            case 8: {
                result = new a1_2("ai.echo.feature.history.navigation.HistoryDestination", c1.a_2.INSTANCE, new Annotation[0]);
                break;
            }
            case 7: {
                // Each call creates a new OkHttp client, which is then wrapped in a_2.
                a0 client = new a0();
                result = new coil3.network.okhttp.internal.a_2(client);
                break;
            }
            case 6: {
                result = new a1_2("ai.echo.feature.favorites.navigation.FavoritesDestination", b1.a_2.INSTANCE, new Annotation[0]);
                break;
            }
            case 5: {
                // Each call makes a separate holder starting at false, so kinds 4, 5 and 17 never
                // share state.
                result = v_2.M(Boolean.FALSE);
                break;
            }
            case 4: {
                result = v_2.M(Boolean.FALSE);
                break;
            }
            case 3: {
                // Kinds 0 to 3 each return a new holder that starts at null.
                result = v_2.M(null);
                break;
            }
            case 2: {
                result = v_2.M(null);
                break;
            }
            case 1: {
                result = v_2.M(null);
                break;
            }
            case 0: {
                result = v_2.M(null);
            }
        }
        return result;
    }
}
