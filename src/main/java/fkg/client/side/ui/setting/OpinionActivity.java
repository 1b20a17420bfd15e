/*
 * Feedback form. The title bar's right action checks that both the feedback text and the contact
 * field are non-empty, then posts them with the token and a fixed opinionType of 1. A BaseBean
 * reply shows a fixed success toast and closes the screen. openActivity starts the screen from a
 * Context without passing extras.
 */
package fkg.client.side.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseHeadActivity {

    @BindView(R.id.opinion_input_et)
    EditText opinionInputEt;
    @BindView(R.id.opinion_qq_input_et)
    EditText opinionQqInputEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        setTitle("意见反馈");
        setTitleRight("提交", null);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (isCheck()) {
            getNet();
        }
    }

    private boolean isCheck() {
        // The feedback text is checked first, so only the first missing field is reported; text of
        // only spaces passes.
        if (opinionInputEt.getText().toString().isEmpty()) {
            toast("请输入内容!");
            return false;
        }
        if (opinionQqInputEt.getText().toString().isEmpty()) {
            toast("请输入联系方式!");
            return false;
        }

        return true;
    }

    public void getNet() {
        HashMap map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        // Stored as an Integer, so fastjson writes it as a JSON number, not a string.
        map.put("opinionType", 1);
        map.put("feedDesc", opinionInputEt.getText().toString());
        map.put("userContact", opinionQqInputEt.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    // Shows a fixed message instead of the server's desc, so any BaseBean reply is
                    // treated as success here.
                    toast("提交成功！");
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/home/addQuestionDetailsFeedbookPort"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    public static void openActivity(Context context) {
        // Pass an Activity context; no FLAG_ACTIVITY_NEW_TASK is set, and Android needs that flag
        // when starting from other contexts.
        context.startActivity(new Intent(context, OpinionActivity.class));
    }
}
