package fkg.client.side.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lp.libcomm.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 * <p>
 * A history is kept as one string under its SharedPreferences key (through SPUtils), entries
 * separated by a line break, newest first and without duplicates. Putting "" under the key clears
 * it.
 */
public class HistoryFile {

    /**
     * Key of the goods/shop search history.
     */
    private static final String HISTORY_KEY = "history";
    private static final String SEPARATOR = "\n";

    /**
     * 读取历史记录
     *
     * @return the entries, newest first; empty when nothing is stored
     */
    public static List<String> readHistory(Context context, String key) {
        List<String> list = new ArrayList<>();
        String history = SPUtils.get(context, key, "").toString();
        for (String content : history.split(SEPARATOR)) {
            if (!content.isEmpty()) {
                list.add(content);
            }
        }
        return list;
    }

    /**
     * 保存一条搜索记录到商品/店铺搜索历史
     */
    public static void insertHistory(Context context, String content) {
        insertHistory(context, HISTORY_KEY, content);
    }

    /**
     * 保存一条搜索记录: moves it to the front when it is already there.
     */
    public static void insertHistory(Context context, String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<String> list = readHistory(context, key);
        list.remove(content);
        list.add(0, content);
        SPUtils.put(context, key, TextUtils.join(SEPARATOR, list));
    }
}
