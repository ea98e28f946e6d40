/*
 * One in-house ad entry: app name, package, country, exit and id strings, plus a string list for
 * each ad format; @Keep stops shrinkers from removing or renaming it.
 */
package com.sm.smadlib.model

import androidx.annotation.Keep

@Keep
data class Inhousead(
    val app_name: String,
    val banner: List<String>,
    val country: String,
    val exit: String,
    val full: List<String>,
    val larger_banner: List<String>,
    val mrect: List<String>,
    val native: List<String>,
    val nativebanner: List<String>,
    val pkg: String,
    val smid: String
)
