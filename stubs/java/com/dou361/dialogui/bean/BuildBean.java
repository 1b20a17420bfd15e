// Stand-in for DialogUI (com.dou361.dialogui), not served by Maven Central: called members only.
package com.dou361.dialogui.bean;

import android.app.Dialog;

/** A built dialog, waiting to be shown. */
public class BuildBean {

    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog and returns it. */
    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
