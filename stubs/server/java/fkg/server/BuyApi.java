package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Buying: cart, confirm order, coupons and red packets for an order, invoice, payment.
 * Every amount is worked out from the server's own prices, a running
 * activity's price for its goods (ShopData.price; the client's goodsPrice is not trusted). A shop's
 * coupon applies when the shop's goods reach its limit; the platform red packet when the goods less
 * the coupons reach its limit. Orders (ShopData.orders, one per shop, sharing a payment number) are
 * paid here with the balance or the shopping card against the payment password; WeChat and Alipay
 * get their pay data, but no payment platform can reach this server to report a payment, so those
 * orders stay unpaid.
 */
public class BuyApi {

    private final ShopData data;
    /** Freight of each shop (seed "freight"): fee per order, waived once its goods reach freeOver. */
    private final Map<Integer, JSONObject> freight = new HashMap<>();
    /** Invoice details given at checkout; an invoiceId is the index + 1. */
    private final List<JSONObject> invoices = new ArrayList<>();
    private long lastOrderId = 10000000;

    public BuyApi(ShopData data) {
        this.data = data;
        JSONArray fees = data.seed.getJSONArray("freight");
        for (int i = 0; fees != null && i < fees.size(); i++) {
            freight.put(fees.getJSONObject(i).getIntValue("shopId"), fees.getJSONObject(i));
        }
        JSONArray carts = data.seed.getJSONArray("carts");
        for (int i = 0; carts != null && i < carts.size(); i++) {
            JSONObject c = carts.getJSONObject(i);
            cart(c.getIntValue("userId")).put(c.getIntValue("goodsId"), c.getIntValue("num"));
        }
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /ShoppingOrder/GetStore/insertShoppingCart", this::addToCart);
        routes.put("POST /ShoppingOrder/GetStore/queryShoppingCart", this::cart);
        routes.put("POST /ShoppingOrder/GetStore/addGoodsNum", r -> changeNum(r, 1));
        routes.put("POST /ShoppingOrder/GetStore/reduceGoodsNum", r -> changeNum(r, -1));
        routes.put("POST /ShoppingOrder/GetStore/batchDeleteGoods", this::deleteFromCart);
        routes.put("POST /ShoppingOrder/Orderms/CalculatePrice", this::calculatePrice);
        routes.put("POST /ShoppingOrder/Orderms/AppCreateOrders", this::createOrders);
        routes.put("POST /ShoppingOrder/Order/insertInvoiceMessage", this::addInvoice);
        routes.put("POST /mallms/salesprm/selectavailablevcbase", this::availableCoupons);
        routes.put("POST /mallms/salesprm/selectavaliablerpbase", this::availableRedpackets);
        routes.put("POST /mallms/salesprm/checkredpavaliable", this::checkRedpacket);
        routes.put("POST /ShoppingPayment/Payment/balancePayment", this::payWithBalance);
        routes.put("POST /ShoppingPayment/WXPay/userWXPayToPay", this::wechatPay);
        routes.put("POST /ShoppingPayment/ALiPay/userAliPayToApp", this::alipay);
    }

    /** The session's user; no session answers a "token" failure. */
    private ShopData.User user(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) throw new Req.Fail(Reply.badToken(r.token()).desc);
        return u;
    }

    private Map<Integer, Integer> cart(int userId) {
        return data.carts.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static double round(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A JSON array of the body (sent as a list); missing is refused. */
    private static JSONArray array(Req r, String key) {
        if (r.str(key) == null) throw new Req.Fail("缺少参数: " + key);
        return JSON.parseArray(r.str(key));
    }

    /** A goods (spec) that can be bought: it exists and is on sale. */
    private ShopData.Sku onSale(int goodsId) {
        ShopData.Sku s = data.sku(goodsId);
        if (s == null) throw new Req.Fail("商品不存在");
        if (s.goods.state != 1) throw new Req.Fail("商品已经下架");
        return s;
    }

    // ---- cart

    /** POST /GetStore/insertShoppingCart: goodsNum more of a goods, as far as its stock goes. */
    public Reply addToCart(Req r) {
        Map<Integer, Integer> cart = cart(user(r).userId);
        ShopData.Sku s = onSale(r.needInt("goodsId"));
        int add = r.intOr("goodsNum", 1), num = cart.getOrDefault(s.goodsId, 0) + add;
        if (add < 1) return Reply.fail(0, "商品数量不正确");
        if (num > s.stock) return Reply.fail(0, "库存不足");
        cart.put(s.goodsId, num);
        return Reply.ok(null, "加入购物车成功");
    }

    /** POST /GetStore/queryShoppingCart: the cart by shop, each shop where its first goods was added. */
    public Reply cart(Req r) {
        Map<Integer, JSONObject> shops = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : cart(user(r).userId).entrySet()) {
            ShopData.Sku s = data.sku(e.getKey());
            JSONObject shop = shops.get(s.goods.shopId);
            if (shop == null) {
                ShopData.Shop sh = data.shop(s.goods.shopId);
                shop = new JSONObject(true);
                shop.put("shop_id", sh.shopId);
                shop.put("shop_name", sh.name);
                shop.put("shopInvoices", sh.invoices);
                shop.put("goodsDetailsList", new JSONArray());
                shops.put(sh.shopId, shop);
            }
            JSONObject g = new JSONObject(true);
            g.put("goods_id", s.goodsId + "");
            g.put("common_id", s.goods.commonId);
            g.put("goods_name", s.goods.name);
            g.put("goods_image", r.img(s.goods.image));
            g.put("goods_price", data.price(s));
            g.put("goods_num", e.getValue());
            g.put("goods_stock", s.stock);
            g.put("goods_spec_chineseValue", s.spec);
            shop.getJSONArray("goodsDetailsList").add(g);
        }
        return Reply.ok(new ArrayList<>(shops.values()));
    }

    /** POST /GetStore/addGoodsNum and /reduceGoodsNum: one more (up to the stock) or one less (down to 1). */
    public Reply changeNum(Req r, int step) {
        Map<Integer, Integer> cart = cart(user(r).userId);
        int goodsId = r.needInt("goodsId");
        Integer num = cart.get(goodsId);
        if (num == null) return Reply.fail(0, "购物车中没有该商品");
        if (num + step < 1) return Reply.fail(0, "最少购买1件");
        if (step > 0 && num + step > data.sku(goodsId).stock) return Reply.fail(0, "库存不足");
        cart.put(goodsId, num + step);
        return Reply.ok(null, step > 0 ? "数量已增加" : "数量已减少");
    }

    /** POST /GetStore/batchDeleteGoods: goodsId is a list. */
    public Reply deleteFromCart(Req r) {
        Map<Integer, Integer> cart = cart(user(r).userId);
        JSONArray ids = array(r, "goodsId");
        if (ids.isEmpty()) return Reply.fail(0, "请选择要删除的商品");
        for (int i = 0; i < ids.size(); i++) cart.remove(ids.getIntValue(i));
        return Reply.ok(null, "删除成功");
    }

    // ---- coupons and red packets

    /** A claimed coupon the user can use on a shop's goods amount. */
    private boolean usable(ShopData.Voucher v, int userId, int shopId, double goods) {
        ShopData.VoucherTemplate t = data.voucherTemplate(v.voucherTId);
        return v.userId == userId && v.state == 1 && t != null && !AssetApi.expired(t.end)
                && t.shopId == shopId && goods >= t.limit;
    }

    /** A claimed red packet the user can use on an order whose goods, less coupons, come to amount. */
    private boolean usable(ShopData.Redpacket p, int userId, double amount) {
        ShopData.RedpacketTemplate t = data.redpacketTemplate(p.redpacketTId);
        return p.userId == userId && p.state == 1 && t != null && !AssetApi.expired(t.end) && amount >= t.orderLimit;
    }

    /** Goods given as {goodsId, goodsNumber} (goodsInfo, goodsList): their amount at the server's prices. */
    private double amount(JSONArray goods) {
        double sum = 0;
        for (int i = 0; goods != null && i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            ShopData.Sku s = data.sku(g.getIntValue("goodsId"));
            if (s == null) throw new Req.Fail("商品不存在");
            sum += data.price(s) * g.getIntValue("goodsNumber");
        }
        return round(sum);
    }

    /** What a red packet is judged on: each shop's goods less the coupon (template voucherTId) it uses. */
    private double afterCoupons(int userId, JSONArray shops) {
        double sum = 0;
        for (int i = 0; i < shops.size(); i++) {
            JSONObject shop = shops.getJSONObject(i);
            double goods = amount(shop.getJSONArray("goodsList"));
            for (ShopData.Voucher v : data.vouchers) {
                if (v.voucherTId == shop.getIntValue("voucherTId") && usable(v, userId, shop.getIntValue("shopId"), goods)) {
                    goods -= Math.min(data.voucherTemplate(v.voucherTId).price, goods);
                    break;
                }
            }
            sum += goods;
        }
        return round(sum);
    }

    /** POST /salesprm/selectavailablevcbase: the user's coupons for this shop's goods (goodsInfo). */
    public Reply availableCoupons(Req r) {
        int userId = user(r).userId, shopId = r.needInt("shopId");
        double goods = amount(array(r, "goodsInfo"));
        JSONArray list = new JSONArray();
        for (ShopData.Voucher v : data.vouchers) {
            if (!usable(v, userId, shopId, goods)) continue;
            ShopData.VoucherTemplate t = data.voucherTemplate(v.voucherTId);
            JSONObject o = new JSONObject(true);
            o.put("voucherId", v.voucherId);
            o.put("voucherTId", t.voucherTId);
            o.put("voucherPrice", AssetApi.text(t.price));
            o.put("voucherTitle", t.title);
            o.put("voucherLimit", AssetApi.text(t.limit));
            o.put("voucherStartDate", t.start);
            o.put("voucherEndDate", t.end);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /salesprm/selectavaliablerpbase: the user's red packets the order (shopList) reaches. */
    public Reply availableRedpackets(Req r) {
        int userId = user(r).userId;
        double amount = afterCoupons(userId, array(r, "shopList"));
        JSONArray list = new JSONArray();
        for (ShopData.Redpacket p : data.redpackets) {
            if (!usable(p, userId, amount)) continue;
            ShopData.RedpacketTemplate t = data.redpacketTemplate(p.redpacketTId);
            JSONObject o = new JSONObject(true);
            o.put("redpacketId", p.redpacketId);
            o.put("redpacketTId", t.redpacketTId);
            o.put("redpacketTitle", t.title);
            o.put("redpacketTOrderlimit", (int) t.orderLimit);
            o.put("redpacketStartDate", t.start);
            o.put("redpacketEndDate", t.end);
            o.put("redpacketPrice", AssetApi.text(t.price));
            o.put("redpacketState", p.state);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /salesprm/checkredpavaliable: whether a red packet of template redpacketTId fits the order; none fits anything. */
    public Reply checkRedpacket(Req r) {
        int userId = user(r).userId, tId = r.intOr("redpacketTId", 0);
        if (tId == 0) return Reply.ok(true);
        double amount = afterCoupons(userId, array(r, "shopList"));
        for (ShopData.Redpacket p : data.redpackets) {
            if (p.redpacketTId == tId && usable(p, userId, amount)) return Reply.ok(true);
        }
        return Reply.ok(false);
    }

    // ---- confirm order

    /** One shop's part of a checkout, priced by the server. */
    private static class Part {
        ShopData.Shop shop;
        JSONObject info;
        Map<ShopData.Sku, Integer> lines = new LinkedHashMap<>();
        int goodsNo, shipping;
        double goods, coupon, redpacket;
        ShopData.Voucher voucher;

        double pay() {
            return round(goods - coupon - redpacket + shipping);
        }
    }

    /**
     * The checkout of storeInformationList and redPacketId: the goods on sale at the server's prices,
     * freight, each shop's coupon (couponId) and the red packet shared out over the shops in turn.
     * A goods, coupon or red packet that can't be had refuses the whole checkout.
     */
    private List<Part> checkout(ShopData.User u, Req r) {
        JSONArray stores = array(r, "storeInformationList");
        List<Part> parts = new ArrayList<>();
        double afterCoupons = 0;
        for (int i = 0; i < stores.size(); i++) {
            Part p = new Part();
            p.info = stores.getJSONObject(i);
            p.shop = data.shop(p.info.getIntValue("shopId"));
            JSONArray goods = p.info.getJSONArray("goodsBaseList");
            for (int j = 0; goods != null && j < goods.size(); j++) {
                ShopData.Sku s = onSale(goods.getJSONObject(j).getIntValue("goodsId"));
                int num = goods.getJSONObject(j).getIntValue("goodsNum");
                if (p.shop == null || s.goods.shopId != p.shop.shopId || num < 1) throw new Req.Fail("订单商品有误");
                p.lines.put(s, num);
                p.goodsNo += num;
                p.goods = round(p.goods + data.price(s) * num);
            }
            if (p.lines.isEmpty()) throw new Req.Fail("请选择商品");
            JSONObject fee = freight.get(p.shop.shopId);
            p.shipping = fee == null || p.goods >= fee.getDoubleValue("freeOver") ? 0 : fee.getIntValue("fee");
            int couponId = p.info.getIntValue("couponId");
            if (couponId != 0) {
                for (ShopData.Voucher v : data.vouchers) if (v.voucherId == couponId) p.voucher = v;
                if (p.voucher == null || !usable(p.voucher, u.userId, p.shop.shopId, p.goods)) {
                    throw new Req.Fail("优惠券不满足使用条件");
                }
                p.coupon = Math.min(data.voucherTemplate(p.voucher.voucherTId).price, p.goods);
            }
            afterCoupons += p.goods - p.coupon;
            parts.add(p);
        }
        if (parts.isEmpty()) throw new Req.Fail("请选择商品");
        int redPacketId = r.intOr("redPacketId", 0);
        if (redPacketId != 0) {
            ShopData.Redpacket packet = null;
            for (ShopData.Redpacket p : data.redpackets) if (p.redpacketId == redPacketId) packet = p;
            if (packet == null || !usable(packet, u.userId, round(afterCoupons))) throw new Req.Fail("红包不满足使用条件");
            double left = data.redpacketTemplate(packet.redpacketTId).price;
            for (Part p : parts) {
                p.redpacket = round(Math.min(left, p.goods - p.coupon));
                left = round(left - p.redpacket);
            }
        }
        return parts;
    }

    /** POST /Orderms/CalculatePrice: the checkout's freight, discounts and payable totals. */
    public Reply calculatePrice(Req r) {
        JSONArray shops = new JSONArray();
        double total = 0, coupons = 0, redpacket = 0;
        int shipping = 0;
        for (Part p : checkout(user(r), r)) {
            JSONObject o = new JSONObject(true);
            o.put("shopId", p.shop.shopId);
            o.put("shipping", p.shipping);
            o.put("couponPrice", p.coupon);
            o.put("goodsNo", p.goodsNo + "");
            o.put("shopTotalPrice", p.pay());
            shops.add(o);
            total += p.pay();
            coupons += p.coupon;
            redpacket += p.redpacket;
            shipping += p.shipping;
        }
        JSONObject o = new JSONObject(true);
        o.put("totalPrice", round(total));
        o.put("totalShipping", shipping);
        o.put("redPacketPrice", round(redpacket));
        o.put("couponTotalPrice", round(coupons));
        o.put("shippingList", shops);
        return Reply.ok(o);
    }

    /** POST /Order/insertInvoiceMessage: invoiceTitle 1 a person (phone needed), 2 a company (name, tax number). */
    public Reply addInvoice(Req r) {
        ShopData.User u = user(r);
        int title = r.needInt("invoiceTitle");
        String name = title == 1 ? r.str("receiveTicketsName") : r.str("companyName");
        if (title == 1 && blank(r.str("receiveTicketsPhoneNum"))) return Reply.fail(0, "请输入手机号码");
        if (title == 2 && (blank(name) || blank(r.str("taxpayerIdentificationNumber")))) {
            return Reply.fail(0, "请输入发票抬头和纳税人识别号");
        }
        if (title != 1 && title != 2) return Reply.fail(0, "发票抬头类型不正确");
        JSONObject invoice = new JSONObject();
        invoice.put("userId", u.userId);
        invoice.put("type", r.intOr("invoiceType", 1));
        invoice.put("title", blank(name) ? "个人" : name);
        invoice.put("content", blank(r.str("invoiceContent")) ? "商品明细" : r.str("invoiceContent"));
        invoices.add(invoice);
        return Reply.ok(invoices.size(), "发票信息已保存");
    }

    /**
     * POST /Orderms/AppCreateOrders: one unpaid order per shop of the checkout, all under one payment
     * number (the reply's data). The stock is taken, the coupons and the red packet are used up, and
     * the goods leave the cart.
     */
    public Reply createOrders(Req r) {
        ShopData.User u = user(r);
        List<Part> parts = checkout(u, r);
        if (blank(r.str("orderReceiverName")) || blank(r.str("orderReceiverContact")) || blank(r.str("orderReceiverAddress"))) {
            return Reply.fail(0, "请选择收货地址");
        }
        for (Part p : parts) {
            for (Map.Entry<ShopData.Sku, Integer> e : p.lines.entrySet()) {
                if (e.getValue() > e.getKey().stock) return Reply.fail(0, e.getKey().goods.name + "库存不足");
            }
            int invoiceId = p.info.getIntValue("invoiceId");
            if (invoiceId != 0 && (p.shop.invoices != 1 || invoiceId > invoices.size()
                    || invoices.get(invoiceId - 1).getIntValue("userId") != u.userId)) {
                return Reply.fail(0, p.shop.name + "不能开具该发票");
            }
        }
        for (ShopData.Order o : data.orders) {
            if (o.orderId.matches("\\d+")) lastOrderId = Math.max(lastOrderId, Long.parseLong(o.orderId));
        }
        String paymentNumber = "P" + (lastOrderId + 1), now = LocalDateTime.now().format(AssetApi.TIME);
        int redPacketId = r.intOr("redPacketId", 0);
        for (Part p : parts) {
            ShopData.Order o = new ShopData.Order();
            o.orderId = ++lastOrderId + "";
            o.paymentNumber = paymentNumber;
            o.userId = u.userId;
            o.shopId = p.shop.shopId;
            o.goodsAmount = p.goods;
            o.shippingFee = p.shipping;
            o.voucherPrice = p.coupon;
            o.redpacketPrice = p.redpacket;
            o.paymentAmount = p.pay();
            o.voucherId = p.voucher == null ? 0 : p.voucher.voucherId;
            o.redpacketId = redPacketId;
            o.receiverName = r.str("orderReceiverName");
            o.receiverContact = r.str("orderReceiverContact");
            o.receiverAddress = r.str("orderReceiverAddress");
            o.message = blank(p.info.getString("buyerMessage")) ? "" : p.info.getString("buyerMessage");
            int invoiceId = p.info.getIntValue("invoiceId");
            if (invoiceId != 0) {
                JSONObject invoice = invoices.get(invoiceId - 1);
                o.invoiceState = invoice.getIntValue("type");
                o.invoiceTitle = invoice.getString("title");
                o.invoiceContent = invoice.getString("content");
            }
            o.createTime = now;
            // each line's share of the discounts goes by its amount; the last line takes what is left
            double paid = round(p.goods - p.coupon - p.redpacket), left = paid;
            int n = 0;
            for (Map.Entry<ShopData.Sku, Integer> e : p.lines.entrySet()) {
                ShopData.Sku s = e.getKey();
                ShopData.OrderGoods g = new ShopData.OrderGoods();
                g.goodsId = s.goodsId;
                g.commonId = s.goods.commonId;
                g.num = e.getValue();
                g.name = s.goods.name;
                g.image = s.goods.image;
                g.spec = s.spec;
                g.price = data.price(s);
                g.amount = ++n == p.lines.size() ? left : round(paid * g.price * g.num / p.goods);
                left = round(left - g.amount);
                o.goods.add(g);
                s.stock -= g.num;
                cart(u.userId).remove(s.goodsId);
            }
            if (p.voucher != null) p.voucher.state = 2;
            data.orders.add(o);
        }
        for (ShopData.Redpacket p : data.redpackets) if (p.redpacketId == redPacketId) p.state = 2;
        return Reply.ok(paymentNumber, "订单提交成功");
    }

    // ---- pay

    /** The user's unpaid orders a payment reference names: a payment number (all its orders) or one order_id. */
    private List<ShopData.Order> unpaid(ShopData.User u, String ref) {
        List<ShopData.Order> list = new ArrayList<>();
        for (ShopData.Order o : data.orders) {
            if (o.userId == u.userId && o.status == 1 && (o.paymentNumber.equals(ref) || o.orderId.equals(ref))) list.add(o);
        }
        if (list.isEmpty()) throw new Req.Fail("订单不存在或已支付");
        return list;
    }

    private static BigDecimal total(List<ShopData.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ShopData.Order o : orders) sum = sum.add(BigDecimal.valueOf(o.paymentAmount));
        return sum;
    }

    /**
     * POST /Payment/balancePayment: pays the orders of orderIdList from the balance (type 1) or the
     * shopping card (type 2) with the payment password; they go to "to ship" (status 2).
     */
    public Reply payWithBalance(Req r) {
        ShopData.User u = user(r);
        List<ShopData.Order> orders = unpaid(u, r.str("orderIdList"));
        int type = r.needInt("type");
        if (type != 1 && type != 2) return Reply.fail(0, "支付方式不正确");
        if (blank(u.payPassword)) return Reply.fail(2, "请先设置支付密码");
        if (!u.payPassword.equals(r.str("passwd"))) return Reply.fail(0, "支付密码错误");
        ShopData.Wallet w = data.wallet(u.userId);
        BigDecimal have = BigDecimal.valueOf(type == 1 ? w.money : w.card), total = total(orders);
        if (have.compareTo(total) < 0) return Reply.fail(0, type == 1 ? "余额不足" : "购物卡余额不足");
        if (type == 1) w.money = have.subtract(total).doubleValue();
        else w.card = have.subtract(total).doubleValue();
        String now = LocalDateTime.now().format(AssetApi.TIME);
        for (ShopData.Order o : orders) {
            o.status = 2;
            o.payCode = type == 1 ? 1 : 0;
            o.payTime = now;
            for (ShopData.OrderGoods g : o.goods) data.sku(g.goodsId).sales += g.num;
            ShopData.WalletRecord rec = new ShopData.WalletRecord();
            rec.id = "W" + (w.records.size() + 1) + "-" + w.userId;
            rec.what = data.shop(o.shopId).name;
            rec.amount = -o.paymentAmount;
            rec.time = now;
            w.records.add(rec);
        }
        return Reply.ok(null, "支付成功");
    }

    /** POST /WXPay/userWXPayToPay: the prepay fields for the unpaid orders of orderId. */
    public Reply wechatPay(Req r) {
        String ref = r.str("orderId");
        unpaid(user(r), ref);
        JSONObject o = new JSONObject(true);
        o.put("partnerId", "fkg-order");
        o.put("prepayId", "wx" + AssetApi.md5(ref).substring(0, 24).toLowerCase());
        o.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        o.put("timeStamp", System.currentTimeMillis() / 1000 + "");
        o.put("sign", AssetApi.md5(o.toJSONString()));
        return Reply.ok(o);
    }

    /** POST /ALiPay/userAliPayToApp: the order string for the unpaid orders of orderId. */
    public Reply alipay(Req r) {
        String ref = r.str("orderId");
        List<ShopData.Order> orders = unpaid(user(r), ref);
        String body = "biz_content={\"out_trade_no\":\"" + ref + "\",\"total_amount\":\"" + total(orders).toPlainString()
                + "\",\"subject\":\"" + data.shop(orders.get(0).shopId).name + "\"}&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                + LocalDateTime.now().format(AssetApi.TIME);
        return Reply.ok(Collections.singletonMap("body", body + "&sign=" + AssetApi.md5(body)));
    }
}
