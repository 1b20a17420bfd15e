/*
 * Turns numeric order and after-sale state codes into the Chinese labels shown to users, through a
 * single lazily created instance.
 */
package fkg.client.side.utils;

/**
 * @description: 订单相关的辅助类
 */
public class OrderUtils {
    private OrderUtils() {

    }

    private static OrderUtils ourInstance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two threads that both passed the first from each creating one.
     */
    public static OrderUtils getInstance() {
        if (ourInstance == null) {
            synchronized (OrderUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new OrderUtils();
                }
            }
        }
        return ourInstance;
    }

    /**
     * 返回对应状态state值的字符串显示
     * @param state 状态
     * @return 状态显示
     */
    public String getCustomerServiceStateName(int state){
        // After-sale codes 1 to 6 each have their own label; any other code gives an empty string.
        switch (state){
            case 1:
                return"待审核";
            case 2:
                return "商家同意，填写物流";
            case 3:
                return "审核不通过";
            case 4:
                return "审核中";
            case 5:
                return "审核通过";
            case 6:
                return "物流已填写";
            default:
                return "";
        }
    }

    /**
     * 订单状态
     * @param state 状态
     * @return 状态显示
     */
    public String getStateName(int state){
        // Order codes 1 to 9 map to seven labels, since 2 and 3 share one and so do 5 and 6; any
        // other code gives an empty string.
        switch (state){
            case 1:
                return"待付款";
            case 2:
                return"待发货";
            case 3:
                return"待发货";
            case 4:
                return"待收货";
            case 5:
                return"已完成";
            case 6:
                return"已完成";
            case 7:
                return"已取消";
            case 8:
                return"退款中";
            case 9:
                return"退款完成";
            default:
                return"";
        }
    }
}
