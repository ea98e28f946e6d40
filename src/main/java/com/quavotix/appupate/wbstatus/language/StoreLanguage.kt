package com.quavotix.appupate.wbstatus.language

/**
 * Held in memory only; empty until setLanguage runs, and reset when the process restarts.
 */
object StoreLanguage {

    var lang1 = ""

    fun setLanguage(lang: String) {
         lang1  = lang
    }

    fun getLanguage() : String {
        return lang1
    }



}
