// Stand-in for the GreedyGame SDK's partner types, in the order the ad preparation switches on.
package com.greedygame.sdkx.core

import com.greedygame.core.network.model.responses.Partner

enum class PartnerType(val partnerName: String) {
    INVALID(""),
    S2S("s2s"),
    ADMOB("admob"),
    ADMOB_BANNER("admob_banner"),
    ADMOB_INTERSTITIAL("admob_interstitial"),
    ADMOB_REWARDED("admob_rewarded"),
    ADMOB_REWARDED_INTERSTITIAL("admob_rewarded_interstitial"),
    ADMOB_APP_OPEN("admob_app_open"),
    FAN_BANNER("fan_banner"),
    FAN("fan"),
    FAN_INTERSTITIAL("fan_interstitial"),
    FAN_REWARDED("fan_rewarded"),
    MOPUB("mopub"),
    S2S_INTERSTITIAL("s2s_interstitial"),
    S2S_BANNER("s2s_banner");

    companion object {
        fun fromPartner(partner: Partner?): PartnerType =
            entries.firstOrNull { it != INVALID && it.partnerName == partner?.name } ?: INVALID
    }
}
