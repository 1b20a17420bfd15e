/*
 * Shows one boot page chosen by an int flag. setFlag stores the flag and must be called before the
 * view is created, because onCreateView binds the views and applies the flag in initData. Only the
 * third page reveals the jump view, and a click on it starts StartActivity and finishes the host
 * activity.
 */
package fkg.client.side.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lp.libcomm.base.BaseFragment;

import fkg.client.side.activity.R;
import fkg.client.side.ui.StartActivity;

public class LaunchFragment extends BaseFragment {
    @BindView(R.id.launch_bg)
    RelativeLayout launchBg;
    @BindView(R.id.launch_jump)
    View launchJump;
    private Unbinder unbinder;
    private int flag;// 启动页图片选择

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launch_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Returns this so it can be chained after the constructor; flag defaults to 0, so a fragment
     * whose flag was never set shows the first image.
     */
    public LaunchFragment setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    private void initData() {
        switch (flag) {
            case 0:
                launchBg.setBackgroundResource(R.mipmap.bootpage_one);
                break;
            case 1:
                launchBg.setBackgroundResource(R.mipmap.bootpage_two);
                break;
            case 2:
                launchJump.setVisibility(View.VISIBLE);
                launchBg.setBackgroundResource(R.mipmap.bootpage_three);
                break;
            // Any other flag leaves the layout's own background and the jump view's visibility
            // unchanged.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a second unbind without a new bind would
        // throw.
        unbinder.unbind();
    }

    @OnClick(R.id.launch_jump)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), StartActivity.class));
        getActivity().finish();
    }

    @Override
    protected void lazyLoad() {

    }
}
