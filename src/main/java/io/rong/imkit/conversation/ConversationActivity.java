/*
 * Hosts a chat screen whose title and peer id come from query parameters of the URI the activity
 * was launched with. It can also show a goods card above the conversation. onCreate reads a goods
 * id and a conversation type left in shared preferences, resets both, and requests the goods
 * detail when the id is non-empty. The response is kept in mGoodsBases and drawn by setGoodsData,
 * and the send button later reads it. Type 0 sends a text-and-image goods message; any other type
 * first queries a share configuration and sends its link as plain text.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.bean.GoodsDetailBean;
import com.lp.libcomm.bean.ShareGoodsResult;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.StringUtils;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.listener.RongCloudCallBack;
import io.rong.imkit.utils.RongCloudUtils;

import java.util.HashMap;
import java.util.Map;

public class ConversationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 商品简介
     */
    private View goodsCl; //商品卡片的容器
    /**
     * Goods picture, loaded by setGoodsData through ImageUtils.
     */
    private ImageView goodsIv;
    private TextView goodsName; //商品名称
    private TextView goodsPrice; //商品价格

    /**
     * Peer id from the intent's "targetId" query parameter, used as the recipient of every send.
     */
    private String targetId;

    /**
     * Stays null until the goods detail request succeeds, and is replaced on each later success.
     */
    private GoodsDetailBean.DataBean.GoodsBasesBean mGoodsBases; //商品的数据
    /**
     * 0 picks the text-and-image path in onClick; any other value picks the share-link path and is
     * also passed to sendText as the conversation type.
     */
    private int mConversationType; //会话类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conversation);
        TextView title = findViewById(R.id.conversation_title);
        // getData() is the launch URI, so the title and targetId both come from its query string.
        String TitleName = getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
        title.setText(TitleName);
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        findViewById(R.id.conversation_back).setOnClickListener(this);
        findViewById(R.id.conversation_send_goods_url_btn).setOnClickListener(this);

        //初始化控件
        goodsIv = findViewById(R.id.conversation_goods_iv);
        goodsName = findViewById(R.id.conversation_goods_name_tv);
        goodsPrice = findViewById(R.id.conversation_goods_price_tv);
        goodsCl = findViewById(R.id.conversation_goods_cl);
        //查询商品展示
        String goodsId = (String) SPUtils.get(this, "rongCloudConversationgoodsId", "");
        // Both keys are reset right after reading, so a goods id stored for this launch, say
        // "123", is read once and becomes "" for the next launch, which then makes no detail
        // request.
        mConversationType = (int) SPUtils.get(this, "conversationType", 0);
        SPUtils.put(this, "rongCloudConversationgoodsId", "");
        SPUtils.put(this, "conversationType", 0);
        // An empty id skips the request, leaving mGoodsBases null.
        if (!TextUtils.isEmpty(goodsId)) {
            getGoodsDetailNet(goodsId);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.conversation_back) { //返回键
            this.onBackPressed();
        } else if (id == R.id.conversation_send_goods_url_btn) { //发送商品链接
            // In the type-0 path the loading dialog is dismissed in both callbacks; in the other
            // path it is dismissed only when the share configuration arrives.
            final LoadingNetUtils loadingNet = LoadingNetUtils.getInstance();
            loadingNet.showLoading(ConversationActivity.this);
            if (mConversationType == 0) {
                // The price is formatted by StringUtils.getPriceOrder, and the link is the goods
                // detail H5 URL built from commonId and goodsId. 0 is passed as the conversation
                // type.
                RongCloudUtils.getInstance().sendTextImg(targetId, 0, mGoodsBases.getGoodsName(), StringUtils.getPriceOrder(mGoodsBases.getGoodsPrice()),
                        mGoodsBases.getGoodsImage(), BaseUrl.getGoodsDetailH5Url(mGoodsBases.getCommonId() + "", mGoodsBases.getGoodsId() + ""), new RongCloudCallBack() {
                            @Override
                            public void onSuccess(String message, int status) {
                                // Hides the goods card once the message is delivered.
                                goodsCl.setVisibility(View.GONE);
                                loadingNet.dismissLoading();
                                Toast.makeText(ConversationActivity.this, "发送成功!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String message, int status) {
                                loadingNet.dismissLoading();
                                Toast.makeText(ConversationActivity.this, "发送失败!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Map<String, Object> mapParam = new HashMap<>();
                mapParam.put("commonId", mGoodsBases.getCommonId());
                // The share configuration is looked up by the goods' commonId, and its shareLink
                // is what gets sent.
                HttpHelp.obtain().HttpGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/share/config/query"), mapParam, new HttpCallback<ShareGoodsResult>() {
                    @Override
                    public void onSuccess(ShareGoodsResult data) { //分享配置
                        loadingNet.dismissLoading();
                        ShareGoodsResult.DataBean shareData = data.getData();
                        // The loading dialog is already gone at this point, so this send shows
                        // only the result toast.
                        RongCloudUtils.getInstance().sendText(targetId, mConversationType, shareData.getShareLink(), new RongCloudCallBack() {
                            @Override
                            public void onSuccess(String message, int status) {
                                goodsCl.setVisibility(View.GONE);
                                Toast.makeText(ConversationActivity.this, "发送成功!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String message, int status) {
                                Toast.makeText(ConversationActivity.this, "发送失败!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * 获取商品详情
     */
    public void getGoodsDetailNet(String goodsId) {
        HashMap<String, Object> mapParam = new HashMap<>();
        // The request carries the token from HttpConnect.haveToken next to the goods id.
        mapParam.put("token", new HttpConnect().haveToken(this));
        mapParam.put("goodsId", goodsId);

        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/detail/goodsid/query"), mapParam, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean data) { //商品数据
                //重新赋值
                goodsCl.setVisibility(View.VISIBLE);
                mGoodsBases = data.getData().getGoodsBases();
                setGoodsData(data);
            }
        });
    }

    /**
     * 设置商品数据内容
     */
    private void setGoodsData(GoodsDetailBean data) {
        // Reads the same goods basics that getGoodsDetailNet stored in mGoodsBases.
        GoodsDetailBean.DataBean.GoodsBasesBean goodsBasesBeans = data.getData().getGoodsBases();
        ImageUtils.ImgLoder(this, goodsBasesBeans.getGoodsImage(), goodsIv);
        goodsName.setText(goodsBasesBeans.getGoodsName());
        goodsPrice.setText(StringUtils.getPriceOrder(goodsBasesBeans.getGoodsPrice()));
    }

    @Override
    public void onBackPressed() {
        MLog.d("客服 onBackPressed ");
        // Looks up the fragment under R.id.conversation; the activity finishes only when that
        // fragment does not consume the back press.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        if (!fragment.onBackPressed()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
