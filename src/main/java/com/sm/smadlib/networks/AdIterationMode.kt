package com.sm.smadlib.networks

/** How a handler walks the priority map: ResetEveryTime starts from priority 0 on every request. */
enum class AdIterationMode {
    ResetEveryTime
}
