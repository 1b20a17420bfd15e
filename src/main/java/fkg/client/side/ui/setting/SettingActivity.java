/*
 * Shows and edits the logged-in user's profile: avatar, nickname, phone, gender, login and payment
 * passwords, and QQ/WeChat bindings. On creation it reads the login state, shows a loading
 * indicator and fetches the user. A successful fetch fills the views and then runs the third-party
 * bind check, which dismisses the loading indicator and fills bindData. An avatar change goes from
 * an action sheet to the camera (request 2) or the gallery (request 1), then to the system crop
 * screen (request 3), and finally to decode, compress, Base64 and upload. Binding runs a
 * ShareUtils authorization whose onComplete callback posts to threelogin, and unbinding posts to
 * removebind.
 */
package fkg.client.side.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpErrorConnnet;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.DataFilePersistenceUtils;
import com.lp.libcomm.utils.ImageCompressFormat;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lp.libcomm.view.DialogMessage;
import com.lp.libcomm.view.RoundImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BaseData;
import fkg.client.side.moldel.CheckThirdBindBean;
import fkg.client.side.moldel.UserCenterBean;
import fkg.client.side.utils.FileUitl;
import fkg.client.side.utils.ShareUtils;

import io.rong.imkit.utils.RongCloudUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ShareUtils.ShareAuthListener so that a QQ or WeChat authorization started from this
 * screen reports back through onComplete.
 */
public class SettingActivity extends BaseHeadActivity implements ShareUtils.ShareAuthListener {


    @BindView(R.id.seting_user_logo)
    RoundImageView setingUserLogo;
    @BindView(R.id.seting_user_name)
    TextView setingUserName;
    @BindView(R.id.seting_user_phone)
    TextView setingUserPhone;
    @BindView(R.id.seting_user_sex)
    TextView setingUserSex;
    @BindView(R.id.logOut_btn)
    TextView logBtn;
    @BindView(R.id.seting_bind_WeChat)
    TextView bindWeChat;
    @BindView(R.id.seting_bind_qq)
    TextView bindQq;

    /**
     * Decides whether each row acts or sends the user to the login route, and sets the bottom
     * button's label.
     */
    private boolean isLogin = false;

    /**
     * Holds the cropped file only when the crop output exists. It is reset to null each time a
     * crop result arrives.
     */
    private File resultFile;

    /**
     * The literal request codes 1, 2 and 3 are also used here (gallery, camera, crop), so these
     * two constants must stay different from them.
     */
    private static final int USER_NAME_CODE = 100;
    private static final int BIND_THREE_CODE = 101;

    /**
     * Set by cropPhoto just before the crop screen starts and read when request 3 returns. It is
     * static, so the value lives on the class rather than on one activity instance.
     */
    private static String filecropPath;    //裁剪的图片路径
    /**
     * Set just before the camera starts and read when request 2 returns.
     */
    private String fileCameraPath;    //拍照文件路径

    /**
     * Stays null until checkThreeBindNet succeeds, and the QQ and WeChat rows ignore clicks until
     * then. A qq or weixin value of 0 shows as not bound, and any other value shows as bound.
     */
    private CheckThirdBindBean.DataBean bindData;

    /**
     * Used as the fallback avatar for gender 0 and 1, and when fetching the user fails.
     */
    private int[] manIcons = new int[]{
            R.mipmap.headportrait_blueman,
            R.mipmap.headportrait_darkbuleman,
            R.mipmap.headportrait_middlescoreman,
    };
    /**
     * Used as the fallback avatar for gender 2.
     */
    private int[] womanIcons = new int[]{
            R.mipmap.headportrait_pinkwomen,
            R.mipmap.headportrait_redwomen,
            R.mipmap.headportrait_yellowgirl,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        this.setTitle("个人信息");
        initView();
        // The loading indicator shown here is dismissed in checkThreeBindNet's success callback,
        // which runs only after getNet succeeds.
        LoadingNetUtils.getInstance().showLoading(this);
        getNet();
    }

    /**
     * Treats a non-empty token as logged in. A token is read, not validated, so an expired token
     * still counts as logged in.
     */
    private void initView() {
        String token = new HttpConnect().haveToken(this);
        // Login state is read when the screen is created and read again in onRestart while the
        // user is still logged out.
        isLogin = !token.isEmpty();
        logBtn.setText(isLogin ? "退出登录" : "登录");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only when the screen was logged out. If a token now exists on return, the user data
        // and bindings are fetched again.
        if (!isLogin) {
            initView();
            if (isLogin) {
                getNet();
            }
        }
    }


    /**
     * An avatar URL from the server takes priority. If it is empty, a preset icon is picked at
     * random for the gender, so the icon can differ between loads. A gender other than 0, 1 or 2
     * leaves the current image unchanged.
     */
    private void setData(UserCenterBean bean) {
        if (!bean.getData().getUserAvatar().isEmpty()) {
            ImageUtils.ImgLoder(this, bean.getData().getUserAvatar(), setingUserLogo);
        } else {
            switch (bean.getData().getUserGender()) {
                case 0:  //保密
                    setingUserLogo.setImageResource(manIcons[new Random().nextInt(manIcons.length)]);
                    break;
                case 1: //男
                    setingUserLogo.setImageResource(manIcons[new Random().nextInt(manIcons.length)]);
                    break;
                case 2: //女
                    setingUserLogo.setImageResource(womanIcons[new Random().nextInt(womanIcons.length)]);
                    break;
            }
        }
        setingUserName.setText(bean.getData().getUserNickname());
        setingUserPhone.setText(bean.getData().getUserMobile());
        setUserSex(bean.getData().getUserGender());

    }

    /**
     * Maps 0, 1 and 2 to their labels. These match the item positions of showActionSheetSex. Any
     * other value leaves the label as it was.
     */
    public void setUserSex(int sex) {
        switch (sex) {
            case 0:
                setingUserSex.setText("保密");
                break;
            case 1:
                setingUserSex.setText("男");
                break;
            case 2:
                setingUserSex.setText("女");
                break;
        }
    }

    @OnClick({R.id.seting_user_logo_ll, R.id.seting_updata_password, R.id.seting_user_name_ll, R.id.seting_user_sex_ll, R.id.seting_pay_password, R.id.seting_user_phone_ll, R.id.seting_bind_qq_ll, R.id.seting_bind_wechat_ll, R.id.logOut_btn})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot open two
        // screens or two requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Every row here first checks isLogin and sends a logged-out user to the login route
        // instead of acting.
        switch (view.getId()) {
            case R.id.seting_user_logo_ll:  //设置头像
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                showActionSheet();
                break;
            case R.id.seting_user_name_ll: //用户名
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                ARouter.getInstance().build("/setting/ChangeUserNameActivity")
                        .withString("nickName", setingUserName.getText().toString()).navigation(this, USER_NAME_CODE);
                break;
            case R.id.seting_user_sex_ll: //性别
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                showActionSheetSex();
                break;
            case R.id.seting_pay_password: //支付密码
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                CheckPayPasswordNet();
                break;
            case R.id.seting_user_phone_ll: //绑定手机
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                // Opens the bind-phone screen only while no phone number is shown. Once a number
                // is displayed, tapping the row does nothing.
                if (setingUserPhone.getText().toString().isEmpty()) {
                    startActivity(new Intent(SettingActivity.this, BindUserPhoneActivity.class));
                }
                break;
            case R.id.seting_bind_qq_ll://绑定qq
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                // Ignored until the bind status has loaded, because the action depends on it.
                if (bindData == null) {
                    return;
                }
                // If QQ is already bound, the user confirms and unbinds with bindType 2. Otherwise
                // authorization starts, and its result arrives in onComplete.
                if (bindData.getQq() == 1) {
                    new DialogMessage(SettingActivity.this).setContext("你确定解除绑定?").
                            setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage dialog) {
                                    removeBindNet(2);
                                }
                            }).show();
                    return;
                }
                ShareUtils.getInstance().UMShareAuth(this, SHARE_MEDIA.QQ, SettingActivity.this);
                break;
            case R.id.seting_bind_wechat_ll: //绑定微信
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                if (bindData == null) {
                    return;
                }
                // The same flow as the QQ row, using bindType 3 for WeChat.
                if (bindData.getWeixin() == 1) {
                    new DialogMessage(SettingActivity.this).setContext("你确定解除绑定?").
                            setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage dialog) {
                                    removeBindNet(3);
                                }
                            }).show();
                    return;
                }
                ShareUtils.getInstance().UMShareAuth(this, SHARE_MEDIA.WEIXIN, SettingActivity.this);
                break;
            case R.id.logOut_btn:
                // Logging out runs in this order: delete the stored user, blank the saved
                // password, log out of RongCloud, post an EventBusBean with code 507 for
                // subscribers, then close this screen.
                if (isLogin) {     //退出登录
                    new DialogMessage(this).setContext("你确定退出么？")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage dialog) {
                                    UserBeanPersistenceUtils.del();  //移除登录信息
                                    SPUtils.put(SettingActivity.this, "loginPass", ""); // 不再自动登录
                                    RongCloudUtils.getInstance().rongCloudLogout(); // 融云退出登录
                                    EventBus.getDefault().post(new EventBusBean(507));
                                    finish();
                                }
                            }).show();
                } else {   //去登录
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
                break;
            case R.id.seting_updata_password:  //修改登录密码
                if (!isLogin) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                startActivity(new Intent(this, UpDataPassWordActivity.class));
                break;
        }
    }

    /**
     * 验证是否设置修改支付密码
     */
    public void CheckPayPasswordNet() {
        // On a BaseBean success, the screen for changing the payment password opens. If the error
        // callback reports requestType 2, the set-payment-password route opens instead. Any other
        // error does nothing here.
        Map<String, Object> map = new HashMap<>();
        String token = new HttpConnect().haveToken(this);
        map.put("token", token);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    startActivity(new Intent(SettingActivity.this, UpDataPayPassWordActivity.class));
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int requestType, String errMes) {
                if (requestType == 2) {
                    ARouter.getInstance().build("/pay/SetPaymentPasswordActivity").navigation();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/VerifyExistencePasswd"),
                this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * 验证是否绑定三方登录
     */
    public void checkThreeBindNet() {
        // Posts with no parameters. The response replaces bindData and relabels both rows.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/login/checkthirdbind"),
                null, new HttpCallback<CheckThirdBindBean>() {
                    @Override
                    public void onSuccess(CheckThirdBindBean response) {
                        LoadingNetUtils.getInstance().dismissLoading();
                        bindData = response.getData();
                        bindQq.setText(bindData.getQq() == 0 ? "未绑定" : "已绑定");
                        bindWeChat.setText(bindData.getWeixin() == 0 ? "未绑定" : "已绑定");
                    }
                });
    }

    /**
     * 解绑三方登录
     */
    public void removeBindNet(final int romeType) {
        // A romeType of 2 clears the QQ binding and 3 clears WeChat. A success resets the label
        // and the bindData flag and deletes the local SDK authorization. bindData is used without
        // a null check, which holds because the confirm dialogs that call this are only reached
        // once bindData is non-null.
        Map<String, Object> map = new HashMap<>();
        String token = new HttpConnect().haveToken(this);
        map.put("token", token);
        map.put("bindType", romeType);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    if (romeType == 2) {
                        bindQq.setText("未绑定");
                        bindData.setQq(0);
                        ShareUtils.getInstance().deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, null);
                    } else if (romeType == 3) {
                        bindWeChat.setText("未绑定");
                        bindData.setWeixin(0);
                        ShareUtils.getInstance().deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, null);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/login/removebind"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * 三方登录/绑定
     */
    public void threeLoginNet(final Map<String, String> map) {
        // The map comes from the share SDK, with bindType added by onComplete. Only openid,
        // unionid and bindType are forwarded.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bindOpenid", map.get("openid"));
        paramsMap.put("bindUnionid", map.get("unionid"));
        paramsMap.put("bindType", map.get("bindType"));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // A successful bind returns a LoginBean, which is written over the stored user.
                // bindData is null-checked here because this path does not require it to be
                // loaded.
                if (data instanceof LoginBean) {
                    LoginBean bean = (LoginBean) data;  //进行持久化
                    UserBeanPersistenceUtils.write(bean);
                    toast("绑定成功!");
                    if ("2".equals(map.get("bindType"))) {
                        bindQq.setText("已绑定");
                        if (bindData != null) {
                            bindData.setQq(1);
                        }
                    } else if ("3".equals(map.get("bindType"))) {
                        bindWeChat.setText("已绑定");
                        if (bindData != null) {
                            bindData.setWeixin(1);
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int requestType, String errMes) {
                // If the error callback reports requestType 2, the whole SDK map is sent as JSON
                // to the phone-binding screen. Its result returns under BIND_THREE_CODE.
                if (requestType == 2) {    //跳转绑定手机界面
                    ARouter.getInstance().build("/setting/ThreeBindPhoneActivity")
                            .withString("threeResult", JSON.toJSONString(map)).navigation(SettingActivity.this, BIND_THREE_CODE);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/login/threelogin"), SettingActivity.this,
                JSON.toJSONString(paramsMap), LoginBean.class, true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK before the RESULT_OK check, so the SDK also sees
        // cancelled authorizations.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery, crop or child screen stops here, and no field is updated.
        if (resultCode != RESULT_OK) {    //返回数据失败
            return;
        }
        switch (requestCode) {
            case 1:  //相册选择图片后
                // The gallery returns a content URI in the intent, and this URI is handed straight
                // to the crop screen.
                cropPhoto(data.getData());
                break;
            case 2: //拍照返回
                // The camera wrote to the file chosen in showActionSheet, so its URI is rebuilt
                // from the saved path rather than read from the intent.
                cropPhoto(Uri.fromFile(new File(fileCameraPath)));
                break;
            case 3:  //裁剪成功
                resultFile = null;
                // The crop screen writes to filecropPath and returns no bitmap. If the file is
                // missing, nothing is uploaded.
                File file = new File(filecropPath);
                if (file.exists()) {
                    resultFile = new File(filecropPath);
                }
                if (resultFile == null) {
                    return;
                }
                try {
                    // The crop is decoded, compressed and Base64-encoded before upload. An
                    // IOException stops the upload and shows a failure toast.
                    Bitmap bit = FileUitl.decodeFile(filecropPath);
                    bit = ImageCompressFormat.compressImage(bit);
                    String imgCode = FileUitl.fileToBase64(bit);
                    upUserPhoto(imgCode);//头像上传
                } catch (IOException e) {
                    e.printStackTrace();
                    toast("头像上传失败");
                }
                break;
            case USER_NAME_CODE: //修改昵称
                setingUserName.setText(data.getStringExtra("nickName"));
                break;
            case BIND_THREE_CODE://绑定三方
                // The child screen returns the bindType as a string. For example, "2" marks QQ as
                // bound and "3" marks WeChat. bindData may still be null, so it is checked.
                String resultThree = data.getStringExtra("bindType");
                if (resultThree.contains("2")) {//qq
                    bindQq.setText("已绑定");
                    if (bindData != null) {
                        bindData.setQq(1);
                    }
                } else if (resultThree.contains("3")) {//微信
                    bindWeChat.setText("已绑定");
                    if (bindData != null) {
                        bindData.setWeixin(1);
                    }
                }
                break;
        }
    }

    /**
     * 更新用户头像
     */
    private void upUserPhoto(String base64Str) {
        // Sends the token and the Base64 image. On success the returned BaseData's data is loaded
        // as the new avatar image into the round view.
        Map<String, Object> map = new HashMap<>();
        String token = new HttpConnect().haveToken(this);
        map.put("token", token);
        map.put("base64Str", base64Str);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseData) {
                    BaseData baseData = (BaseData) data;
                    ImageUtils.ImgLoder(SettingActivity.this, baseData.getData(), setingUserLogo);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/uploadphoto"), this, JSON.toJSONString(map), BaseData.class, true, 0);
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Uri uri) {
        // The crop is requested at 480 by 480 pixels, written to a file instead of returned in the
        // intent, and saved as JPEG. The result arrives under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 9998);
        intent.putExtra("aspectY", 9999);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        // Each crop gets a new file named with the current millisecond time, so an earlier crop is
        // not overwritten.
        File file = DataFilePersistenceUtils.getFile("crop" + new Date().getTime() + ".jpg");
        filecropPath = file.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filecropPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    /**
     * 修改用户性别弹窗
     */
    public void showActionSheetSex() {
        // The item position is sent to the server unchanged as the gender. For example, picking
        // "女" at position 2 sends userGender "2", and on success setUserSex(2) shows "女".
        final ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");// before add items
        String[] items = {"保密", "男", "女"};
        menuView.addItems(items);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                upDataSexNet(itemPosition);
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 修改用户头像弹窗
     */
    public void showActionSheet() {
        final ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");// before add items
        String[] items = {"拍照上传", "相册选择"};
        menuView.addItems(items);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Position 0 opens the camera, and any other position opens the gallery.
                if (itemPosition == 0) {
                    //拍照
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output path must be stored before launch, because the camera writes to
                    // EXTRA_OUTPUT and request 2 reads it back from fileCameraPath.
                    File file = DataFilePersistenceUtils.getFile("camera" + new Date().getTime() + ".jpg");
                    fileCameraPath = file.getAbsolutePath();
                    // 从文件中创建uri
                    Uri uri = Uri.fromFile(file);
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    startActivityForResult(intentFromCapture, 2);
                } else {
                    //打开本地文件夹相册
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 设置文件类型
                    startActivityForResult(intentFromGallery, 1);
                    menuView.dismiss();
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 修改用户性别
     */
    public void upDataSexNet(final int itemPosition) {
        // The gender is sent as a string. The label changes only after a successful response, and
        // the server's description is shown as a toast.
        Map<String, Object> map = new HashMap<>();
        String token = new HttpConnect().haveToken(this);
        map.put("token", token);
        map.put("userGender", "" + itemPosition);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    BaseBean bean = (BaseBean) data;
                    toast(bean.getDesc());
                    setUserSex(itemPosition);
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/updategender"), this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }

    /**
     * 获取用户信息
     */
    public void getNet() {
        // Fetches the user with no parameters. On success it fills the views and then chains the
        // bind check. On failure it shows a random man icon and returns true from onFilure.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/getuser"),
                null, new HttpCallback<UserCenterBean>() {
                    @Override
                    public void onSuccess(UserCenterBean response) {
                        setData(response);
                        checkThreeBindNet(); // 验证绑定情况
                    }

                    @Override
                    public boolean onFilure(int code, String data) {
                        setingUserLogo.setImageResource(manIcons[new Random().nextInt(manIcons.length)]);
                        return true;
                    }
                });
    }


    //QQ 微信回调
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Tags the SDK's result map with bindType "2" for QQ or "3" for WeChat before posting it.
        // Other platforms are ignored.
        switch (platform) {
            case QQ:
                data.put("bindType", "2");
                threeLoginNet(data);
                break;
            case WEIXIN:
                data.put("bindType", "3");
                threeLoginNet(data);
                break;
        }
    }
}
