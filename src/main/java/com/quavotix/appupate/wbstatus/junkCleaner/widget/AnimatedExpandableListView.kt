package com.quavotix.appupate.wbstatus.junkCleaner.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/** The junk groups (headers) and their files (children). */
class AnimatedExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs)
