/*
 * A dialog that shows an amount, a unit and a description in three text views, with an OK button
 * and a close image. The views are looked up in the constructor, so the setters can be chained
 * right after construction and before show. By default the OK button dismisses the dialog; when an
 * okClickListener is set, the button hands the dialog to it instead. okBtnClickListener replaces
 * that handler entirely.
 */
package fkg.client.side.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;

import io.rong.imkit.R;

public class RedPacketDialog extends Dialog {
    private TextView mDialogRedPacketOkBtn;
    /**
     * Null until setmDialogRedPacketOkBtn is called. It is read at click time, so it can be set
     * after initView.
     */
    okClickListener redPacketClickListener;

    public RedPacketDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        initView();
    }

    private SuperTextView mDialogRedPacketPriceTv, descTv, unitTv;

    private void initView() {
        setContentView(fkg.client.side.activity.R.layout.dialog_red_packet);
        mDialogRedPacketPriceTv = findViewById(fkg.client.side.activity.R.id.dialog_red_packet_price_tv);
        mDialogRedPacketOkBtn = findViewById(fkg.client.side.activity.R.id.dialog_red_packet_ok_btn);
        descTv = findViewById(fkg.client.side.activity.R.id.dialog_red_packet_desc_tv);
        unitTv = findViewById(fkg.client.side.activity.R.id.dialog_red_packet_price_unit_tv);
        findViewById(fkg.client.side.activity.R.id.dialog_red_packet_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogRedPacketOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button only closes the dialog; with one, the listener
                // decides whether to dismiss.
                if (redPacketClickListener == null) {
                    dismiss();
                } else {
                    redPacketClickListener.okBtn(RedPacketDialog.this);
                }
            }
        });
    }

    public RedPacketDialog setRedPacketPrice(String price) {
        mDialogRedPacketPriceTv.setText(price);
        return this;
    }

    public RedPacketDialog setDesc(String desc) {
        descTv.setText(desc);
        return this;
    }

    /**
     * Sets the unit text view, whatever the parameter name says.
     */
    public RedPacketDialog setUnit(String desc) {
        unitTv.setText(desc);
        return this;
    }

    /**
     * Replaces the handler installed in initView. After this call, the okClickListener is no
     * longer consulted and no automatic dismiss happens.
     */
    public void okBtnClickListener(View.OnClickListener onClickListener) {
        mDialogRedPacketOkBtn.setOnClickListener(onClickListener);
    }

    public RedPacketDialog setmDialogRedPacketOkBtn(okClickListener redPacketClickListener) {
        this.redPacketClickListener = redPacketClickListener;
        return this;
    }

    /**
     * Receives the dialog so that the callback can dismiss it itself.
     */
    public interface okClickListener {
        void okBtn(Dialog dialog);
    }
}
