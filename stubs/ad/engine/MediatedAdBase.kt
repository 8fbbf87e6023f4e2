// Stand-in for the GreedyGame SDK's base of a mediated ad's loader: its owner, mediated ad and ad.
package ad.engine

import com.greedygame.core.mediation.MediationAd
import com.greedygame.core.network.model.responses.Ad

abstract class MediatedAdBase(owner: AdOwner) {
    var mediationAd: MediationAd<*>? = null
    var ad: Ad? = null

    abstract fun getOwner(): AdOwner

    abstract fun loadAd()
}
