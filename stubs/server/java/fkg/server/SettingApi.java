package fkg.server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Settings: personal info, passwords, binding, feedback, version. The profile
 * and the passwords live on ShopData.User; the version check itself is MallApi's, this area
 * puts the update file it offers at its apkPath.
 */
public class SettingApi {

    private final ShopData data;
    /** Per user: the phone the last payment-password code went to. */
    private final Map<Integer, String> payCodePhones = new HashMap<>();
    /** Feedback received, oldest first. */
    private final List<JSONObject> feedback = new ArrayList<>();
    private int uploads;

    public SettingApi(ShopData data) {
        this.data = data;
        ShopData.Version v = data.version;
        if (v.apkPath != null && !v.apkPath.isEmpty()) data.files.put(v.apkPath, updateFile(v));
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /userms/information/uploadphoto", this::uploadAvatar);
        routes.put("POST /userms/information/updategender", this::updateProfile);
        routes.put("POST /userms/information/updatepassword", this::updatePassword);
        routes.put("POST /userms/login/checkthirdbind", this::checkBinds);
        routes.put("POST /userms/login/removebind", this::removeBind);
        routes.put("POST /ShoppingPayment/Payment/VerifyExistencePasswd", this::hasPayPassword);
        routes.put("POST /ShoppingPayment/VerifiCode/verifiPhoneCode", this::payCode);
        routes.put("POST /ShoppingPayment/Payment/setPaymentPassword", this::setPayPassword);
        routes.put("POST /ShoppingPayment/Payment/changePaymentPasswd", this::changePayPassword);
        routes.put("POST /mallms/wap/home/addQuestionDetailsFeedbookPort", this::addFeedback);
    }

    /** POST /information/uploadphoto: base64Str, a JPEG or PNG, becomes the avatar; data is its URL. */
    public Reply uploadAvatar(Req r) {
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
        String path = "/upload/avatar-" + u.userId + "-" + (++uploads) + (jpeg ? ".jpg" : ".png");
        data.files.put(path, img);
        u.avatar = r.origin + path;
        return Reply.ok(u.avatar, "上传成功");
    }

    /** POST /information/updategender: one of userGender ("0" secret, "1" male, "2" female) or userNickname. */
    public Reply updateProfile(Req r) {
        ShopData.User u = user(r);
        String nickname = r.str("userNickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) return Reply.fail(0, "请输入昵称");
            if (nickname.length() > 20) return Reply.fail(0, "昵称不能超过20个字");
            u.nickname = nickname;
            return Reply.ok(null, "修改成功");
        }
        int gender = r.needInt("userGender");
        if (gender < 0 || gender > 2) return Reply.fail(0, "性别参数错误");
        u.gender = gender;
        return Reply.ok(null, "修改成功");
    }

    /** POST /information/updatepassword: the login password, after the old one. */
    public Reply updatePassword(Req r) {
        ShopData.User u = user(r);
        String newPassword = r.str("newPassword");
        if (!u.password.equals(r.str("oldPassword"))) return Reply.fail(0, "原密码错误");
        if (newPassword == null || newPassword.length() < 6) return Reply.fail(0, "新密码至少6位");
        u.password = newPassword;
        return Reply.ok(null, "密码修改成功");
    }

    /** POST /login/checkthirdbind: qq and weixin, 1 when such an account is bound to the user. */
    public Reply checkBinds(Req r) {
        ShopData.User u = user(r);
        JSONObject o = new JSONObject(true);
        o.put("qq", bound(u, "2") ? 1 : 0);
        o.put("weixin", bound(u, "3") ? 1 : 0);
        return Reply.ok(o);
    }

    /** POST /login/removebind: bindType 2 (QQ) or 3 (WeChat) is unbound from the user. */
    public Reply removeBind(Req r) {
        ShopData.User u = user(r);
        String type = String.valueOf(r.needInt("bindType"));
        if (!bound(u, type)) return Reply.fail(0, "未绑定该账号");
        data.thirdBinds.entrySet().removeIf(e -> e.getValue() == u.userId && e.getKey().startsWith(type + ":"));
        return Reply.ok(null, "解绑成功");
    }

    /** POST /Payment/VerifyExistencePasswd: code 1 when a payment password is set, code 2 when not. */
    public Reply hasPayPassword(Req r) {
        return hasPay(user(r)) ? Reply.ok(null, "已设置支付密码") : Reply.fail(2, "未设置支付密码");
    }

    /** POST /VerifiCode/verifiPhoneCode: the payment-password code, sent to the user's bound phone. */
    public Reply payCode(Req r) {
        ShopData.User u = user(r);
        String phone = r.str("userMobile");
        if (u.userMobile.isEmpty()) return Reply.fail(0, "请先绑定手机号");
        if (!u.userMobile.equals(phone)) return Reply.fail(0, "请输入绑定的手机号");
        data.sendSms(phone);
        payCodePhones.put(u.userId, phone);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST /Payment/setPaymentPassword: type 1 sets the first one, type 2 resets it; both with the code. */
    public Reply setPayPassword(Req r) {
        ShopData.User u = user(r);
        int type = r.needInt("type");
        if (type != 1 && type != 2) return Reply.fail(0, "参数错误: type");
        if (type == 1 && hasPay(u)) return Reply.fail(0, "已设置支付密码");
        if (!sixDigits(r.str("passwd"))) return Reply.fail(0, "支付密码为6位数字");
        if (!data.takeSms(payCodePhones.get(u.userId), r.str("verifyCode"))) return Reply.fail(0, "验证码错误");
        u.payPassword = r.str("passwd");
        return Reply.ok(null, "设置成功");
    }

    /** POST /Payment/changePaymentPasswd: a new payment password, after the old one. */
    public Reply changePayPassword(Req r) {
        ShopData.User u = user(r);
        if (!hasPay(u)) return Reply.fail(0, "请先设置支付密码");
        if (!u.payPassword.equals(r.str("oldPasswd"))) return Reply.fail(0, "原支付密码错误");
        if (!sixDigits(r.str("newPasswd"))) return Reply.fail(0, "支付密码为6位数字");
        u.payPassword = r.str("newPasswd");
        return Reply.ok(null, "修改成功");
    }

    /** POST /wap/home/addQuestionDetailsFeedbookPort: feedDesc and userContact are kept. */
    public Reply addFeedback(Req r) {
        ShopData.User u = user(r);
        String desc = r.str("feedDesc"), contact = r.str("userContact");
        if (desc == null || desc.trim().isEmpty()) return Reply.fail(0, "请输入反馈内容");
        if (contact == null || contact.trim().isEmpty()) return Reply.fail(0, "请输入联系方式");
        JSONObject o = new JSONObject(true);
        o.put("userId", u.userId);
        o.put("opinionType", r.intOr("opinionType", 1));
        o.put("feedDesc", desc);
        o.put("userContact", contact);
        o.put("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        feedback.add(o);
        return Reply.ok(null, "提交成功");
    }

    /** The session's user; no session ends the request with a "token" failure. */
    private ShopData.User user(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) throw new Req.Fail(Reply.badToken(r.token()).desc);
        return u;
    }

    private boolean bound(ShopData.User u, String type) {
        for (Map.Entry<String, Integer> e : data.thirdBinds.entrySet()) {
            if (e.getValue() == u.userId && e.getKey().startsWith(type + ":")) return true;
        }
        return false;
    }

    private static boolean hasPay(ShopData.User u) {
        return u.payPassword != null && !u.payPassword.isEmpty();
    }

    private static boolean sixDigits(String s) {
        return s != null && s.matches("\\d{6}");
    }

    /** The update package on offer: an archive (an APK is one) holding the version's release notes. */
    private static byte[] updateFile(ShopData.Version v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/release.txt"));
            zip.write((v.versionName + "\n" + v.updateInfo + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
