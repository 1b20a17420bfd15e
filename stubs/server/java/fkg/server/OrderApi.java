package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Orders and after-sales: lists, detail, actions, refunds and returns, logistics, evaluation. The
 * orders are ShopData.orders: BuyApi places and pays
 * them, the seed's "orders" are user 1's history. An order's status moves only as its rules allow:
 * 1 to pay → 2 paid (BuyApi) → 4 shipped ({@link #ship}) → 5 received; 1 → 7 cancelled; a refund
 * or return request puts a paid order at 8 until the seller answers ({@link #answerRefund}): refused,
 * it goes back; refunded, it goes to 9 once nothing is left to refund, else back. There is no
 * seller app: shipping, tracking and answering are these public methods. Status 3 and 6 (also "to
 * ship" and "done") are treated as 2 and 5.
 */
public class OrderApi {

    /**
     * An after-sales request: type 1 money only, 2 goods back and money; reasonType 1 before
     * shipping, 2 after. state as the client names them: 1 to check, 2 agreed (the buyer sends the
     * goods back), 3 refused, 5 refunded, 6 goods sent back.
     */
    public static class Return {
        public String returnCode, orderId, time, reason, message = "", shippingCode = "", mobile = "";
        public int type, reasonType, state = 1, statusBefore;
        public double cash;
        /** Goods sent back (type 2): goodsId to number. */
        public Map<Integer, Integer> goods = new LinkedHashMap<>();
        /** The order asked about, kept when the order is deleted. */
        ShopData.Order order;
    }

    /** A parcel: courier, delivery status (1 on its way, 2 out for delivery, 3 signed, 4 failed), events newest first. */
    public static class Shipment {
        public String number, expName;
        public int deliverystatus = 1;
        public List<Event> list = new ArrayList<>();
    }

    public static class Event {
        public String time, status;
    }

    private final ShopData data;
    /** Every after-sales request, in the order made; the seed's "returns" first. */
    public final List<Return> returns = new ArrayList<>();
    /** Parcels by tracking number: the orders' and the goods sent back. */
    public final Map<String, Shipment> shipments = new HashMap<>();
    private int uploads;

    public OrderApi(ShopData data) {
        this.data = data;
        JSONObject address = null;
        for (Object a : seedList("addresses")) if (((JSONObject) a).getIntValue("userAddressDefault") == 1) address = (JSONObject) a;
        for (Object j : seedList("orders")) {
            ShopData.Order o = ((JSONObject) j).toJavaObject(ShopData.Order.class);
            o.paymentNumber = "P" + o.orderId;
            if (o.status != 1 && o.status != 7) o.payTime = o.createTime;
            for (ShopData.OrderGoods g : o.goods) {
                ShopData.Sku s = data.sku(g.goodsId);
                g.commonId = s.goods.commonId;
                g.name = s.goods.name;
                g.image = s.goods.image;
                g.spec = s.spec;
                g.price = s.price;
                g.amount = round(s.price * g.num);
                o.goodsAmount = round(o.goodsAmount + g.amount);
            }
            o.paymentAmount = round(o.goodsAmount + o.shippingFee);
            if (address != null && address.getIntValue("userId") == o.userId) {
                o.receiverName = address.getString("userAddressContact");
                o.receiverContact = address.getString("userAddressPhone");
                o.receiverAddress = address.getString("userAddressArea") + address.getString("userAddressAddress");
            }
            data.orders.add(o);
        }
        for (Object j : seedList("shipments")) {
            Shipment s = ((JSONObject) j).toJavaObject(Shipment.class);
            shipments.put(s.number, s);
        }
        for (Object j : seedList("returns")) {
            Return x = ((JSONObject) j).toJavaObject(Return.class);
            for (ShopData.Order o : data.orders) if (o.orderId.equals(x.orderId)) x.order = o;
            returns.add(x);
        }
    }

    private JSONArray seedList(String key) {
        JSONArray a = data.seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /ShoppingOrder/Order/queryOrders", this::orders);
        routes.put("POST /ShoppingOrder/Order/queryOrderByEvaluation", this::toEvaluate);
        routes.put("POST /ShoppingOrder/Order/FuzzyQuery", this::search);
        routes.put("POST /ShoppingOrder/Order/EnquireSoldOrders", this::detail);
        routes.put("POST /ShoppingOrder/Order/CancelTheOrder", this::cancel);
        routes.put("POST /ShoppingOrder/Order/ConfirmTheGoods", this::confirm);
        routes.put("POST /ShoppingOrder/Order/DelayToReceiveGoods", this::delay);
        routes.put("POST /ShoppingOrder/Order/judgeOrderStatus", this::delete);
        routes.put("POST /ShoppingOrder/Logistics/queryLogistics", this::logistics);
        routes.put("POST /ShoppingOrder/Message/LogisticsInformation", this::shipped);
        routes.put("POST /ShoppingOrder/customer/listreturnreason", this::reasons);
        routes.put("POST /ShoppingOrder/customer/applyrefund", r -> applyRefund(r, 1));
        routes.put("POST /ShoppingOrder//customer/onlyreturnmoney", r -> applyRefund(r, 2));
        routes.put("POST /ShoppingOrder/customer/applyreturn/more", this::applyReturn);
        routes.put("POST /ShoppingOrder/customer/listreturnorder", this::returns);
        routes.put("POST /ShoppingOrder/customer/returnshipping", this::returnShipping);
        routes.put("POST /mallms/manage/express/querynotoken", r -> Reply.ok(seedList("expresses")));
        routes.put("POST /ShoppingOrder/Uploading/uploadImg", this::upload);
        routes.put("POST /ShoppingOrder/Comments/addComments", this::evaluate);
    }

    // ---- the seller's side (no app: tests and the start command call these)

    /** Ships a paid order with the courier and tracking number: status 4, and the parcel's first event. */
    public void ship(String orderId, String expressName, String number) {
        ShopData.Order o = null;
        for (ShopData.Order x : data.orders) if (x.orderId.equals(orderId)) o = x;
        if (o == null || o.status != 2 && o.status != 3) throw new IllegalStateException("订单" + orderId + "不能发货");
        Shipment s = new Shipment();
        s.number = number;
        s.expName = expressName;
        shipments.put(number, s);
        track(number, 1, "商家已发货，" + expressName + "已揽件");
        o.shippingCode = number;
        o.status = 4;
    }

    /** A new event of a parcel, with its delivery status now. */
    public void track(String number, int deliverystatus, String status) {
        Shipment s = shipments.get(number);
        Event e = new Event();
        e.time = now();
        e.status = status;
        s.list.add(0, e);
        s.deliverystatus = deliverystatus;
    }

    /**
     * The seller's answer to a request waiting for one (state 1, or 6 when the goods came back):
     * refused, state 3 and the order back where it was; agreed, a return goes to 2 (the buyer sends
     * the goods back), anything else is refunded (state 5).
     */
    public void answerRefund(String returnCode, boolean agree) {
        Return x = null;
        for (Return y : returns) if (y.returnCode.equals(returnCode)) x = y;
        if (x == null || x.state != 1 && x.state != 6) throw new IllegalStateException("退款单" + returnCode + "不在待审核状态");
        ShopData.Order o = x.order;
        if (!agree) {
            x.state = 3;
            o.status = x.statusBefore;
        } else if (x.type == 2 && x.state == 1) {
            x.state = 2;
        } else {
            x.state = 5;
            ShopData.Wallet w = data.wallet(o.userId);
            // back the way it was paid: the balance, the shopping card, or the payment platform
            if (o.payCode == 1) w.money = round(w.money + x.cash);
            if (o.payCode == 0) w.card = round(w.card + x.cash);
            if (o.payCode <= 1) {
                ShopData.WalletRecord rec = new ShopData.WalletRecord();
                rec.id = "W" + (w.records.size() + 1) + "-" + w.userId;
                rec.what = data.shop(o.shopId).name + "退款";
                rec.amount = x.cash;
                rec.time = now();
                w.records.add(rec);
            }
            for (Map.Entry<Integer, Integer> e : x.goods.entrySet()) data.sku(e.getKey()).stock += e.getValue();
            o.status = refundable(o) > 0 ? x.statusBefore : 9;
            if (o.status == 9 && x.reasonType == 1) for (ShopData.OrderGoods g : o.goods) data.sku(g.goodsId).stock += g.num;
        }
    }

    // ---- helpers

    private ShopData.User user(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) throw new Req.Fail(Reply.badToken(r.token()).desc);
        return u;
    }

    /** The user's order of orderId. */
    private ShopData.Order order(ShopData.User u, String orderId) {
        for (ShopData.Order o : data.orders) if (o.userId == u.userId && o.orderId.equals(orderId)) return o;
        throw new Req.Fail("订单不存在");
    }

    /** The user's orders that pass, the latest placed first. */
    private List<ShopData.Order> mine(ShopData.User u, Predicate<ShopData.Order> p) {
        List<ShopData.Order> list = new ArrayList<>();
        for (ShopData.Order o : data.orders) if (o.userId == u.userId && p.test(o)) list.add(0, o);
        return list;
    }

    private static double round(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return LocalDateTime.now().format(AssetApi.TIME);
    }

    private static boolean done(ShopData.Order o) {
        return o.status == 5 || o.status == 6;
    }

    /** What is paid and not refunded yet. */
    private double refundable(ShopData.Order o) {
        double left = o.paymentAmount;
        for (Return x : returns) if (x.orderId.equals(o.orderId) && x.state == 5) left -= x.cash;
        return round(left);
    }

    /** How many of a goods went or are going back (requests not refused). */
    private int returned(ShopData.Order o, int goodsId) {
        int n = 0;
        for (Return x : returns) if (x.orderId.equals(o.orderId) && x.state != 3) n += x.goods.getOrDefault(goodsId, 0);
        return n;
    }

    private String shippedAt(ShopData.Order o) {
        Shipment s = shipments.get(o.shippingCode);
        return s == null || s.list.isEmpty() ? "" : s.list.get(s.list.size() - 1).time;
    }

    /** One order as the lists show it (OrderAllListBean's and TransactionLogisticsBean's ListBean). */
    private JSONObject item(Req r, ShopData.Order o) {
        JSONObject j = new JSONObject(true);
        j.put("order_id", o.orderId);
        j.put("payment_number", o.paymentNumber);
        j.put("shop_id", o.shopId);
        j.put("shop_name", data.shop(o.shopId).name);
        j.put("order_status", o.status);
        j.put("order_buyer_evaluation_status", o.evaluationStatus);
        j.put("orderTotalPrice", o.paymentAmount);
        j.put("order_create_time", o.createTime);
        j.put("order_shipping_code", o.shippingCode);
        j.put("order_shipping_time", shippedAt(o));
        j.put("order_shipping_fee", o.shippingFee);
        j.put("refundRealPrice", refundable(o));
        j.put("order_delay_status", o.delayStatus);
        JSONArray goods = new JSONArray();
        int num = 0;
        for (ShopData.OrderGoods g : o.goods) {
            JSONObject x = new JSONObject(true);
            x.put("common_id", g.commonId);
            x.put("goods_id", g.goodsId);
            x.put("goods_image", r.img(g.image));
            x.put("goods_name", g.name);
            x.put("goods_price", g.price);
            x.put("order_goods_num", g.num);
            x.put("order_goods_amount", AssetApi.text(g.amount));
            x.put("order_spec_chineseValue", g.spec);
            x.put("goods_stock", data.sku(g.goodsId).stock + "");
            goods.add(x);
            num += g.num;
        }
        j.put("goodsNum", num);
        j.put("goodsDetailsList", goods);
        return j;
    }

    /** A list answer: {currPage, pageSize, totalCount, totalPage, list}; all of found unless paged. */
    private Reply list(Req r, List<ShopData.Order> found, boolean paged) {
        JSONArray list = new JSONArray();
        for (ShopData.Order o : paged ? r.page(found) : found) list.add(item(r, o));
        JSONObject d = new JSONObject(true);
        d.put("currPage", paged ? r.currentPage() : 1);
        d.put("pageSize", paged ? r.pageSize() : found.size());
        d.put("totalCount", found.size());
        d.put("totalPage", paged ? (found.size() + r.pageSize() - 1) / r.pageSize() : 1);
        d.put("list", list);
        return Reply.ok(d);
    }

    // ---- orders

    /** POST /Order/queryOrders: orderStatus 1 all, 2 to pay, 3 to ship, 4 to receive; paged. */
    public Reply orders(Req r) {
        int f = r.intOr("orderStatus", 1);
        return list(r, mine(user(r), o -> f == 1 || f == 2 && o.status == 1
                || f == 3 && (o.status == 2 || o.status == 3) || f == 4 && o.status == 4), true);
    }

    /** POST /Order/queryOrderByEvaluation: the done orders not evaluated yet; paged. */
    public Reply toEvaluate(Req r) {
        return list(r, mine(user(r), o -> done(o) && o.evaluationStatus == 0), true);
    }

    /** POST /Order/FuzzyQuery: the orders whose number, shop or a goods' name holds ReceiveParameters. */
    public Reply search(Req r) {
        String text = r.str("ReceiveParameters") == null ? "" : r.str("ReceiveParameters").trim();
        return list(r, mine(user(r), o -> {
            boolean hit = o.orderId.contains(text) || data.shop(o.shopId).name.contains(text);
            for (ShopData.OrderGoods g : o.goods) hit |= g.name.contains(text);
            return hit;
        }), false);
    }

    /** POST /Order/EnquireSoldOrders: one order in full. */
    public Reply detail(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        JSONObject j = new JSONObject(true);
        j.put("order_id", o.orderId);
        j.put("payment_number", o.paymentNumber);
        j.put("shop_id", o.shopId);
        j.put("shop_name", data.shop(o.shopId).name);
        j.put("order_status", o.status);
        j.put("order_buyer_evaluation_status", o.evaluationStatus);
        j.put("order_shipping_code", o.shippingCode);
        j.put("order_receiver_name", o.receiverName);
        j.put("order_receiver_contact", o.receiverContact);
        j.put("order_receiver_address", o.receiverAddress);
        j.put("order_create_time", o.createTime);
        j.put("payment_time", o.payTime);
        j.put("order_shipping_time", shippedAt(o));
        j.put("pay_code", o.payCode);
        j.put("order_message", o.message == null ? "" : o.message);
        j.put("invoice_state", o.invoiceState);
        j.put("invoice_title", o.invoiceTitle);
        j.put("invoice_content", o.invoiceContent);
        j.put("order_goods_amount", o.goodsAmount);
        j.put("order_shipping_fee", o.shippingFee);
        j.put("redpacketPrice", o.redpacketPrice);
        j.put("voucherTotalPrice", o.voucherPrice);
        j.put("order_payment_amount", o.paymentAmount);
        JSONArray goods = new JSONArray();
        for (ShopData.OrderGoods g : o.goods) {
            JSONObject x = new JSONObject(true);
            x.put("goods_id", g.goodsId);
            x.put("common_id", g.commonId);
            x.put("goods_name", g.name);
            x.put("goods_image", r.img(g.image));
            x.put("goods_price", g.price);
            x.put("order_goods_num", g.num);
            x.put("order_goods_amount", g.amount);
            x.put("order_spec_chineseValue", g.spec);
            x.put("goods_refund_status", returned(o, g.goodsId) > 0 ? 1 : 0);
            goods.add(x);
        }
        j.put("soldOrderByGoodsDetailsList", goods);
        return Reply.ok(j);
    }

    /** POST /Order/CancelTheOrder: an unpaid order; its stock, coupon and (once all its orders are cancelled) red packet come back. */
    public Reply cancel(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (o.status != 1) return Reply.fail(0, "只有待付款的订单可以取消");
        if (r.str("orderCancelReason") == null || r.str("orderCancelReason").trim().isEmpty()) return Reply.fail(0, "请选择取消原因");
        o.status = 7;
        for (ShopData.OrderGoods g : o.goods) data.sku(g.goodsId).stock += g.num;
        for (ShopData.Voucher v : data.vouchers) if (v.voucherId == o.voucherId) v.state = 1;
        boolean packetFree = true;
        for (ShopData.Order x : data.orders) {
            if (x.paymentNumber != null && x.paymentNumber.equals(o.paymentNumber) && x.status != 7) packetFree = false;
        }
        for (ShopData.Redpacket p : data.redpackets) if (packetFree && p.redpacketId == o.redpacketId) p.state = 1;
        return Reply.ok(null, "订单已取消");
    }

    /** POST /Order/ConfirmTheGoods: a shipped order is received (status 5). */
    public Reply confirm(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (o.status != 4) return Reply.fail(0, "该订单不能确认收货");
        o.status = 5;
        return Reply.ok(null, "确认收货成功");
    }

    /** POST /Order/DelayToReceiveGoods: once per shipped order. */
    public Reply delay(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (o.status != 4) return Reply.fail(0, "该订单不能延长收货");
        if (o.delayStatus != 0) return Reply.fail(0, "每笔订单只能延长一次收货时间");
        o.delayStatus = 1;
        return Reply.ok(null, "已延长收货时间");
    }

    /** POST /Order/judgeOrderStatus: an order that is over (done, cancelled, refunded) leaves the lists. */
    public Reply delete(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (!done(o) && o.status != 7 && o.status != 9) return Reply.fail(0, "该订单当前不能删除");
        data.orders.remove(o);
        return Reply.ok(null, "删除成功");
    }

    // ---- logistics

    /** POST /Logistics/queryLogistics: the parcel of number no, as a JSON text in data. */
    public Reply logistics(Req r) {
        Shipment s = shipments.get(r.str("no"));
        JSONObject j = new JSONObject(true);
        j.put("msg", s == null ? "没有查询到物流信息" : "ok");
        j.put("result", s);
        return Reply.ok(JSON.toJSONString(j));
    }

    /** POST /Message/LogisticsInformation: the user's shipped orders, the latest shipped first; paged. */
    public Reply shipped(Req r) {
        List<ShopData.Order> found = mine(user(r), o -> !o.shippingCode.isEmpty());
        found.sort(Comparator.comparing(this::shippedAt).reversed());
        return list(r, found, true);
    }

    // ---- after-sales

    /** POST /customer/listreturnreason: the reasons of orderReturnReasonType (1 before shipping, 2 after). */
    public Reply reasons(Req r) {
        int type = r.needInt("orderReturnReasonType");
        JSONArray list = new JSONArray();
        for (Object o : seedList("returnReasons")) {
            JSONObject x = (JSONObject) o;
            if (x.getIntValue("type") != type) continue;
            JSONObject j = new JSONObject(true);
            j.put("order_return_reason_id", x.getString("id"));
            j.put("order_return_reason_content", x.getString("content"));
            j.put("order_return_reason_sort", list.size() + 1 + "");
            list.add(j);
        }
        return Reply.ok(list);
    }

    /** A new request of the order, waiting for the seller; the order is refunding (8) meanwhile. */
    private Return request(Req r, ShopData.Order o, int type, int reasonType) {
        String reason = null;
        for (Object x : seedList("returnReasons")) {
            JSONObject j = (JSONObject) x;
            if (j.getIntValue("type") == reasonType && j.getString("id").equals(r.str("returnReasonId"))) reason = j.getString("content");
        }
        if (reason == null) throw new Req.Fail("请选择退款原因");
        Return x = new Return();
        x.returnCode = "R" + (1001 + returns.size());
        x.orderId = o.orderId;
        x.order = o;
        x.time = now();
        x.type = type;
        x.reasonType = reasonType;
        x.reason = reason;
        x.message = r.str("returnMessage") == null ? "" : r.str("returnMessage");
        x.statusBefore = o.status;
        return x;
    }

    /**
     * POST /customer/applyrefund (reasonType 1: a paid order not shipped yet) and
     * //customer/onlyreturnmoney (2: a received order): money only, up to what is left to refund.
     */
    public Reply applyRefund(Req r, int reasonType) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (reasonType == 1 && o.status != 2 && o.status != 3) return Reply.fail(0, "该订单不能申请退款");
        if (reasonType == 2 && !done(o)) return Reply.fail(0, "该订单不能申请售后");
        double cash;
        try {
            cash = round(Double.parseDouble(r.str("returnCash")));
        } catch (RuntimeException e) {
            return Reply.fail(0, "请输入正确的退款金额");
        }
        if (cash <= 0 || cash > refundable(o)) return Reply.fail(0, "退款金额不能超过" + AssetApi.text(refundable(o)) + "元");
        Return x = request(r, o, 1, reasonType);
        x.cash = cash;
        returns.add(x);
        o.status = 8;
        return Reply.ok(null, "退款申请已提交，请等待商家审核");
    }

    /** POST /customer/applyreturn/more: goods of a received order go back, refunded at what was paid for them. */
    public Reply applyReturn(Req r) {
        ShopData.Order o = order(user(r), r.str("orderId"));
        if (!done(o)) return Reply.fail(0, "该订单不能申请退货");
        Map<Integer, Integer> back = new LinkedHashMap<>();
        double cash = 0;
        JSONArray goods = JSON.parseArray(r.str("applyReturnGoods") == null ? "[]" : r.str("applyReturnGoods"));
        for (int i = 0; i < goods.size(); i++) {
            int goodsId = goods.getJSONObject(i).getIntValue("orderGoodsId"), num = goods.getJSONObject(i).getIntValue("orderGoodsNum");
            ShopData.OrderGoods line = null;
            for (ShopData.OrderGoods g : o.goods) if (g.goodsId == goodsId) line = g;
            if (line == null || num < 1 || num > line.num - returned(o, goodsId)) return Reply.fail(0, "退货商品或数量不正确");
            back.put(goodsId, num);
            cash += line.amount * num / line.num;
        }
        if (back.isEmpty()) return Reply.fail(0, "请选择退货商品");
        Return x = request(r, o, 2, 2);
        x.goods = back;
        x.cash = Math.min(round(cash), refundable(o));
        returns.add(x);
        o.status = 8;
        return Reply.ok(null, "退货申请已提交，请等待商家审核");
    }

    /** POST /customer/listreturnorder: the user's requests, the latest first; paged. */
    public Reply returns(Req r) {
        ShopData.User u = user(r);
        List<Return> found = new ArrayList<>();
        for (Return x : returns) if (x.order.userId == u.userId) found.add(0, x);
        JSONArray list = new JSONArray();
        for (Return x : r.page(found)) {
            ShopData.Order o = x.order;
            JSONObject j = new JSONObject(true);
            j.put("order_id", x.orderId);
            j.put("return_code", x.returnCode);
            j.put("return_type", x.type);
            j.put("return_state", x.state);
            j.put("return_add_time", x.time);
            j.put("return_cash", String.format("%.2f", x.cash));
            j.put("return_reason", x.reason);
            j.put("return_message", x.message);
            j.put("return_shipping_code", x.shippingCode);
            j.put("shop_id", o.shopId + "");
            j.put("shop_name", data.shop(o.shopId).name);
            JSONArray goods = new JSONArray();
            for (ShopData.OrderGoods g : o.goods) {
                if (x.type == 2 && !x.goods.containsKey(g.goodsId)) continue;
                JSONObject k = new JSONObject(true);
                k.put("common_id", g.commonId);
                k.put("goods_id", g.goodsId);
                k.put("goods_image", r.img(g.image));
                k.put("goods_name", g.name);
                k.put("goods_price", AssetApi.text(g.price));
                k.put("order_spec_chineseValue", g.spec);
                k.put("order_goods_num", g.num);
                k.put("order_goods_returnnum", x.goods.getOrDefault(g.goodsId, 0));
                k.put("goods_refund_status", x.type == 2 && x.state == 5 ? 1 : 0);
                goods.add(k);
            }
            j.put("goodsDetails", goods);
            list.add(j);
        }
        return Reply.ok(list);
    }

    /** POST /customer/returnshipping (no token): the parcel of an agreed return is on its way back (state 6). */
    public Reply returnShipping(Req r) {
        Return x = null;
        for (Return y : returns) if (y.returnCode.equals(r.str("returnCode"))) x = y;
        if (x == null || x.type != 2 || x.state != 2) return Reply.fail(0, "该退货单不能填写物流");
        String number = r.str("returnShippingCode"), mobile = r.str("returnMobile");
        String express = null;
        for (Object e : seedList("expresses")) {
            if (((JSONObject) e).getIntValue("expressId") == r.intOr("returnPostCode", 0)) express = ((JSONObject) e).getString("expressName");
        }
        if (express == null) return Reply.fail(0, "请选择物流公司");
        if (number == null || number.trim().isEmpty() || mobile == null || mobile.trim().isEmpty()) return Reply.fail(0, "请填写手机号码和物流单号");
        x.shippingCode = number.trim();
        x.mobile = mobile.trim();
        x.state = 6;
        if (!shipments.containsKey(x.shippingCode)) {
            Shipment s = new Shipment();
            s.number = x.shippingCode;
            s.expName = express;
            shipments.put(s.number, s);
            track(s.number, 1, "买家已寄出退货，" + express + "已揽件");
        }
        return Reply.ok(null, "物流信息已提交");
    }

    // ---- evaluation

    /** POST /Uploading/uploadImg: base64Str, a JPEG or PNG, is kept and served; data.imgUrl is its URL. */
    public Reply upload(Req r) {
        ShopData.User u = user(r);
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(r.str("base64Str") == null ? "" : r.str("base64Str"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
        boolean png = img.length > 8 && (img[0] & 0xff) == 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        if (!jpeg && !png) return Reply.fail(0, "图片格式错误");
        String path = "/upload/comment-" + u.userId + "-" + (++uploads) + (jpeg ? ".jpg" : ".png");
        data.files.put(path, img);
        JSONObject j = new JSONObject();
        j.put("imgUrl", r.origin + path);
        return Reply.ok(j, "上传成功");
    }

    /** POST /Comments/addComments: a review of each goods of a received order not evaluated yet. */
    public Reply evaluate(Req r) {
        ShopData.User u = user(r);
        ShopData.Order o = order(u, r.str("orderId"));
        if (!done(o) || o.evaluationStatus != 0) return Reply.fail(0, "该订单不能评价");
        JSONArray goods = JSON.parseArray(r.str("goodsList") == null ? "[]" : r.str("goodsList"));
        List<ShopData.Comment> added = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            ShopData.OrderGoods line = null;
            for (ShopData.OrderGoods x : o.goods) if (x.goodsId == g.getIntValue("goodsId")) line = x;
            int scores = g.containsKey("scores") ? g.getIntValue("scores") : 5;
            if (line == null) return Reply.fail(0, "评价的商品不在订单中");
            if (scores < 1 || scores > 5) return Reply.fail(0, "请为商品评分");
            ShopData.Comment c = new ShopData.Comment();
            c.commonId = line.commonId;
            c.goodsId = line.goodsId;
            c.userId = u.userId;
            c.scores = scores;
            c.content = g.getString("feedback") == null ? "" : g.getString("feedback");
            c.anonymous = g.getIntValue("isanonymous");
            if (g.getJSONArray("imageList") != null) c.images = g.getJSONArray("imageList").toJavaList(String.class);
            c.time = now();
            added.add(c);
        }
        if (added.isEmpty()) return Reply.fail(0, "请评价商品");
        data.comments.addAll(added);
        o.evaluationStatus = 1;
        return Reply.ok(null, "评价成功");
    }
}
