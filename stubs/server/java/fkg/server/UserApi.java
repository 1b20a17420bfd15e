package fkg.server;

import com.alibaba.fastjson.JSONObject;

/** Account endpoints under /userms (notes/endpoints.md §7.1). */
public class UserApi {

    private final ShopData data;

    public UserApi(ShopData data) {
        this.data = data;
    }

    /** POST /sso/getuser: the profile of the session's user; no session is a "token" failure. */
    public Reply getUser(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        JSONObject o = new JSONObject(true);
        o.put("userId", u.userId);
        o.put("userName", u.userName);
        o.put("userNickname", u.nickname);
        o.put("userAvatar", r.img(u.avatar));
        o.put("userGender", u.gender);
        o.put("userMobile", u.userMobile);
        o.put("userMobileVerify", u.userMobile.isEmpty() ? 0 : 1);
        o.put("userIsNew", u.isNew);
        return Reply.ok(o);
    }
}
