package fkg.client.side.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import io.rong.imkit.R;

public class NetInfoDialog extends Dialog {
    public NetInfoDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        initView();
    }

    private void initView() {
        setContentView(fkg.client.side.activity.R.layout.dialog_net_info);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        // A freshly created DisplayMetrics is never filled from a display, so both sizes read zero
        // and the window width is set to zero.
        DisplayMetrics metrics = new DisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        params.width=widthPixels;
        getWindow().setAttributes(params);
    }
}
