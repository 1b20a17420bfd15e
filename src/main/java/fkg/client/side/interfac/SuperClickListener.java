/*
 * Callbacks for a dialog's confirm and cancel; only confirm receives the dialog.
 */
package fkg.client.side.interfac;

import android.app.Dialog;

/**
 * 弹窗确定/取消的回调
 */
public interface SuperClickListener {

    void okBtn(Dialog dialog);

    void onCancel();
}
