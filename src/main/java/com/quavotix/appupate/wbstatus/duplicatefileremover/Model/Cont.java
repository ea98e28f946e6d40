/*
 * Integer codes for file categories, ALLFILE 0 through OTHERFILE 5, kept as plain constants with
 * no behaviour.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.Model;

import androidx.annotation.Keep;

@Keep
public class Cont {
    public static final int AUDIO = 3;
    public static final int DOCCUNMENT = 4;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    public static final int ALLFILE = 0;
    public static final int OTHERFILE = 5;
}
