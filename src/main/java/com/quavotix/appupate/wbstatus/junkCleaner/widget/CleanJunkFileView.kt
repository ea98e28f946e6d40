package com.quavotix.appupate.wbstatus.junkCleaner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The area of the junk screen that stands for the cleaning in progress. */
class CleanJunkFileView(context: Context, attrs: AttributeSet?) : View(context, attrs)
