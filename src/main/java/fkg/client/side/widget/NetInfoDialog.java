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
        // The DisplayMetrics is filled from the default display, and the window width is set
        // to the display width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        params.width=widthPixels;
        getWindow().setAttributes(params);
    }
}
