/*
 * Shows a swipeable banner of the images listed in the "imgs" string-list extra; tapping any image
 * or the back icon closes the screen.
 */
package fkg.client.side.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lp.libcomm.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fkg.client.side.activity.R;
import fkg.client.side.utils.GlideDetailtImageLoader;

public class LookPhotoInfoActivity extends BaseActivity {


    @BindView(R.id.look_photo_info_banner)
    Banner lookPhotoInfoBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_photo_info);
        // Binding must follow setContentView so that the banner and back icon exist when they are
        // looked up.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // 指示器位置与样式
        lookPhotoInfoBanner.setIndicatorGravity(7);

        lookPhotoInfoBanner.setBannerStyle(2);
        //设置图片加载器
        lookPhotoInfoBanner.setImageLoader(new GlideDetailtImageLoader()).setImages(getIntent().getStringArrayListExtra("imgs")).start();
        lookPhotoInfoBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any page tap closes the viewer, the same as the back icon.
                LookPhotoInfoActivity.this.finish();
            }
        });

    }

    @OnClick(R.id.look_photo_info_back_iv)
    public void onViewClicked() {

        finish();


    }
}
