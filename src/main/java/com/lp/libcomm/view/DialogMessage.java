/*
 * Inflates a fixed layout in the dialogstyle theme and keeps its message view and two buttons.
 * Callers chain the setters for the texts and the listener before showing it. Both buttons share
 * one click handler, which tells them apart by view id.
 */
package com.lp.libcomm.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lp.libcomm.R;

/**
 * Confirm dialog: a message with a "not" button (default 取消) and a "yes" button (default 确定).
 * Either button closes the dialog; "yes" then calls the listener.
 */
public class DialogMessage extends Dialog implements View.OnClickListener {

    private final TextView mMessageTv;
    private final TextView mNotBtn;
    private final TextView mYesBtn;
    private DialogClickListener mClickListener;

    public DialogMessage(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        setContentView(R.layout.libcomm_dialog_message);
        // These lookups must come after setContentView; before it the ids are not in the dialog's
        // view tree and the fields would be null.
        mMessageTv = findViewById(R.id.libcomm_dialog_message_tv);
        mNotBtn = findViewById(R.id.libcomm_dialog_message_not_btn);
        mYesBtn = findViewById(R.id.libcomm_dialog_message_yes_btn);
        mNotBtn.setOnClickListener(this);
        mYesBtn.setOnClickListener(this);
    }

    /**
     * The message text.
     */
    public DialogMessage setContext(String message) {
        mMessageTv.setText(message);
        return this;
    }

    public DialogMessage setYesText(String text) {
        mYesBtn.setText(text);
        return this;
    }

    public DialogMessage setNotText(String text) {
        mNotBtn.setText(text);
        return this;
    }

    public DialogMessage setClickListener(DialogClickListener listener) {
        mClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the listener runs, so the dialog is already closing when yesClick gets
        // it. A tap on the not button, or any tap with no listener set, only closes the dialog.
        dismiss();
        if (v.getId() == R.id.libcomm_dialog_message_yes_btn && mClickListener != null) {
            mClickListener.yesClick(this);
        }
    }

    public interface DialogClickListener {
        void yesClick(DialogMessage dialog);
    }
}
