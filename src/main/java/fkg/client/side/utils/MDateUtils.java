/*
 * Formats dates as text with caller-chosen SimpleDateFormat patterns, either for the current
 * moment or by re-formatting a timestamp string.
 */
package fkg.client.side.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description : 日期格式化的工具类
 */
public class MDateUtils {
    public static final String DATE_STYLE_1 = "yyyy.MM.dd";

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(String parse){
        SimpleDateFormat formatter = new SimpleDateFormat(parse);
        Date date = new Date();
        return formatter.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String dateParse(String pattern, String time){
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(time)){
            return "";
        }
        try {
            // Input must match yyyy-MM-dd HH:mm:ss; a parse failure or an empty argument yields an
            // empty string, and e.g. pattern DATE_STYLE_1 turns the full timestamp into dotted
            // year, month and day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
