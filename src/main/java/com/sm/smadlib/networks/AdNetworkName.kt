package com.sm.smadlib.networks

/** The name reaches FullAdListener.onComplete, so the spelling matters. */
enum class AdNetworkName {
    Admob, FAN, AppLovin, InHouse
}
