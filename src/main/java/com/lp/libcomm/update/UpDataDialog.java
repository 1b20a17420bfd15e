/*
 * Shows update notes in a full-width dialog with a decline button and a confirm button, set up
 * through chained setters that each return the dialog. A click on either button goes to the
 * callback's notClick or yesClick, and the callback then decides whether to dismiss. With no
 * callback set, either button just dismisses. The views are looked up in the constructor, so the
 * setters can be called straight after construction.
 */
package com.lp.libcomm.update;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.R;

public class UpDataDialog extends Dialog implements View.OnClickListener {

    private TextView mDialogUpdataInforTv;
    private SuperTextView mDialogUpdataInforNotBtn;
    private SuperTextView mDialogUpdataInforYesBtn;
    /**
     * Set through setCallBack; while it is null the dialog dismisses itself on any button click.
     */
    DialogCallBack callBack;
    Activity mActivity;

    public UpDataDialog(@NonNull Activity context) {
        super(context, R.style.dialog_exit);
        mActivity = context;
        initView();
    }


    private void initView() {
        setContentView(R.layout.dialog_updata_infor);
        mDialogUpdataInforTv = findViewById(R.id.dialog_updata_infor_tv);
        mDialogUpdataInforNotBtn = findViewById(R.id.dialog_updata_infor_not_btn);
        mDialogUpdataInforYesBtn = findViewById(R.id.dialog_updata_infor_yes_btn);

        // The dialog is made as wide as the full screen width and as tall as its content.
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = width;
        getWindow().setAttributes(params);

        mDialogUpdataInforNotBtn.setOnClickListener(this);
        mDialogUpdataInforYesBtn.setOnClickListener(this);
    }

    public UpDataDialog setUpDataInfor(String text) {
        mDialogUpdataInforTv.setText(text);
        return this;
    }

    public UpDataDialog setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Takes a View visibility constant, as UpdataApp does when it passes View.GONE to hide the
     * decline button for a forced update.
     */
    public UpDataDialog setNotVisibility(int visibility) {
        mDialogUpdataInforNotBtn.setVisibility(visibility);
        return this;
    }

    /**
     * Passing false stops the back key and touches outside the window from cancelling the dialog.
     */
    public UpDataDialog setCancelableDialog(boolean exit) {
        setCancelable(exit);
        return this;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so they are told apart by view id.
        int id = v.getId();
        if (id == R.id.dialog_updata_infor_not_btn) {
                if (callBack == null) {
                    dismiss();
                }else {
                callBack.notClick(this);
                }
        } else if (id == R.id.dialog_updata_infor_yes_btn) {
                if (callBack==null){
                    dismiss();
                }else {
                callBack.yesClick(this);
                }
        }
    }
}
