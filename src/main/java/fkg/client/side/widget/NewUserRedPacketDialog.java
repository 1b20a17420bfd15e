/*
 * A dialog with a button image and a close image that passes the user's choice to an optional
 * SuperClickListener. The button calls okBtn with the dialog and leaves dismissing to the
 * listener. Closing through the close image or the back key dismisses the dialog and then calls
 * onCancel.
 */
package fkg.client.side.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import fkg.client.side.interfac.SuperClickListener;

import io.rong.imkit.R;

public class NewUserRedPacketDialog extends Dialog {
    private ImageView mNewUserRedPacketHeadIv;
    private ImageView mNewUserRedPacketBtnIv;

    public NewUserRedPacketDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        initView();
    }
    /**
     * Set through setOkClickListener and read at click time. While it is null, tapping the button
     * does nothing.
     */
    SuperClickListener okClickListener;

    /**
     * The return type is plain Dialog, so a chained call loses this class's type.
     */
    public Dialog setOkClickListener(SuperClickListener clickListener) {
        okClickListener = clickListener;
        return this;
    }

    @Override
    public void onBackPressed() {
        // The normal back handling closes the dialog first; the listener is told afterwards.
        super.onBackPressed();
        if (okClickListener != null) {
            okClickListener.onCancel();
        }
    }

    private void initView() {
        setContentView(fkg.client.side.activity.R.layout.dialog_new_user_red_packet);
        mNewUserRedPacketHeadIv = findViewById(fkg.client.side.activity.R.id.new_user_red_packet_head_iv);
        mNewUserRedPacketBtnIv = findViewById(fkg.client.side.activity.R.id.new_user_red_packet_btn_iv);
        mNewUserRedPacketBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okClickListener != null) {
                    okClickListener.okBtn(NewUserRedPacketDialog.this);
                }
            }
        });
        findViewById(fkg.client.side.activity.R.id.new_user_red_packet_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okClickListener != null) {
                    okClickListener.onCancel();
                }
            }
        });
    }
}
