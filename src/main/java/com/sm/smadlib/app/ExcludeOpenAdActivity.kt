package com.sm.smadlib.app

import androidx.appcompat.app.AppCompatActivity

/** Activities extending this one get no app-open ad when the app comes to the foreground. */
open class ExcludeOpenAdActivity : AppCompatActivity()
