// Stand-in for RongCloud IMKit 2.x (io.rong.imkit), not served by Maven Central: called members only.
// The signed-in user's conversations, built in code; a tap opens the conversation. setUri may
// limit the list to the conversation types named as query parameters of the URI.
package io.rong.imkit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the IMKit fragment, this one reads only the names of the URI's query parameters and
 * ignores their values. A type set to "true", which IMKit shows folded into one aggregated entry,
 * is still listed here as one row per conversation.
 */
public class ConversationListFragment extends Fragment {

    private final List<Conversation> conversations = new ArrayList<>();
    private Uri uri;
    private ListAdapter adapter;
    private TextView emptyView;

    private final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), titleOf(conversation));
            }
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setText("暂无会话");
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(changeReceiver,
                new IntentFilter(RongIMClient.ACTION_DATA_CHANGED));
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(changeReceiver);
    }

    private boolean shown(Conversation.ConversationType type) {
        if (uri == null || uri.getQueryParameterNames().isEmpty()) {
            return true;
        }
        return uri.getQueryParameterNames().contains(type.getName());
    }

    private void reload() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                for (Conversation conversation : list) {
                    if (shown(conversation.getConversationType())) {
                        conversations.add(conversation);
                    }
                }
                show("暂无会话");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                conversations.clear();
                show("未连接");
            }
        });
    }

    private void show(String emptyText) {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(emptyText);
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The target's cached name, else the name its latest message carries, else its id. */
    private static String titleOf(Conversation conversation) {
        UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        if (info == null && conversation.getLatestMessage() != null
                && conversation.getTargetId().equals(conversation.getSenderUserId())) {
            info = conversation.getLatestMessage().getUserInfo();
        }
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : conversation.getTargetId();
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
            if (row == null) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(context);
                title.setTextColor(Color.BLACK);
                title.setTextSize(16);
                row.addView(title);
                TextView summary = new TextView(context);
                summary.setTextColor(Color.GRAY);
                summary.setSingleLine(true);
                row.addView(summary);
            }
            Conversation conversation = conversations.get(position);
            String title = titleOf(conversation);
            if (conversation.getUnreadMessageCount() > 0) {
                title += " (" + conversation.getUnreadMessageCount() + ")";
            }
            ((TextView) row.getChildAt(0)).setText(title);
            ((TextView) row.getChildAt(1)).setText(DateFormat.format("MM-dd HH:mm", conversation.getSentTime()) + "  "
                    + ConversationFragment.describe(conversation.getLatestMessage()).replace('\n', ' '));
            return row;
        }
    }
}
