/*
 * Empty activity that adds nothing to AppCompatActivity.
 */
package io.rong.imkit.conversationlist;

import android.support.v7.app.AppCompatActivity;

public class ConversationListActivity extends AppCompatActivity {
}
