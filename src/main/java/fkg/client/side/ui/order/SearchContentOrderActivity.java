/*
 * Shows the user's saved order searches as tappable tags, read from the "searchOrderHistory"
 * store. A keyboard search or a tag tap saves the term, opens the search results screen with it
 * and closes this screen. The clear button asks for confirmation, wipes the stored history and
 * rebuilds the tag area.
 */
package fkg.client.side.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.utils.HistoryFile;
import fkg.client.side.widget.flowlayout.FlowLayout;
import fkg.client.side.widget.flowlayout.TagAdapter;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchContentOrderActivity extends BaseActivity {

  @BindView(R.id.search_order_input)
  EditText searchOrderInput;
  @BindView(R.id.search_order_tv)
  TextView searchOrderTv;
  @BindView(R.id.search_order_clean_btn)
  SuperTextView cleanBtn;
  @BindView(R.id.search_order_list)
  TagFlowLayout searchLatelyList;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_content_order);
    ButterKnife.bind(this);
    initView();
  }

  public String getSearchContent() {
    // Returns the text as typed, with no trimming; searchContent saves and sends it unchanged.
    return searchOrderInput.getText().toString();
  }

  private void initView() {
    // The same key is used for reading here, for saving in searchContent and for clearing in
    // onViewClicked.
    setAdapterHistory(HistoryFile.readHistory(this,"searchOrderHistory"));
    searchOrderInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false lets other actions keep
        // their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //点击搜索的时候隐藏软键盘
          ((InputMethodManager) searchOrderInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          searchContent(getSearchContent());
          return true;
        }
        return false;
      }
    });
  }

  private void searchContent(String content) {
    // The term is saved before leaving, and finish means going back from the results skips this
    // screen.
    HistoryFile.insertHistory (this,"searchOrderHistory",content);
    ARouter.getInstance().build("/order/SearchOrderListActivity")
        .withString("searchContent",content).navigation();
    finish();
  }

  @OnClick({R.id.search_order_back, R.id.search_order_clean_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.search_order_back:
        finish();
        break;
      case R.id.search_order_clean_btn:
        new DialogMessage(this)
            .setContext("你确定清空历史记录?")
            .setClickListener(new DialogMessage.DialogClickListener() {
              @Override
              public void yesClick(DialogMessage dialogMessage) {
                // Overwrites the stored history under the same key. initView then re-reads it,
                // which hides the tags, title and clear button, and sets the editor listener
                // again.
                SPUtils.put(SearchContentOrderActivity.this, "searchOrderHistory", "");
                initView();
                toast("清除成功!");
              }
            }).show();
        break;
      default:
    }
  }

  public void setAdapterHistory(final List<String> datas) {
    // An empty history hides the tag list, its title and the clear button together.
    searchLatelyList.setVisibility(datas.isEmpty()? View.GONE:View.VISIBLE);
    searchOrderTv.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
    cleanBtn.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
    final LayoutInflater from = LayoutInflater.from(this);
    searchLatelyList.setAdapter(new TagAdapter<String>(datas) {
      @Override
      public View getView(FlowLayout parent, int position, String o) {
        TextView tv = (TextView) from.inflate(R.layout.item_flowlayout_search,
            searchLatelyList, false);
        tv.setText(o);
        return tv;
      }
    });

    searchLatelyList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A tag tap searches that saved term, which also stores it again through searchContent.
        searchContent(datas.get(position));
        return true;
      }
    });
  }
}
