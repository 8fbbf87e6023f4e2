// Stand-in for the GreedyGame SDK's asset loader of a full-screen ad: the assets never load, the owner hears so later on the main looper.
package ad.engine

import android.os.Handler
import android.os.Looper
import com.greedygame.core.mediation.MediationAd
import com.greedygame.core.network.model.responses.Ad

class FullScreenAssetLoader(private val loader: MediatedAdBase, val mediationAd: MediationAd<*>, val ad: Ad) {
    fun load() {
        Handler(Looper.getMainLooper()).post { loader.getOwner().onLoadFailed() }
    }
}
