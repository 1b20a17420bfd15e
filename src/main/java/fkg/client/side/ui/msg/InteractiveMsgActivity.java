/*
 * Shows the message screen: it sets the layout and title, then asks RongCloudUtils for a
 * conversation list fragment and adds it into the interactive_msg_list container.
 */
package fkg.client.side.ui.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lp.libcomm.base.BaseHeadActivity;

import fkg.client.side.activity.R;

import io.rong.imkit.utils.RongCloudUtils;

/**
 * 消息列表
 */
public class InteractiveMsgActivity extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_msg);
        setTitle("消息");
        initView();
    }

    /**
     * 初始化view
     */
    private void initView(){
        if (getSupportFragmentManager().findFragmentById(R.id.interactive_msg_list) != null) {
            return;
        }
        Fragment conversationListFragment = RongCloudUtils.getInstance().getConversationListFragment(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.interactive_msg_list,conversationListFragment);
        // Commits even if the activity state was already saved, so a late commit does not throw,
        // though the add may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

}
