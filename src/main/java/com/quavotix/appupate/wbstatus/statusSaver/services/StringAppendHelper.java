package com.quavotix.appupate.wbstatus.statusSaver.services;

public abstract class StringAppendHelper {
    /**
     * Every call throws UnsupportedOperationException, whatever the arguments.
     */
    public static void appendTo(Object obj, StringBuilder sb) {
        throw new UnsupportedOperationException("Method not decompiled: androidx.core.util.b.a(java.lang.Object, java.lang.StringBuilder):void");
    }
}
