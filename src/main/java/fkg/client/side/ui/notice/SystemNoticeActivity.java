/*
 * Shows a paged list of system notices fetched from the listarticles endpoint, with
 * pull-to-refresh at the top and load-more at the bottom. Every request carries cur (the page
 * number, starting at 1) and page (the page size, 10). getNet is the one fetch path, used by
 * onCreate, onRefresh and onLoadMoreRequested. Its callback replaces the rows when cur is 1 and
 * appends them otherwise. It also stores the size of the last page in tagerSize, which
 * onLoadMoreRequested compares with page to decide whether to ask for more. Tapping a row opens
 * that article's URL in the web screen.
 */
package fkg.client.side.ui.notice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.SystemNoticeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 系统通知
 */
public class SystemNoticeActivity extends BaseHeadActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.system_notice_list)
    RecyclerView mList;
    @BindView(R.id.system_notice_refresh)
    SmartRefreshLayout mRefresh;

    private NoticeAdapter noticeAdapter;
    /**
     * Holds the first page's list as passed to setNewData. It stays null until the first
     * successful response, and onLoadMoreRequested treats null as a reason to retry.
     */
    private List<SystemNoticeBean.DataBean.ListArticleBean> dataBeans;

    private int cur = 1;
    private int page = 10;
    /**
     * Item count of the most recent response, whichever page it was.
     */
    private int tagerSize;
    /**
     * Number of the most recent request; only its response is applied to the list.
     */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        ButterKnife.bind(this);
        setTitle("通知");
        initView();
        getNet();
    }

    /**
     * 加载页面view
     */
    private void initView() {
        //list
        mList.setLayoutManager(new LinearLayoutManager(this));
        //refresh
        mRefresh.setOnRefreshListener(this);
        noticeAdapter = new NoticeAdapter();
        // The adapter is bound to the list before load-more is registered with that same
        // RecyclerView.
        noticeAdapter.bindToRecyclerView(mList);
        //loadmore
        noticeAdapter.setOnLoadMoreListener(this, mList);
    }

    /**
     * 请求网络
     */
    public void getNet() {
        //通知
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", cur);
        map.put("pageSize", page);
        final int seq = ++requestSeq;
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/platfrom/sj/listarticles"), map, new HttpCallback<SystemNoticeBean>() {
            @Override
            public void onSuccess(SystemNoticeBean systemNoticeBean) {
                if (seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                // Recorded before the branch so load-more sees the size of the page just received,
                // not of the whole list.
                tagerSize = systemNoticeBean.getData().getListArticle().size();
                // Page 1 comes from the first load or a refresh, so it replaces the shown rows
                // instead of adding to them.
                if (cur == 1) {
                    dataBeans = systemNoticeBean.getData().getListArticle();
                    noticeAdapter.setNewData(dataBeans);
                    if (dataBeans.isEmpty()) {
                        noticeAdapter.setEmptyView(R.layout.empty_order);
                    }
                } else {
                    noticeAdapter.addData(systemNoticeBean.getData().getListArticle());
                    noticeAdapter.loadMoreComplete();
                }
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the spinner and marks load-more as failed so the same page
                // can be requested again; false keeps the default failure toast.
                if (seq != requestSeq) {
                    return false;
                }
                mRefresh.finishRefresh();
                if (cur > 1) {
                    cur--;
                    noticeAdapter.loadMoreFail();
                }
                return false;
            }
        });
    }

    /**
     * RecyclerView 加载更多的监听
     */
    @Override
    public void onLoadMoreRequested() {
        //还没有数据就重新拉一次网络
        if (dataBeans == null) {
            getNet();
            return;
        }
        //判断是否满页
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            noticeAdapter.loadMoreEnd();
        }
    }

    /**
     * RefreshLayout 刷新的监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the next response replace the list through setNewData.
        cur = 1;
        getNet();
    }


    /**
     * 属于SystemNoticeActivity 的 NoticeAdapter
     */
    private class NoticeAdapter extends BaseQuickAdapter<SystemNoticeBean.DataBean.ListArticleBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public NoticeAdapter() {
            super(R.layout.item_system_notice, null);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemNoticeBean.DataBean.ListArticleBean item) {
            ImageView imageView = helper.getView(R.id.system_notice_img_iv);
            ImageUtils.ImgLoder(SystemNoticeActivity.this, item.getArticlePic(), imageView);
            helper.setText(R.id.system_notice_title_tv, item.getArticleTitle());
            helper.setText(R.id.system_notice_time_tv, item.getArticleAddTime());
            helper.setText(R.id.system_notice_name_tv, item.getArticleDesc());
        }

        /**
         * RecyclerView Item的点击监听
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks up the article by adapter position in dataBeans, then routes to
            // /ui/WebActivity with its URL as the webUrl extra.
            ARouter.getInstance().build("/ui/WebActivity").withString("webUrl", dataBeans.get(position).getArticleUrl()).navigation();
        }
    }
}
