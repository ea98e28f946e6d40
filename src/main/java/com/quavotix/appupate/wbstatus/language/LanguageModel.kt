/*
 * Holds one language row's name, Glide-loaded icon, langSel value and selection flag.
 */
package com.quavotix.appupate.wbstatus.language

data class LanguageModel(
    var langName : String,
    var langIcon : Int,
    var langSel : String,
    var isSelected: Boolean
)
