package scratchh6a;

import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.net.ConnectivityManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchH6aTest {
    @Test
    public void probe() {
        try { System.out.println("PICASSO " + com.squareup.picasso.Picasso.get()); } catch (Throwable t) { System.out.println("PICASSO FAIL " + t); }
        try { android.content.pm.PackageInfo pi = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.quatato.videoplayer.movielite", android.content.pm.PackageManager.GET_PROVIDERS);
          System.out.println("PROVIDERS " + java.util.Arrays.toString(pi.providers)); } catch (Throwable t) { System.out.println("PI FAIL " + t); }
        System.out.println("RESOLVE " + RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.quatato.videoplayer.movielite.com.squareup.picasso"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        System.out.println("NETS " + cm.getAllNetworkInfo().length);
        shadowOf(cm).clearAllNetworks();
        System.out.println("NETS after clear " + cm.getAllNetworkInfo().length);
        for (android.net.NetworkInfo n : cm.getAllNetworkInfo()) System.out.println(n);
    }
}
