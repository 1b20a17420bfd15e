/*
 * Lets the user review each item of an order, then submits the reviews together with shop-level
 * scores. The order arrives as mGoodsEva. GoodsAdapter shows one row per goods entry and writes
 * edits to text, anonymity, score and images back into that object, while a footer ViewHolder
 * holds the shop name and three shop ratings. Each row's GridAdapter opens an image picker.
 * onActivityResult passes the picks to updataPhoto, which uploads them one after another and
 * appends the returned URLs to the row recorded in shopTargetImgPosition. The submit button posts
 * everything as JSON through getNet, then posts two EventBus events and closes.
 */
package fkg.client.side.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ImageCompressFormat;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.view.SquareImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.FileUpBean;
import fkg.client.side.moldel.GoodsEvaluationBean;
import fkg.client.side.utils.FileUitl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/goods/SendEvaluationActivity")
public class SendEvaluationActivity extends BaseHeadActivity {
    /**
     * onActivityResult handles a result only when it carries this request code and the picker's
     * RESULT_CODE_ITEMS.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.send_evaluation_list)
    RecyclerView mList;
    @Autowired
    GoodsEvaluationBean mGoodsEva;
    private ViewHolder holder;
    private GoodsAdapter goodsAdapter;
    /**
     * Row whose grid last opened the picker; it is set in GridAdapter.onItemClick and read when
     * the final upload of a batch succeeds, so only one picker batch is tracked at a time.
     */
    private int shopTargetImgPosition = 0;
    /**
     * URLs gathered during the current upload batch. It is replaced with a fresh list for each
     * picker result and added to the row only after the whole batch has uploaded.
     */
    private ArrayList<String> imgListFull = new ArrayList<>();
    private List<String> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_evaluation);
        ButterKnife.bind(this);
        setTitle("发表评价");
        initView();
    }


    private void initView() {
        // The footer is inflated without a parent and added to the adapter, so it appears after
        // the last goods row.
        View view = View.inflate(this, R.layout.item_send_evaluation_buttom, null);
        holder = new ViewHolder(view);

        mList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.addFooterView(view);
        goodsAdapter.bindToRecyclerView(mList);
        // mGoodsEva must already be set here; GoodsAdapter's constructor above also reads its
        // goods list.
        holder.sendEvaButtomShopName.setText(mGoodsEva.getShopName());
    }

    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("evaluationFrom", 4);
        // The footer bars are read at submit time, so the request carries whatever the bars show
        // when the button is pressed.
        map.put("evaluationDeliverycredit", holder.sendEvaButtomExpressScore.getCountSelected());
        map.put("evaluationServicecredit", holder.sendEvaButtomServiceScore.getCountSelected());
        map.put("evaluationDesccredit", holder.sendEvaButtomDescScore.getCountSelected());
        map.put("shopId", mGoodsEva.getShopId());
        map.put("orderId", mGoodsEva.getOrderId());
        // goodsList carries each row's feedback, score, anonymity flag and image URLs, already
        // written into it by the adapter's listeners.
        map.put("goodsList", mGoodsEva.getGoodsList());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object mode) {
                // Only a BaseBean response is acted on: it shows the server's description, posts
                // events 502 and 505 for any subscribers, and closes the screen.
                if (mode instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) mode;
                    toast(baseBean.getDesc());
                    EventBus.getDefault().post(new EventBusBean(502));
                    EventBus.getDefault().post(new EventBusBean(505));
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Comments/addComments"),
                this, JSON.toJSONString(map), BaseBean.class, false, 0);

    }


    static class ViewHolder {
        @BindView(R.id.send_eva_buttom_shop_name)
        TextView sendEvaButtomShopName;
        @BindView(R.id.send_eva_buttom_express_score)
        XLHRatingBar sendEvaButtomExpressScore;
        @BindView(R.id.send_eva_buttom_service_score)
        XLHRatingBar sendEvaButtomServiceScore;
        @BindView(R.id.send_eva_buttom_desc_score)
        XLHRatingBar sendEvaButtomDescScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.send_eva_button)
    public void onViewClicked() {
        getNet();
    }

    /**
     * Shows one row's images in a grid, up to MaxImgCount, followed by an add tile while there is
     * room.
     */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private final int MaxImgCount = 4;
        private final LayoutInflater inflater;
        private final Activity context;
        private final List<String> images;
        private int layoutPositon = 0;


        GridAdapter(Activity context, GridView gridView, List<String> images, int layoutPositon) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.images = images;
            this.layoutPositon = layoutPositon;
            gridView.setOnItemClickListener(this);
        }


        @Override
        public int getCount() {
            // For example, 2 images give 3 cells, the last being the add tile, while 4 images give
            // exactly 4 cells and no add tile.
            if (images.size() == MaxImgCount) {
                return images.size();
            }
            return (images.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 移除点击事件
         */
        View.OnClickListener removeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set in getView. Removing an image shifts later
                // images down by one, and notifyDataSetChanged redraws the grid so the tags match
                // again.
                int position = Integer.parseInt(v.getTag().toString());
                images.remove(position);
                notifyDataSetChanged();
            }
        };


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_love_img, null);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.img_item);
                holder.img = convertView.findViewById(R.id.img_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //最后一个空数据
            if (position == getCount() - 1) {
                if (images.size() < getCount()) {
                    holder.img.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.addpic).into(holder.image);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    Log.v("ImgApi", images.get(position));
                    Glide.with(context).load(images.get(position)).into(holder.image);
                }
            } else {
                holder.img.setVisibility(View.VISIBLE);
                Glide.with(context).load(images.get(position)).into(holder.image);
            }
            // Every cell gets its position tag and the remove listener, including the add tile,
            // whose delete icon is hidden.
            holder.img.setTag(position);
            holder.img.setOnClickListener(removeListener);
            return convertView;


        }


        @Override
        public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {

            // Only a click on the last cell with fewer than MaxImgCount images opens the picker.
            // The selection limit is the number of free slots: with 1 image the user may pick 3.
            // The row's position is recorded first so the uploads land on this row.
            if (position == adapterView.getCount() - 1) {
                if (images.size() < MaxImgCount) {
                    //点击添加更多了图片
                    shopTargetImgPosition = layoutPositon;
                    ImagePicker.getInstance().setSelectLimit(MaxImgCount - images.size());
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    context.startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }


        }


        private class ViewHolder {
            public ImageView img;
            public SquareImageView image;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Starts a new batch so URLs from an earlier pick are not added again.
                imgListFull = new ArrayList<>();
                updataPhoto(images);
            }
        }
    }

    /**
     * Uploads the picked images one at a time, always taking the head of the list: it decodes and
     * compresses it, then posts it as base64. On success it stores the URL, removes the head and
     * calls itself on the rest. Once the list is empty, the batch is appended to the target row.
     * For example, 3 picks make 3 posts in turn, and the third success appends 3 URLs. A response
     * that is not a FileUpBean stops the chain with nothing appended.
     */
    private void updataPhoto(ArrayList<ImageItem> list) {

        try {
            if (list != null) {
                if (!list.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", new HttpConnect().haveToken(this));
                    Bitmap bitmap = FileUitl.decodeFile(list.get(0).path);
                    map.put("base64Str", FileUitl.fileToBase64(ImageCompressFormat.compressImage(bitmap)) + "");
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object mode) {
                            if (mode instanceof FileUpBean) {
                                FileUpBean bean = (FileUpBean) mode;
                                imgListFull.add(bean.getData().getImgUrl());
                                list.remove(0);
                                if (list.isEmpty()) {
                                    // New URLs go after the row's existing images, and
                                    // notifyDataSetChanged rebinds the rows so each grid is
                                    // rebuilt with the updated list.
                                    List<String> imageList = mGoodsEva.getGoodsList().get(shopTargetImgPosition).getImageList();
                                    imageList.addAll(imgListFull);
                                    mGoodsEva.getGoodsList().get(shopTargetImgPosition).setImageList(imageList);
                                    goodsAdapter.notifyDataSetChanged();
                                } else {
                                    updataPhoto(list);
                                }
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Uploading/uploadImg"),
                            this, JSON.toJSONString(map), FileUpBean.class, true, 0);
                }

            }
        } catch (IOException e) {
            // Catches a decode or compress failure for the image being prepared in this call and
            // tells the user image processing failed.
            e.printStackTrace();
            toast("图片处理失败");
        }

    }


    /**
     * Rows are backed directly by mGoodsEva's goods list, so the listeners set in convert change
     * the data that getNet submits.
     */
    private class GoodsAdapter extends BaseQuickAdapter<GoodsEvaluationBean.GoodsListBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_goods_evaluation, mGoodsEva.getGoodsList());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsEvaluationBean.GoodsListBean item) {
            ImageView goodsIv = helper.getView(R.id.item_eva_goods_iv);
            ImageUtils.ImgLoder(SendEvaluationActivity.this, item.getGoodsImg(), goodsIv);
            helper.setText(R.id.item_eva_goods_name, item.getGoodsName());
            EditText inputView = helper.getView(R.id.item_eva_input);
            // The tag holds this EditText's watcher from its last bind. Removing it before setText
            // stops the restored text from being written into the row this view showed before.
            Object oldWatcher = inputView.getTag();
            if (oldWatcher instanceof TextWatcher) {
                inputView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            inputView.setText(item.getFeedback());
            // The watcher from an earlier bind is removed above, so a reused EditText keeps only
            // the watcher for its current position.
            InputTextWatcher watcher = new InputTextWatcher(helper.getLayoutPosition());
            inputView.addTextChangedListener(watcher);
            inputView.setTag(watcher);
            CheckBox cb = helper.getView(R.id.item_eva_cb);
            // Clearing the listener before setChecked keeps the restored state from firing a
            // listener that still points at the previous item.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.getIsanonymous() == 1);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setIsanonymous(isChecked ? 1 : 0);
                }
            });
            XLHRatingBar bar = helper.getView(R.id.item_eva_ratingBar);
            bar.setCountSelected(item.getScores());
            bar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int i) {
                    // Reads the count back from the bar and stores it on the item bound in this
                    // call.
                    item.setScores(bar.getCountSelected());
                }
            });
            GridView gridView = helper.getView(R.id.item_eva_gird);
            // A fresh GridAdapter is built on every bind, carrying this row's position so picker
            // results return to this row.
            GridAdapter imgAdapter = new GridAdapter(SendEvaluationActivity.this, gridView, item.getImageList(), helper.getLayoutPosition());
            gridView.setAdapter(imgAdapter);
        }

        /**
         * Writes typed feedback into the goods entry at the position captured at bind time;
         * convert replaces it whenever the view is rebound.
         */
        public class InputTextWatcher implements TextWatcher {

            int position;

            InputTextWatcher(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged stores text, once per edit, replacing the entry's whole
                // feedback string.
                mGoodsEva.getGoodsList().get(position).setFeedback(s.toString());
            }
        }
    }
}
