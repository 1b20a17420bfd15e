/*
 * Edits the user's nickname. The screen opens with nickName filled into the input, and the title
 * bar's right action rejects an empty field, then posts the token and the new name. On a BaseBean
 * reply it returns the name to the caller in a "nickName" extra with RESULT_OK and closes. If no
 * BaseBean arrives, the screen stays open and no result is set here.
 */
package fkg.client.side.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;

import java.util.HashMap;

/**
 * 修改用户名
 */
@Route(path = "/setting/ChangeUserNameActivity")
public class ChangeUserNameActivity extends BaseHeadActivity {


    @BindView(R.id.change_user_name_input)
    EditText changeUserNameInput;

    // 用户名
    @Autowired
    String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        ButterKnife.bind(this);
        setTitle("修改用户名");
        setTitleRight("保存", null);
        // nickName is read only here to fill the field; every later read takes the field's text.
        changeUserNameInput.setText(nickName);
    }

    private String getNickName(){
        return changeUserNameInput.getText().toString();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Only an empty field is rejected; a name made of spaces still passes.
        if (getNickName().isEmpty()) {
            toast("请输入昵称!");
            return;
        }
        getNet();
    }

    public void getNet() {
        HashMap map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("userNickname", getNickName());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean base = (BaseBean) object;
                    toast(base.getDesc());
                    Intent intent = new Intent();
                    // Reads the field again when the reply arrives. The returned name is the
                    // field's text at that moment, which matches what was posted unless it was
                    // edited in between.
                    intent.putExtra("nickName", getNickName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/updategender"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }
}
