/*
 * Conversation fragment for customer-service chats that forces the warning's restrict flag to true
 * and replaces every evaluation argument with fixed values, ignoring those passed in.
 */
package io.rong.imkit.conversation;

import com.lp.libcomm.utils.MLog;

import io.rong.imkit.fragment.ConversationFragment;

public class CustomerServiceFragment extends ConversationFragment {

    @Override
    public void onCustomServiceWarning(String content, boolean restrict, boolean blackList) {
        MLog.d(" onCustomServiceWarning   ");
        super.onCustomServiceWarning(content, true, blackList);
    }

    @Override
    public boolean onCustomServiceEvaluation(boolean isRobotUser, String content, boolean isEnableSoLve, boolean SoLveListOnly) {
        MLog.d("客服评价   ");
        return super.onCustomServiceEvaluation(true, "KEFU154777384938482", false, true);
    }
}
