// Stand-in for com.ZackModz.dialog.dlg (not served here).
// Show does nothing: no dialog is shown.
package com.ZackModz.dialog;

import android.content.Context;

public class dlg {

    public static void Show(Context context) {
    }
}
