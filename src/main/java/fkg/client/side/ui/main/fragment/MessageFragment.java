/*
 * Shows the messages page: a header with three icons that open the logistics, system notice and
 * interactive message screens, and a container that hosts a conversation list fragment from
 * RongCloudUtils. onCreateView binds the views and tries lazyLoad. lazyLoad proceeds only when the
 * view exists and the inherited isVisible flag is set; it then embeds the list and clears
 * isPrepared, so later calls do nothing until the view is recreated.
 */
package fkg.client.side.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseFragment;

import fkg.client.side.activity.R;
import fkg.client.side.ui.msg.InteractiveMsgActivity;
import fkg.client.side.ui.notice.SystemNoticeActivity;
import fkg.client.side.ui.order.TransactionLogisticsActivity;

import io.rong.imkit.utils.RongCloudUtils;

/**
 * 消息主界面
 */

public class MessageFragment extends BaseFragment {
    @BindView(R.id.subconversationlist)
    FrameLayout subconversationlist;
    @BindView(R.id.message_head_root)
    View headBg;
    private Unbinder unbinder;
    /**
     * Set by onCreateView and cleared after the first lazyLoad that gets through, so the
     * conversation list is added once per created view.
     */
    private boolean isPrepared = false;

    /**
     * Holds the header icons for a separately bound view, and its constructor binds the fields
     * against the view it is given.
     */
    static class ViewHolder {
        @BindView(R.id.message_logistics_iv)
        ImageView messageLogisticsIv;
        @BindView(R.id.message_broadcast_iv)
        ImageView messageBroadcastIv;
        @BindView(R.id.message_interact_iv)
        ImageView messageInteractIv;
        @BindView(R.id.message_broadcast_number_tv)
        SuperTextView broadcastNumberTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        setMarginRootSearch();
        initView();
        // Without this reset, every later lazyLoad made while the page is visible would replace
        // the conversation fragment again.
        isPrepared = false;
    }

    private void initView() {
        Fragment conversationFragment = RongCloudUtils.getInstance().getConversationListFragment(getContext());

        // Uses the child fragment manager, so the added fragment belongs to this page and
        // replaces any earlier one in the container.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.subconversationlist, conversationFragment);
        // commitAllowingStateLoss still applies the transaction after the fragment's state has
        // been saved, where a plain commit would throw; the change may then be lost if that state
        // is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(value = {R.id.message_logistics_iv, R.id.message_broadcast_iv, R.id.message_interact_iv})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, and only the three ids listed in @OnClick are wired
        // to this method.
        switch (view.getId()) {
            case R.id.message_logistics_iv:
                startActivity(new Intent(getContext(), TransactionLogisticsActivity.class));
                break;
            case R.id.message_broadcast_iv:
                startActivity(new Intent(getContext(), SystemNoticeActivity.class));
                break;
            case R.id.message_interact_iv:
                startActivity(new Intent(getContext(), InteractiveMsgActivity.class));
                break;
            default:
                break;
        }
    }

    private void setMarginRootSearch() {
    }

}
