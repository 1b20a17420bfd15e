/*
 * Holds app-wide constants: order status codes, order-action button codes, a spec dialog code,
 * broadcast action names and two return-order types.
 */
package fkg.client.side.utils;

public class SystemCommons {


    /**
     * Order status codes run from 1 to 9. The button codes below reuse the range 0 to 11, so a
     * bare number has meaning only once it is known which group it came from.
     */
    public final static int ORDER_STATE_OUT_PAY_ING = 1;             // 待付款
    public final static int ORDER_STATE_OUT_GOODS_ING = 2;           //待发货
    public final static int ORDER_STATE_OUT_GOODS_INGS = 3;          //拼团中
    public final static int ORDER_STATE_RECEIVING_GOODS_ING = 4;    //待收货
    public final static int ORDER_STATE_COMPLETE = 5;               //拼团失败/待评价
    public final static int ORDER_STATE_COMPLETES = 6;                //完结
    public final static int ORDER_STATE_CANCEL = 7;                //取消
    public final static int ORDER_STATE_REFUND = 8;                   //退款中
    public final static int ORDER_STATE_REFUND_COMPLETE = 9;       //退款完成


    /**
     * Button codes start at 0, unlike the order states, so 0 is a valid button value here.
     */
    public final static int BUTTON_AT_PAY = 0;             // 待付款
    public final static int BUTTON_CANCEL_ORDER = 1;       //取消订单
    public final static int BUTTON_LOOK_LOGISTICS = 2;     //查看物流
    public final static int BUTTON_OK_GET_GOODS = 3;       //确认收货
    public final static int BUTTON_APPLY_SERVICE = 4;       //申请售后
    public final static int BUTTON_AT_EVALUATE = 5;         //待评价
    public final static int BUTTON_CANCEL_SERVICE = 6;      //取消售后
    public final static int BUTTON_NEXT_BUY_GOODS = 7;      //再次购买
    public final static int BUTTON_DELETE_ORDER = 8;        //删除订单
    public final static int BUTTON_LOOK_ORDER = 9;          //查看订单
    public final static int BUTTON_APPLY_REFUND = 10;       //申请退款
    public final static int BUTTON_DELAY_GOODS = 11;        //延迟收货

    public final static int GOODS_DETAIL_SHOW_SPEC_DIALOG = 101;    //显示商品详情规格选择器

    /**
     * Broadcast action strings; the sender and the receiver must use the exact same string for the
     * broadcast to reach the receiver.
     */
    public final static String RECEIVER_LOGIN = "fkg.client.side.activity.login.receiver";  //登录更新广播

    public final static String RECEIVER_NET_STATE = "fkg.android.net.conn.CONNECTIVITY_CHANGE";  //网络更新

    /**
     * The hex literals 0x000001 and 0x000002 are simply 1 and 2.
     */
    public final static int RETURN_ORDER_PRICE_TYPE = 0x000001;     //退货
    public final static int RETURN_ORDER_PRICE_GOODS_TYPE = 0x000002; //退货退款

}
