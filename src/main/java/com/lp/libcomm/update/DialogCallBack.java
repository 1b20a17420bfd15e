package com.lp.libcomm.update;

import android.app.Dialog;

/**
 * Button callbacks of {@link UpDataDialog}; the callback dismisses the dialog itself.
 */
public interface DialogCallBack {

    void yesClick(Dialog dialog);

    void notClick(Dialog dialog);
}
