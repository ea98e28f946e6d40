/*
 * Keeps the chosen language string in memory only; empty until setLanguage runs.
 */
package com.quavotix.appupate.wbstatus.language

object StoreLanguage {

    var selectedLanguage = ""

    fun setLanguage(lang: String) {
         selectedLanguage  = lang
    }

    fun getLanguage() : String {
        return selectedLanguage
    }



}
