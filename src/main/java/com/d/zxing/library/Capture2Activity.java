/*
 * Scan screen variant that hands a decoded code to SearchUtils.scanHandle with this activity and
 * true, and clears the parent's isResult flag once the parent's setup has run.
 */
package com.d.zxing.library;

import android.os.Bundle;

import com.lp.libcomm.update.SearchUtils;

public class Capture2Activity extends CaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isResult = false;
    }


    @Override
    public void handleCode(String result) {
        SearchUtils.scanHandle(this,result, true);
    }
}
