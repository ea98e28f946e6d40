/*
 * Loads ad settings by reading the bundled adsConfig.json asset as UTF-8 text and parsing it with
 * Gson into an AdsConfig, shared through one lazily created Config.
 */
package com.sm.smadlib.config

import com.google.gson.Gson
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.networks.AdsNetwork

class Config {

    companion object {
        val instance: Config by lazy {
            HOLDER.INSTANCE
        }
    }

    // Holds the single shared Config that the lazy instance hands out
    object HOLDER {
        val INSTANCE: Config = Config()
    }

    internal var adsNetworks: Array<AdsNetwork> = arrayOf()
    private var adsConfig: AdsConfig? = null

    private fun loadJson(): String {
        // Throws a NullPointerException if the application instance has not been set yet.
        val context = LibApplication.instance!!
        val inputStream = context.assets.open("adsConfig.json")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, charset("UTF-8"))
    }

    /**
     * Reads and parses the asset again on every call, without storing the result in adsConfig.
     */
    fun getAdConfig(): AdsConfig {
        return Gson().fromJson(loadJson(), AdsConfig::class.java)
    }
}
