/*
 * Wrapper holding the list of in-house ad entries; @Keep stops shrinkers from removing or renaming
 * it.
 */
package com.sm.smadlib.model

import androidx.annotation.Keep

@Keep
data class InHouse(
    val inhousead: List<Inhousead>
)
