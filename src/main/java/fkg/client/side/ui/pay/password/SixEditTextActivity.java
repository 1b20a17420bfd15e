/*
 * Hosts the payment password entry inside a full-width, content-height window. Entering the full
 * code returns it as the "password" extra with RESULT_OK. Tapping the right-hand text returns
 * "payType" 1 with RESULT_OK. Closing the keyboard or tapping select_Re just finishes the
 * activity, and the back image sets result code 1.
 */
package fkg.client.side.ui.pay.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lp.libcomm.base.BaseActivity;

import fkg.client.side.activity.R;

public class SixEditTextActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.pay_back)
    ImageView payBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This layout is added after ButterKnife.bind, so its views are not bound. initView
        // therefore looks them up with findViewById, which only works after addView.
        View view = View.inflate(this, R.layout.activity_sixedittext, null);
        frameLayout.addView(view);
        initView();
    }

    private void initView() {
        SixEditText mEtContent = findViewById(R.id.mEdt_num);
        // Finishing here delivers the entered code to the caller through the result Intent.
        mEtContent.setOnEditTextListener(new SixEditText.OnEditTextListener() {
            @Override
            public void inputComplete(String content) {
                Intent intent = new Intent();
                intent.putExtra("password", content);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        TextView payRight = findViewById(R.id.pay_right_tv);
        payRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("payType", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Any keyboard close ends the activity without setting a result, including the close
        // caused by toggling the keyboard.
        mEtContent.setDismissListener(new KeyboardPopupWindow.KeyboardPopupDismissListener() {
            @Override
            public void keyboardDismiss() {
                finish();
            }
        });
        findViewById(R.id.select_Re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @OnClick(R.id.pay_back)
    public void onViewClicked() {
        // Result code 1 is sent with no Intent, so the caller gets no extras on back.
        setResult(1);
        finish();
    }
}
