/*
 * Builds the app's backend addresses: path constants name each endpoint, and getUrl joins one of
 * them to a prefix chosen by a UrlType. Every prefix except the cloud messaging one comes from
 * HOST, which is read from the fkg.base.url system property when the class loads. The path
 * constants do not record which prefix they need, so the caller must pair each path with the right
 * UrlType. getGoodsDetailH5Url instead builds a full page address straight from HOST.
 */
package com.lp.libcomm.http;

public class BaseUrl {


    /**
     * Concatenates HOST, the share page path and both ids as query values, joined by "&&" with a
     * trailing "&&". The ids are not URL-encoded, and a null id becomes the text null. Example:
     * commID "12" and goodsId "34" give HOST +
     * "/wap/pages/descshare.html?commonId=12&&goodsId=34&&".
     */
    public static String getGoodsDetailH5Url(String commID,String goodsId) {
        return HOST + "/wap/pages/descshare.html" + "?commonId=" + commID + "&&goodsId=" + goodsId + "&&";
    }

    /*
     * 二维码扫码登录
     * */
    public static final String SCAN_PC_LOGIN = "/qrcode/createtoken";
    /*
     * 获取店铺融云用户id
     * */
    public static final String GET_RONG_CLOUD_USERID = "/app/rong/get/shop/user/id";
    /*
     * 融云设置用户标签
     * */
    public static final String RONG_CLOUD_SET_TAG = "/user/tag/set.json";
    /*
     * 融云获取用户token
     * */
    public static final String GET_RONG_CLOUD_TOKEN = "/app/rong/token/get";
    /**
     * Full origin that getUrl uses for UrlType.URL_RONG_CLOUD. It does not come from HOST, so the
     * fkg.base.url property does not move it. Being private, it is reachable only through getUrl.
     */
    private static final String URL_RONG_CLOUD = "https://api-cn.ronghub.com";
    /*
     * 添加购物车商品
     * */
    public static final String ADD_CART_GOODS = "/ShoppingOrder/GetStore/insertShoppingCart";
    /*
     * 查询默认配置
     * */
    public static final String HOME_MOBCONFIG_QUERY = "/app/home/mobconfig/query";
    /*
     * 上传图片
     * */
    public static final String UPLOAD_IMG = "/ShoppingOrder/Uploading/uploadImg";
    /*
     * 获取商品分享信息
     * */
    public static final String QUERY_HOME_CONFIG = "/app/home/share/config/query";
    /*
     * 获取商品的commonId
     * */
    public static final String GET_COMMONID = "/app/home/get/commonId";
    /*
     * 刷新token
     * */
    public static final String REFRESH_TOKEN = "/sso/refreshtoken";
    /*
     * 购物车商品数量减一
     * */
    public static final String DOWN_GOODS_NUM = "/ShoppingOrder/GetStore/reduceGoodsNum";
    /*
     * 购物车商品数量加一
     * */
    public static final String ADD_GOODS_NUM = "/ShoppingOrder/GetStore/addGoodsNum";
    /*
     * 三方登录验证
     * */
    public static final String CHECK_THREE_BIND = "/login/checkthirdbind";
    /*
     * 三方登录---微信、qq绑定手机号
     * */
    public static final String THREE_SEND_MSG = "/login/threecheckphoneandsend";
    /*
     * 三方登录
     * */
    public static final String THREE_LOGIN = "/login/threelogin";
    /*
     * 三方登录（微信、QQ）注册账号
     * */
    public static final String THREE_REGISTER = "/sso/threeregister";
    /*
     * 用户绑定手机号（解绑、绑定新手机号）第一步验证当前绑定手机号是否正确发送验证码
     * */
    public static final String BIND_USER_MOBILE_CODE = "/information/checknewphone";
    /*
     * 用户绑定手机号（解绑、绑定新手机号）
     * */
    public static final String BIND_USER_MOBILE = "/information/bindUserMobile";
    /*
     * 用户解绑
     * */
    public static final String REMOVE_BIND = "/login/removebind";
    /*
     * 设置支付密码
     * */
    public static final String SET_PAYMENT_PASSWORD = "/ShoppingPayment/Payment/setPaymentPassword";
    /*
     * 修改支付密码
     * */
    public static final String UPDATE_PAY_MENT_PASSWD = "/ShoppingPayment/Payment/changePaymentPasswd";
    /*
     * 获取手机验证码(安全中心)
     * */
    public static final String VERIFI_PHONE_CODE = "/ShoppingPayment/VerifiCode/verifiPhoneCode";
    /*
     * 买家重新延长确认收货时间
     * */
    public static final String DELAY_TO_RECEIVE_GOODS = "/ShoppingOrder/Order/DelayToReceiveGoods";
    /*
     * 用户余额支付
     * */
    public static final String PAY_BALANCE = "/ShoppingPayment/Payment/balancePayment";
    /*
     * 检查支付密码
     * */
    public static final String CHECK_PAY_PASSWORD = "/ShoppingPayment/Payment/VerifyExistencePasswd";
    /*
     * 检查是否关注店铺
     * */
    public static final String CHECK_LOVE_SHOP = "/useraction/checkfavoriteshopornot";
    /*
     * 检查是否关注商品
     * */
    public static final String CHECK_LOVE_GOODS = "/useraction/checkfavoriteornot";
    /*
     * 忘记密码
     * */
    public static final String UPDATA_USER_PASS = "/sso/forgotpassword";
    /*
     * 删除收货地址
     * */
    public static final String DELETE_ADDRESS = "/useraction/deleteaddress";
    /*
     * 修改收货地址
     * */
    public static final String UPDATE_ADDRESS = "/useraction/updateaddress";
    /*
     * 添加用户收货地址
     * */
    public static final String ADD_ADDRESS = "/useraction/addaddress";
    /*
     * 查询用户默认收货地址
     * */
    public static final String GET_DEFADD_RESSES = "/useraction/getdefaddresses";
    /*
     * 查询用户收货地址
     * */
    public static final String GET_ADDRESSES = "/useraction/getaddresses";
    /*
     * 添加店铺关注
     * */
    public static final String LOVE_SHOP = "/useraction/addfavoriteshop";
    /*
     * 查询关注店铺
     * */
    public static final String GET_LOVE_SHOPS = "/useraction/getfavoriteshops";
    /*
     * 删除关注店铺 /useraction/deletefavoriteshop
     * */
    public static final String DELETE_LOVE_SHOP = "/useraction/deletefavoriteshop";
    /*
     * 获取店铺领取优惠券列表
     * */
    public static final String QUERY_SHOP_COUPON = "/salesprm/selectvctempbyshopid";
    /*
     * 获取用户可用优惠券
     * */
    public static final String QUERY_AVAILABLE_COUPON = "/salesprm/selectavailablevcbase";
    /*
     * 获取可用红包
     * */
    public static final String QUERY_AVAILABLE_RED_PACKAGE = "/salesprm/selectavaliablerpbase";
    /*
     * 获取购物车商品
     * */
    public static final String QUERY_CART_GOODS = "/ShoppingOrder/GetStore/queryShoppingCart";
    /*
     * 批量删除购物车商品
     * */
    public static final String DELETE_SHOPPING_CART_GOODS = "/ShoppingOrder/GetStore/batchDeleteGoods";
    /*
     * 查询红包模板
     * */
    public static final String GET_CORE_RED_PACKET = "/salesprm/selectredpackettem";
    /*
     * 领取一般红包
     * */
    public static final String GET_RED_PACKET = "/salesprm/insertrpbase";
    /*
     * 创建订单
     * */
    public static final String CREATE_ORDER = "/ShoppingOrder/Orderms/AppCreateOrders";
    /*
     * 领取任务优惠券
     * */
    public static final String GET_COUPON = "/salesprm/insertvcbase";
    /**
     * Sits in the same /salesprm group as the coupon and red packet paths around it. Like every
     * path constant here, it starts with a slash and gets its host prefix from getUrl.
     */
    public static final String MY_RED_PACKAGER = "/salesprm/selectrpbase";
    /*
     * 查询用户优惠券
     * */
    public static final String QUERY_USER_COUPON = "/salesprm/selectvcbase";
    /*
     * 查询核心红包模板数据
     * */
    public static final String QUERY_NEW_REDPACKET = "/salesprm/selectNewRedpacketTem";
    /*
     * 检查红包是否可用
     * */
    public static final String CHECK_RED_PACKET = "/salesprm/checkredpavaliable";
    /*
     * 查询商品配送区域
     * */
    public static final String QUERY_ADDRESS_GOODS = "/wap/detail/transport/area/query";
    /*
     * 接受核心体会红包
     * */
    public static final String INSERT_NEW_REDPACKET = "/salesprm/insertNewRedpacketTem";

    /*
     * 查询地区
     * */
    public static final String QUERY_ADDRESS_DISTRICT = "/wap/other/distinct/query";
    /*
     * 查询快递
     * */
    public static final String QUERY_EXPRESS = "/manage/express/querynotoken";
    /*
     * 修改用户密码
     * */
    public static final String UPDATE_PASSWORD = "/information/updatepassword";
    /*
     * 添加商品关注
     * */
    public static final String ADD_LOVE_GOODS = "/useraction/addfavoritegoods";
    /*
     * 查询关注商品
     * */
    public static final String GET_LOVE_GOODS = "/useraction/getfavoritegoods";
    /* 删除关注商品
     * */
    public static final String DELETE_LOVE_GOODS = "/useraction/deletefavgoodsbycomm";
    /*
     * 删除用户足迹
     * */
    public static final String DELETE_USER_FOOT = "/wap/user/footprint/delete";
    /*
     * 评论商品
     * */
    public static final String SUBMIT_EVALUATION = "/ShoppingOrder/Comments/addComments";
    /*
     * 查询商品评论
     * */
    public static final String QUERY_GOODS_EVALUATIO = "/ShoppingOrder/Comments/getComments";
    /*
     * 查询首页配置信息
     * */
    public static final String QUERY_MORE = "/app/home/mobconfig/query/more";

    /**
     * Path under /wap/home. Only the UrlType the caller passes to getUrl decides which host prefix
     * it gets.
     */
    public static final String OPINION_SUBMIT = "/wap/home/addQuestionDetailsFeedbookPort";
    /*
     * 查询用户足迹
     * */
    public static final String QUERY_USER_FOOT = "/wap/user/footprint/query";
    /**
     * Not the same endpoint as QUERY_USER_FOOT just above: this one is under /app/home, while that
     * one is under /wap/user.
     */
    public static final String USER_FOOT_QUERY = "/app/home/userfoot/query";
    /*
     * 查询商品详情
     * */
    public static final String QUERY_GOODS_DETAIL = "/wap/detail/goodsid/query";
    /**
     * These /wap query paths carry no query string of their own. Parameters are added by the
     * request code, either appended by jsonGet's getUrlParams or sent as a POST body.
     */
    public static final String QUERY_REGION_DETAIL = "/wap/home/hall/detail/query";
    public static final String QUERY_FILTER_GOODS = "/wap/shop/filter/query";//筛选商品
    public static final String QUERY_SHOP_DETAIL = "/wap/shop/shopindex/query";
    public static final String QUERY_GOODS = "/wap/shoplist/query/filter";
    public static final String QUERY_TYPE_HOME = "/wap/home/hall/index/query";
    /*
     * 查询热搜词
     * */
    public static final String QUERY_HOT_WORDS = "/wap/home/keywords/query";
    /**
     * Also under /wap/shop, beside QUERY_SHOP_DETAIL and QUERY_FILTER_GOODS.
     */
    public static final String QUERY_SHOP_LIST = "/wap/shop/shoplist/query";
    public static final String QUERY_SHOP_QUALIFICATIONS = "/wap/shop/qualifications/query";//店铺资质
    /*
     * 首页分类
     * */
    public static final String CLASS_LIST = "/wap/goods/itemcat/query";
    /*
     * 查询订单
     * */
    public static final String QUERY_ORDERS = "/ShoppingOrder/Order/queryOrders";
    /**
     * Sits under /sso with the login, register, password and token paths.
     */
    public static final String HOME_GET_USER_DETAIL = "/sso/getuser";

    /**
     * The payment and recharge paths below share the /ShoppingPayment group and differ in the
     * controller and action segments after it.
     */
    public static final String ALIPAY_ORDER_MESSAGE = "/ShoppingPayment/ALiPay/userAliPayToApp";
    /**
     * GET_NO_PHONE_CODE and GET_PHONE_CODE below differ only in their last segment.
     */
    public static final String USER_LOGIN = "/sso/loginpost";
    public static final String USER_REGISTER = "/sso/sjregister";
    public static final String GET_NO_PHONE_CODE = "/sso/register/sjcheckphoneandsend";
    public static final String GET_PHONE_CODE = "/sso/register/sjverifiphonecode"; // 校验注册短信验证码

    public static final String SYSTEM_NOTICE = "/platfrom/sj/listarticles";

    /**
     * Profile paths under /information, alongside UPDATE_PASSWORD and BIND_USER_MOBILE above.
     */
    public static final String UPLOAD_USER_LOGO = "/information/uploadphoto";
    public static final String UPDATA_USER_NICK_NAME_AND_GENDER = "/information/updategender";
    public static final String GET_MY_CODE = "/dealdata/queryShareCodeUrl";
    public static final String WX_PAY = "/ShoppingPayment/WXPay/userWXPayToPay";
    public static final String FKG_WITHDRAW = "/ShoppingPayment/FkPay/fkPayForWithdrawalByApp";
    public static final String RECHARGE_CARD = "/ShoppingPayment/Recharge/RechargeCard";
    public static final String ALIPAY_RECHARGE = "/ShoppingPayment/ALiPay/userAliPayByRechargeToApp";
    public static final String WXPAY_TO_RECHARGE = "/ShoppingPayment/WXPay/userWXPayToRecharge";

    /**
     * Order paths under /ShoppingOrder, split by the Order, Orderms, Logistics and Message
     * segments. The segments are mixed case and are sent exactly as written.
     */
    public static final String QUERY_ORDER = "/ShoppingOrder/Order/FuzzyQuery";
    public static final String QUERY_ORDER_DETAIL = "/ShoppingOrder/Order/EnquireSoldOrders";
    public static final String CALCULATION_ORDER_PRICE = "/ShoppingOrder/Orderms/CalculatePrice";
    public static final String CANCEL_ORDER = "/ShoppingOrder/Order/CancelTheOrder";
    public static final String CONFIRM_ORDER = "/ShoppingOrder/Order/ConfirmTheGoods";
    public static final String DELETE_ORDER = "/ShoppingOrder/Order/judgeOrderStatus"; // 删除订单
    public static final String QUERY_LOGISTICS = "/ShoppingOrder/Logistics/queryLogistics";
    public static final String QUERY_LOGISTICS_LIST = "/ShoppingOrder/Message/LogisticsInformation";
    public static final String INSERT_INVOICE_MESSAGE = "/ShoppingOrder/Order/insertInvoiceMessage";
    public static final String ORDER_MESSAGE = "/ShoppingOrder/Order/messageToRemind";
    public static final String QUERY_WALLET_BALANCE = "/ShoppingPayment/Wallet/balanceDisplay";// 查询我的钱包余额

    public static final String QUERY_WALLET_RECENT_TRANSACTION = "/ShoppingPayment/Wallet/recentTransactionOrder";// 查询我的钱包的最近订单


    /**
     * RETURN_REASON and LIST_RETURN_REASON below hold the same path string, so with the same
     * prefix either one reaches the same endpoint.
     */
    public static final String RETURN_REASON = "/ShoppingOrder/customer/listreturnreason"; // 退货原因


    /**
     * After-sale paths share /ShoppingOrder/customer; APPLY_RETURN_MORE adds a further /more
     * segment after applyreturn.
     */
    public static final String REFUND_SERVICE = "/ShoppingOrder/customer/listreturnorder"; // 申请售后订单列表
    public static final String APPLY_RETURN_PRICE = "/ShoppingOrder/customer/applyrefund"; // 退货退款申请
    public static final String LIST_RETURN_REASON = "/ShoppingOrder/customer/listreturnreason"; // 退货退款原因列表
    public static final String APPLY_REFUND = "/ShoppingOrder//customer/onlyreturnmoney"; // 仅退款申请
    public static final String APPLY_RETURN_MORE = "/ShoppingOrder/customer/applyreturn/more";
    public static final String INPUT_SHIPPING_MESSAGE = "/ShoppingOrder/customer/returnshipping";

    public static final String QUERY_ORDERS_EVALUATION = "/ShoppingOrder/Order/queryOrderByEvaluation";
    /**
     * Ends in .html, so joined to a prefix it names a page rather than an action path.
     */
    public static final String HTML_PROTOCOL = "/pages/protocol.html"; // 查询协议

    /**
     * Read once during class initialization, so changing the property later does not change HOST
     * or the prefixes built from it. HOST is not a compile-time constant, so it must stay declared
     * above URL_WQH and URL_ZRZ: static fields initialize in text order, and a field declared
     * earlier would see HOST as null.
     */
    private static final String HOST = System.getProperty("fkg.base.url", "https://www.shop.example"); // backend origin; the property points the app elsewhere
    /**
     * Example: with HOST set to an origin O, getUrl(UrlType.URL_WQH, QUERY_ORDERS) gives O +
     * "/mallms/ShoppingOrder/Order/queryOrders".
     */
    private static final String URL_WQH = HOST + "/mallms";

    /**
     * URL_PAY, URL_XC and URL_WXG all equal HOST, so those three UrlType values give the same
     * address. Only URL_ZRZ and URL_WQH add a path segment.
     */
    private static final String URL_PAY = HOST;
    private static final String URL_XC = HOST;
    /**
     * Example: getUrl(UrlType.URL_ZRZ, USER_LOGIN) gives HOST + "/userms/sso/loginpost".
     */
    private static final String URL_ZRZ = HOST + "/userms";
    private static final String URL_WXG = HOST;

    /*
     * 获取URL
     * @param type 获取类型
     * @param url 接口
     * */
    public static String getUrl(UrlType type, String url) {
        // Each case label names an enum constant, but the bare name on the right-hand side refers
        // to this class's static String of the same name, so each type maps to the matching prefix
        // field. Every UrlType value has a case, so the empty default prefix is not reached for a
        // non-null type; a null type throws NullPointerException at the switch. No slash is added
        // between prefix and url, which is why every path constant starts with one.
        String resultUrl = "";
        switch (type) {
            case URL_ZRZ:
                resultUrl = URL_ZRZ;
                break;
            case URL_WQH:
                resultUrl = URL_WQH;
                break;
            case URL_XC:
                resultUrl = URL_XC;
                break;
            case URL_PAY:
                resultUrl = URL_PAY;
                break;
            case URL_WXG:
                resultUrl = URL_WXG;
                break;
            case URL_RONG_CLOUD:
                resultUrl = URL_RONG_CLOUD;
                break;
            default:
                break;
        }
        // A null url appends the text null; an empty one returns the bare prefix.
        return resultUrl + url;
    }

    /**
     * A new value here needs a matching case in getUrl. Without one, getUrl falls to the default
     * and returns the path with no prefix.
     */
    public enum UrlType {
        URL_ZRZ, URL_WQH, URL_XC, URL_PAY, URL_WXG,URL_RONG_CLOUD
    }
}
