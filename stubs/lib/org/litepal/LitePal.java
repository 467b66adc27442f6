/*
 * Stand-in for LitePal (org.litepal), which no registry serves under this package.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    public static void initialize(Context context) {
        // The app declares no LitePal models and reads no database, so there is nothing to open.
    }
}
