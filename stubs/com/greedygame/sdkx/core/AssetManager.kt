// Stand-in for the GreedyGame SDK's asset manager: nothing is cached and every download fails, later on the main looper.
package com.greedygame.sdkx.core

import android.net.Uri
import android.os.Handler
import android.os.Looper
import assets.AssetRequest
import download.DownloadResult

class AssetManager {
    enum class Category { GENERAL }

    fun interface Listener {
        fun onCompleted(result: DownloadResult)
    }

    fun download(request: AssetRequest, listener: Listener, category: Category = Category.GENERAL) {
        Handler(Looper.getMainLooper()).post { listener.onCompleted(DownloadResult(emptyList(), request.urls)) }
    }

    fun handleUrls(urls: List<String>) {}

    fun getCachedUri(url: String): Uri? = null

    fun getCachedPath(url: String): String? = null

    fun readCachedBytes(url: String): ByteArray? = null
}
