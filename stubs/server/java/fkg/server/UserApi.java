package fkg.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Account endpoints under /userms: login, register, SMS codes, password
 * retrieval, third-party login and binding, token refresh, the user centre; and the chat token.
 */
public class UserApi {

    private final ShopData data;

    public UserApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /userms/sso/loginpost", this::login);
        routes.put("POST /userms/sso/register/sjverifiphonecode", this::registerCode);
        routes.put("POST /userms/sso/sjregister", this::register);
        routes.put("POST /userms/sso/register/sjcheckphoneandsend", this::retrieveCode);
        routes.put("POST /userms/sso/forgotpassword", this::retrievePassword);
        routes.put("POST /userms/sso/refreshtoken", this::refreshToken);
        routes.put("POST /userms/sso/getuser", this::getUser);
        routes.put("POST /userms/login/threelogin", this::threeLogin);
        routes.put("POST /userms/login/threecheckphoneandsend", this::threeCode);
        routes.put("POST /userms/sso/threeregister", this::threeRegister);
        routes.put("POST /userms/information/checknewphone", this::bindCode);
        routes.put("POST /userms/information/bindUserMobile", this::bindMobile);
        routes.put("POST /mallms/app/rong/token/get", this::rongToken);
        routes.put("POST /ShoppingOrder/Order/messageToRemind", this::orderCounts);
    }

    /** POST /sso/loginpost: userMobile is the phone or the account name; a new session token. */
    public Reply login(Req r) {
        String account = r.str("userMobile"), password = r.str("password");
        if (blank(account) || blank(password)) return Reply.fail(0, "请输入账号和密码");
        ShopData.User u = userByMobile(account);
        if (u == null) for (ShopData.User x : data.users) if (account.equals(x.userName)) u = x;
        if (u == null) return Reply.fail(0, "该账号不存在");
        if (!password.equals(u.password)) return Reply.fail(0, "密码错误");
        return Reply.ok(session(u), "登录成功");
    }

    /** POST /sso/register/sjverifiphonecode: the registration code, for a phone not yet registered. */
    public Reply registerCode(Req r) {
        String phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (userByMobile(phone) != null) return Reply.fail(0, "该手机号已注册");
        data.sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST /sso/sjregister: a new account for the phone with its code; logged in at once. */
    public Reply register(Req r) {
        String phone = r.str("userMobile"), password = r.str("password");
        if (blank(phone) || blank(password)) return Reply.fail(0, "请输入手机号码和密码");
        if (userByMobile(phone) != null) return Reply.fail(0, "该手机号已注册");
        if (!data.takeSms(phone, r.str("phoneCode"))) return Reply.fail(0, "验证码错误");
        ShopData.User u = newUser(phone, "", "");
        u.password = password;
        return Reply.ok(session(u), "注册成功");
    }

    /** POST /sso/register/sjcheckphoneandsend: the code to reset a password, for a registered phone. */
    public Reply retrieveCode(Req r) {
        String phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (userByMobile(phone) == null) return Reply.fail(0, "该手机号未注册");
        data.sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST /sso/forgotpassword: sets the new login password of the phone's account. */
    public Reply retrievePassword(Req r) {
        String phone = r.str("userMobile"), password = r.str("password");
        ShopData.User u = blank(phone) ? null : userByMobile(phone);
        if (u == null) return Reply.fail(0, "该手机号未注册");
        if (blank(password)) return Reply.fail(0, "请输入新密码");
        if (!data.takeSms(phone, r.str("phoneCode"))) return Reply.fail(0, "验证码错误");
        u.password = password;
        return Reply.ok(null, "密码修改成功");
    }

    /** POST /sso/refreshtoken: the session goes on while its user exists; else a "token" failure. */
    public Reply refreshToken(Req r) {
        if (data.userByToken(r.token()) == null) return Reply.badToken(r.token());
        return Reply.ok(null, "token刷新成功");
    }

    /** POST /sso/getuser: the profile of the session's user; no session is a "token" failure. */
    public Reply getUser(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        JSONObject o = new JSONObject(true);
        o.put("userId", u.userId);
        o.put("userName", u.userName);
        o.put("userNickname", u.nickname);
        o.put("userAvatar", avatar(r, u));
        o.put("userGender", u.gender);
        o.put("userMobile", u.userMobile);
        o.put("userMobileVerify", u.userMobile.isEmpty() ? 0 : 1);
        o.put("userIsNew", u.isNew);
        return Reply.ok(o);
    }

    /** POST /login/threelogin: a session for a bound WeChat or QQ account; code 2 when not bound. */
    public Reply threeLogin(Req r) {
        String key = bindKey(r);
        Integer userId = data.thirdBinds.get(key);
        if (userId == null) return Reply.fail(2, "该账号未绑定手机号");
        return Reply.ok(session(user(userId)), "登录成功");
    }

    /** POST /login/threecheckphoneandsend: the code to bind a phone to a third-party account. */
    public Reply threeCode(Req r) {
        String phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (data.thirdBinds.containsKey(bindKey(r))) return Reply.fail(0, "该账号已绑定");
        data.sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /**
     * POST /sso/threeregister: binds the third-party account to the session's user, else to the
     * phone's account, else to a new account made from the phone and the third-party profile.
     */
    public Reply threeRegister(Req r) {
        String key = bindKey(r), phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (data.thirdBinds.containsKey(key)) return Reply.fail(0, "该账号已绑定");
        ShopData.User u = data.userByToken(r.token());
        ShopData.User owner = userByMobile(phone);
        if (u != null && owner != null && owner != u) return Reply.fail(0, "该手机号已被其他账号使用");
        if (!data.takeSms(phone, r.str("phoneCode"))) return Reply.fail(0, "验证码错误");
        if (u == null) u = owner;
        if (u == null) u = newUser(phone, r.str("bindNickname"), r.str("bindAvator"));
        if (u.userMobile.isEmpty()) u.userMobile = phone;
        data.thirdBinds.put(key, u.userId);
        return Reply.ok(null, "绑定成功");
    }

    /** POST /information/checknewphone: the code to bind a phone no account uses yet. */
    public Reply bindCode(Req r) {
        String phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (userByMobile(phone) != null) return Reply.fail(0, "该手机号已被绑定");
        data.sendSms(phone);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST /information/bindUserMobile: the session's user takes the phone, with its code. */
    public Reply bindMobile(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        String phone = r.str("userMobile");
        if (blank(phone)) return Reply.fail(0, "请输入手机号码");
        if (userByMobile(phone) != null) return Reply.fail(0, "该手机号已被绑定");
        if (!data.takeSms(phone, r.str("phoneCode"))) return Reply.fail(0, "验证码错误");
        u.userMobile = phone;
        return Reply.ok(null, "绑定成功");
    }

    /** POST /ShoppingOrder/Order/messageToRemind: the "Me" tab's badges, the user's orders by status. */
    public Reply orderCounts(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        int[] n = new int[10];
        int toEvaluate = 0;
        for (ShopData.Order o : data.orders) {
            if (o.userId != u.userId) continue;
            n[o.status]++;
            if ((o.status == 5 || o.status == 6) && o.evaluationStatus == 0) toEvaluate++;
        }
        JSONObject o = new JSONObject(true);
        o.put("waitingPayment", n[1]);
        o.put("waitingSendGoods", n[2] + n[3]);
        o.put("waitForReceivingGoods", n[4]);
        o.put("waitingEvaluation", toEvaluate);
        o.put("refundAndAfterSale", n[8]);
        return Reply.ok(o);
    }

    /** POST /mallms/app/rong/token/get: the session user's chat token and the profile chat shows. */
    public Reply rongToken(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        JSONObject o = new JSONObject(true);
        o.put("token", data.rongTokens.computeIfAbsent(u.userId, id -> "rc-" + id + "-" + UUID.randomUUID()));
        o.put("userId", String.valueOf(u.userId));
        o.put("userNickname", u.nickname);
        o.put("userName", u.userName);
        o.put("userAvatar", avatar(r, u));
        return Reply.ok(o);
    }

    /** A new session for the user: the LoginBean data the client stores. */
    private JSONObject session(ShopData.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.sessions.put(token, u.userId);
        JSONObject o = new JSONObject(true);
        o.put("token", token);
        o.put("userId", String.valueOf(u.userId));
        o.put("userIsNew", u.isNew);
        o.put("userMobileVerify", u.userMobile.isEmpty() ? 0 : 1);
        return o;
    }

    private ShopData.User newUser(String phone, String nickname, String avatar) {
        ShopData.User u = new ShopData.User();
        for (ShopData.User x : data.users) u.userId = Math.max(u.userId, x.userId);
        u.userId++;
        u.userName = phone;
        u.userMobile = phone;
        u.nickname = nickname == null ? "" : nickname;
        u.avatar = avatar == null ? "" : avatar;
        u.isNew = 1;
        data.users.add(u);
        return u;
    }

    /** A picture name of ours, or the full address a third-party profile gave. */
    private static String avatar(Req r, ShopData.User u) {
        return u.avatar.startsWith("http") ? u.avatar : r.img(u.avatar);
    }

    private ShopData.User userByMobile(String phone) {
        for (ShopData.User u : data.users) if (phone.equals(u.userMobile)) return u;
        return null;
    }

    private ShopData.User user(int userId) {
        for (ShopData.User u : data.users) if (u.userId == userId) return u;
        return null;
    }

    private static String bindKey(Req r) {
        String type = r.str("bindType"), openid = r.str("bindOpenid");
        if (!"2".equals(type) && !"3".equals(type)) throw new Req.Fail("绑定类型错误");
        if (blank(openid)) throw new Req.Fail("缺少参数: bindOpenid");
        return type + ":" + openid;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
