// Stand-in for DialogUI (com.dou361.dialogui), not served by Maven Central: called members only.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.List;

/** Builds alerts and item sheets on the platform AlertDialog. */
public class DialogUIUtils {

    /**
     * An alert with an optional title, a message and up to two buttons: firstTxt calls
     * onPositive, secondTxt calls onNegative; an empty text leaves its button out. The hints
     * (input fields) and isVertical (button stacking) are not built here: the callers pass empty
     * hints, and the platform alert arranges its buttons itself.
     */
    public static BuildBean showAlert(Context context, CharSequence title, CharSequence msg, CharSequence hint1,
                                      CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt,
                                      boolean isVertical, boolean cancleable, boolean outsideTouchable,
                                      final DialogUIListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        if (!TextUtils.isEmpty(firstTxt)) {
            builder.setPositiveButton(firstTxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onPositive();
                }
            });
        }
        if (!TextUtils.isEmpty(secondTxt)) {
            builder.setNegativeButton(secondTxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onNegative();
                }
            });
        }
        builder.setCancelable(cancleable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return new BuildBean(dialog);
    }

    /**
     * A list of the items' titles with a bottom button (bottomTxt) that just closes it; picking an
     * item closes it and reports the title and index. gravity places the window.
     */
    public static BuildBean showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                      boolean cancleable, boolean outsideTouchable,
                                      final DialogUIItemListener listener) {
        final CharSequence[] titles = new CharSequence[datas.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = datas.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onItemClick(titles[which], which);
            }
        });
        if (!TextUtils.isEmpty(bottomTxt)) {
            builder.setNegativeButton(bottomTxt, null);
        }
        builder.setCancelable(cancleable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
        return new BuildBean(dialog);
    }
}
