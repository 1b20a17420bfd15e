/*
 * Shows a shopping cart as a RecyclerView in which every row is one cart item, and items of the
 * same shop are drawn as one group. Each row decides for itself whether to show the shop header
 * and footer by comparing its shopId with its neighbours. Checkbox clicks change the select flags
 * in the shared data list and then redraw the whole list. Amount changes go through one shared
 * listener, which finds the row from the position stored in the view tag and passes the event to
 * an outside listener. Each bind also reports whether every item is selected.
 */
package fkg.client.side.ui.main.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lp.libcomm.utils.AmountView03;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ShopCartBean;

import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();

    private Context context;
    /**
     * The caller's list is used directly, and this adapter changes it through setSelect,
     * setShopSelect and remove. Grouping by shop only compares neighbouring rows, so items of one
     * shop must sit next to each other in the list.
     */
    private List<ShopCartBean.CartlistBean> data;
    //头部View
    private View headerView;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnEditClickListener mOnEditClickListener;
    private OnResfreshListener mOnResfreshListener;
    private OnGoodsAmountChangeListener amountChangeListener;

    public ShopCartAdapter(Context context, List<ShopCartBean.CartlistBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * ViewHoder绑定view
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType is. The shop header and footer
        // are sections inside each row that are shown or hidden when the row is bound.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcart, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ViewHoder绑定数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Glide.with( context ).load( data.get( position ).getDefaultPic() ).into( holder.goodsImage);

        // The shop header shows on row 0 and on any row whose shopId differs from the row above.
        // For example, shopIds [5,5,7] give headers on rows 0 and 2 only.
        if (position>0){
            if (data.get(position).getShopId()==data.get(position-1).getShopId()){
                holder.llShopCartHeader.setVisibility(View.GONE);
            }else {
                holder.llShopCartHeader.setVisibility(View.VISIBLE);
            }
        }else {
            holder.llShopCartHeader.setVisibility(View.VISIBLE);
        }
        // The footer shows when the next row belongs to another shop. With [5,5,7], row 0 hides it
        // and row 1 shows it. Row 2 has no next row, so it falls to the else branch and is then
        // handled by the check below.
        if (position+1<data.size()&&data.get(position).getShopId()!=data.get(position+1).getShopId()){
            holder.llShopcartBottom.setVisibility(View.VISIBLE);
            holder.bottom_line.setVisibility(View.VISIBLE);
        }else {
            holder.bottom_line.setVisibility(View.GONE);
            holder.llShopcartBottom.setVisibility(View.GONE);
        }
        // The last row always closes its group. This runs after the check above so it can override
        // the hidden state that the last row gets there.
        if ((position==data.size()-1)){
            holder.llShopcartBottom.setVisibility(View.VISIBLE);
            holder.bottom_line.setVisibility(View.VISIBLE);
        }
        final ShopCartBean.CartlistBean goodsBean = data.get(position);
        holder.goodsName.setText(goodsBean.getGoodsName());
        holder.goodsDesc.setText("规格："+goodsBean.getGoodsDesc());
        holder.goodsNum.setGoods_storage(goodsBean.getGoodsStorage());
        holder.goodsNum.setDefaultNum(goodsBean.getGoodsNum());
        holder.goodsPrice.setText(StringUtils.getPriceOrder02(goodsBean.getGoodsPrice()));
        holder.goodsCheckBox.setChecked(goodsBean.getIsSelect());
        holder.shopSelectAllCb.setChecked(goodsBean.getIsShopSelect());
        // The tag holds the position from this bind so the shared amountListener can find the
        // item. A recycled row gets its tag overwritten on rebind.
        holder.goodsNum.setTag(position);
        holder.goodsNum.setOnAmountChangeListener(amountListener);
        holder.tvShopCartShopName.setText( goodsBean.getShopName() );
        //判断商品类型是否可用
        if (goodsBean.isGoodsVailable() == true) {
            holder.stateImageIv.setVisibility(View.GONE);
            holder.goodsNum.setVisibility(View.VISIBLE);
            holder.goodsCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.goodsNum.setVisibility(View.GONE);
            holder.goodsCheckBox.setVisibility(View.INVISIBLE);
            holder.stateImageIv.setVisibility(View.VISIBLE);
            if (goodsBean.getGoodsIsShelves()!= 1){//商品不在货架为下架状态
                holder.stateImageIv.setImageResource(R.mipmap.commodity_shelves);
            }else if (goodsBean.getGoodsStorage() == 0){
                holder.stateImageIv.setImageResource(R.mipmap.goods_not_available);
            }
        }
       //settingType为1时始终显示选择按钮
        if (goodsBean.getSettingType() ==1){
            holder.goodsCheckBox.setVisibility( View.VISIBLE );
        }

        //商品点击事件
        holder.cartGoodsCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, goodsBean,position);
                }
            }
        });
        //商铺详情 点击事件
        holder.tvShopCartShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop page through ARouter and passes shopId as a string.
                ARouter.getInstance()
                        .build("/goods/ShopDetailActivity")
                        .withString("shopId",""+data.get(position).getShopId())
                        .navigation();
            }
        });
        //回调activity 是否全部商品都已选中
        boolean isCommitable = false;
        if (this.mOnResfreshListener != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsSelect()) {
                    isCommitable = true;
                } else {
                    isCommitable = false;
                    break;
                }
            }
            this.mOnResfreshListener.onResfresh(isCommitable);
        }

        //商品选择按钮
        holder.goodsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this item first, then works out the shop flags again from the new state.
                data.get(position).setSelect(!data.get(position).getIsSelect());

                for (int i = 0; i < data.size(); i++) {
                    // Only rows with isFirst equal to 1 hold a shop's select flag. Each of them
                    // scans the whole list for items of its own shop.
                    if(data.get(i).getIsFirst()==1) {
                        boolean isAllSelected = true;
                        //查询某个商铺下面的全部商品是否被选中，判断商铺是否被选中
                        for (int j = 0; j < data.size(); j++) {
                            // These tests use the settingType of the clicked item goodsBean, not
                            // of item j. With 0, an unselected item only counts against the shop
                            // if it is available. With 1, any unselected item in the shop clears
                            // the flag.
                            if (data.get(j).getShopId() == data.get(i).getShopId() &&
                                    data.get(j).getIsSelect() == false  && data.get(j).isGoodsVailable() ==true &&
                                    goodsBean.getSettingType() == 0//settingType为0时只检查可用商品
                            ) {
                                isAllSelected = false;
                                data.get(i).setShopSelect(false);
                            }
                            //settingType为1时不论商品是否可用都检查
                            if (data.get(j).getShopId() == data.get(i).getShopId() &&
                                    data.get(j).getIsSelect() == false &&
                                    goodsBean.getSettingType() == 1
                            ) {

                                isAllSelected = false;
                                data.get(i).setShopSelect(false);
                            }
                        }
                        // This is the final value of the shop flag. It replaces the false set
                        // inside the loop.
                        data.get(i).setShopSelect(isAllSelected);
                    }
                }
                // Redraws every row so that the checkboxes, headers and the commit callback all
                // show the changed flags.
                notifyDataSetChanged();
            }
        });

        holder.shopSelectAllCb.setOnClickListener(new View.OnClickListener() {//商铺选择按钮
            @Override
            public void onClick(View v) {
                // Only a shop's first row acts on this click. Its shop flag is toggled and then
                // copied to the items.
                if(data.get(position).getIsFirst()==1){
                    data.get(position).setShopSelect(!data.get(position).getIsShopSelect());
                    for(int i = 0; i < data.size();i++){
                        // Items with settingType 1 always follow the shop flag. Other items follow
                        // it only when available, and unavailable ones are set to unselected.
                        if(data.get(i).getShopId() == data.get(position).getShopId()){//当前点击商铺的所有商品同步选择状态
                            if (data.get(i).getSettingType() ==1){
                                data.get(i).setSelect(data.get(position).getIsShopSelect());
                            }else{//判断商品是否能被选择
                                if (!data.get(i).isGoodsVailable()){//无法被选中
                                    data.get(i).setSelect(false);
                                }else{
                                    data.get(i).setSelect(data.get(position).getIsShopSelect());
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 数量 输入框 监听事件
     */
    AmountView03.OnAmountChangeListener amountListener  = new AmountView03.OnAmountChangeListener() {
        @Override
        public void onAmountAdd(AmountView03 amountView) {
            // The tag is the Integer position stored in onBindViewHolder. amountChangeListener
            // must be set through setAmountEdChangeListener before any amount event arrives,
            // because it is called without a null check.
            Object tag = amountView.getTag();
            if (tag!=null){
                int posion =(Integer) tag;
                amountChangeListener.onAmountAdd(amountView,posion,data.get( posion ).getGoodsId());
            }
        }

        @Override
        public void onAmountDown(AmountView03 amountView) {
            // Same lookup as onAmountAdd: the position comes from the tag and the goodsId from the
            // item at that position.
            Object tag = amountView.getTag();
            if (tag!=null){
                int posion =(Integer) tag;
                amountChangeListener.onAmountDown(amountView,posion,data.get( posion ).getGoodsId());
            }

        }

        @Override
        public void onAmountZero(AmountView03 amountView) {
            // Same lookup again. Whether the item is removed is left to the outside listener.
            Object tag = amountView.getTag();
            if (tag!=null){
                int posion =(Integer) tag;
                amountChangeListener.onAmountZero(amountView,posion,data.get( posion ).getGoodsId());

            }


        }
    };

    /**
     * This is the only setter for the outside listener that the three amount callbacks pass to.
     */
    void setAmountEdChangeListener(OnGoodsAmountChangeListener amountChangeListener){
        this.amountChangeListener = amountChangeListener;
    }
    /**
     * 删除商品并刷新列表
     */
    private void showDialog(View view, int adapterPosition) {
        // The delete listener is called with the item's id before the item is removed, while
        // adapterPosition still points to it.
        if (mOnDeleteClickListener != null) {
            mOnDeleteClickListener.onDeleteClick(view, adapterPosition,data.get( adapterPosition ).getId());
        }
        data.remove(adapterPosition);
        // The shortened list is passed to NewCartActivity.isSelectFirst before the list is
        // redrawn.
        NewCartActivity.isSelectFirst( data );
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and one more row is counted when headerView is set.
        int count = (data == null ? 0 : data.size());
        if (headerView != null) {
            count++;
        }
        return count;
    }

    /**
     * 获取头部header
     */
    public View getHeaderView() {
        return headerView;
    }


    /**
     * Looks up the item's views and the shop header and footer views once, when the row is
     * created, so that binding does not search for them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox goodsCheckBox;
        private final ImageView goodsImage;
        private ImageView stateImageIv;
        private final TextView goodsName;
        private final TextView goodsDesc;
        private final TextView goodsPrice;
        private final AmountView03 goodsNum;
        private LinearLayout llShopCartHeader;
        private final CheckBox shopSelectAllCb;
        private TextView tvShopCartShopName;
        private final ConstraintLayout llShopcartBottom;
        private final View bottom_line;
        private final ConstraintLayout cartGoodsCl;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsCheckBox = itemView.findViewById(R.id.item_shop_cart_goods_cb);
            goodsImage = itemView.findViewById(R.id.item_shop_cart_goods_image);
            stateImageIv=itemView.findViewById(R.id.item_shop_cart_goods_state_image_iv);
            goodsName = itemView.findViewById(R.id.item_shop_cart_goods_name);
            goodsDesc = itemView.findViewById(R.id.item_shop_cart_goods_desc);
            goodsPrice = itemView.findViewById(R.id.item_shop_cart_goods_price);
            goodsNum = itemView.findViewById(R.id.item_shop_cart_goods_num);

            llShopCartHeader=itemView.findViewById( R.id.ll_shopcart_header );
            shopSelectAllCb=itemView.findViewById( R.id.item_shopcart_shop_select_cb );
            tvShopCartShopName=itemView.findViewById( R.id.tv_item_shopcart_shopname );
            llShopcartBottom=itemView.findViewById( R.id.ll_shopcart_bottom );
            bottom_line=itemView.findViewById( R.id.ll_shopcart_bottom_line );
            cartGoodsCl = itemView.findViewById(R.id.item_shop_cart_goods_cl);
        }
    }

    /**
     * 商品点击监听事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked view, the item bound to the row and its position.
         */
        void onItemClick(View view,ShopCartBean.CartlistBean bean, int position);
    }

    /**
     * 设置商品item点击监听事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 删除商品监听事件
     */
    public interface OnDeleteClickListener {
        /**
         * goodsId here is the item's getId() value, given before the item leaves the list.
         */
        void onDeleteClick(View view, int position,int goodsId);
    }

    /**
     * 设置点击删除商品监听事件
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.mOnEditClickListener = listener;
    }

    public interface OnEditClickListener {

        void onEditClick(int position, int amout,int goodsId);
    }

    public void setResfreshListener(OnResfreshListener listener) {
        this.mOnResfreshListener = listener;
    }

    public interface OnResfreshListener {

        /**
         * isCommitable is true only when every item in the list is selected, as worked out in
         * onBindViewHolder.
         */
        void onResfresh(boolean isCommitable);

    }

    public interface  OnGoodsAmountChangeListener{
        /**
         * posion is the row position taken from the amount view's tag. goodsId is that item's
         * getGoodsId().
         */
        void onAmountAdd(AmountView03 amountView,int posion,String goodsId);
        void onAmountDown(AmountView03 amountView,int posion,String goodsId);
        void onAmountZero(AmountView03 amountView,int posion,String goodsId);
    }



}
