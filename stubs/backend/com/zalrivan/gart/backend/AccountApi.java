package com.zalrivan.gart.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static com.zalrivan.gart.backend.Store.*;

/** Stand-in for the app's backend (part): login and SMS codes, the teacher's profile, app settings, certification and the wallet. */
class AccountApi {

    private static final String PHONE = "^\\+?\\d{5,15}$";

    static void register(BackendServer s) {
        Store st = s.store;

        // ------------------------------------------------------------ login, app start
        s.open("api/crm/customer/sendTSmsCode", r -> sendSms(r));
        s.open("api/crm/customer/TLogin", r -> {
            String phone = r.s("mobilenumber");
            if (phone == null || !r.has("captcha")) return fail(30104, "请输入手机号和验证码");
            JsonObject t = st.find("teachers", "mobilenumber", phone);
            if (!st.checkSms(phone, r.s("captcha"))) return fail(30104, "验证码错误或已过期");
            if (t == null) return fail(60002, "该手机号未开通教师账号");
            if (num(t, "status") == 1002) return fail(60003, "该账号已注销");
            r.headers.put("Authorization", st.login(t));
            JsonObject o = ok();
            o.addProperty("accounttype", 1000);
            o.addProperty("accountsubtype", 1000);
            o.addProperty("credentials", phone);
            return o;
        });
        s.open("api/cmn/platform/appversion", r -> {
            JsonObject v = st.find("appversions", "apptype", r.s("apptype"));
            return v == null ? refuse(60010, "暂无版本信息") : ok(pick(v, "versionname", "content", "resourceurl", "urgent"));
        });
        s.open("api/cmn/auditing/parameter", r -> ok(copy(st.obj("basedata"))));
        s.open("api/cmn/advertisment/index", r -> {
            long now = System.currentTimeMillis();
            for (JsonObject ad : st.where("ads", a -> num(a, "place") == r.i("place", -1)
                    && num(a, "platformtype") == r.i("platformtype", -1) && num(a, "adtype") == r.i("adtype", -1)
                    && num(a, "status") == 1000 && time(a, "starttime") <= now && now <= time(a, "endtime"))) {
                ad.addProperty("clickcount", num(ad, "clickcount") + 1);
                return ok(copy(ad));
            }
            return fail(60011, "暂无广告");
        });
        s.open("api/cmn/domaindata/index", r -> {
            JsonElement d = st.obj("domaindata").get(String.valueOf(r.s("domainname")));
            return d == null ? new JsonArray() : d.deepCopy();
        });
        s.auth("im/userSig", r -> {
            // the mine tab asks before the profile is kept, naming no customer: the caller's
            String id = r.has("customerid") ? r.s("customerid") : str(r.me, "customerid");
            JsonObject o = ok();
            o.addProperty("customerid", id);
            o.addProperty("sign", Base64.getEncoder().encodeToString(("usersig:" + id + ":"
                    + (System.currentTimeMillis() / 1000 + 86400 * 180)).getBytes(StandardCharsets.UTF_8)));
            return o;
        });
        s.auth("api/crm/customer/createCustomerDevice", r -> {
            if (!r.has("deviceid")) return refuse(60013, "设备号不能为空");
            r.me.addProperty("deviceid", r.s("deviceid"));
            r.me.addProperty("deivcetype", r.i("deivcetype", 0));
            return ok();
        });

        // ------------------------------------------------------------ profile
        s.auth("api/crm/customer/queryByTCustomer", r -> profile(st, r.me));
        s.auth("api/crm/customer/modifyTCustomer", r -> {
            JsonObject t = r.me;
            if (r.has("nickname")) {
                t.addProperty("nickname", r.s("nickname"));
                t.addProperty("customername", r.s("nickname"));
            }
            if (r.has("headerimg")) {
                String img = r.s("headerimg");
                t.addProperty("headerimg", img.startsWith("http") ? img : st.fileDomain + img);
            }
            for (String k : new String[]{"gender", "city", "dateofbirth"}) if (r.has(k)) t.addProperty(k, r.s(k));
            if (r.has("answers")) t.add("answers", r.arr("answers"));
            t.addProperty("lastmodifiedtimestamp", System.currentTimeMillis());
            return profile(st, t);
        });
        s.auth("api/crm/customer/sendSmsCode", r -> sendSms(r));
        s.auth("api/crm/customer/checkSmsCode", r -> {
            if (!r.me.get("mobilenumber").getAsString().equals(r.s("mobilenumber"))) return refuse(30104, "手机号码与当前账号不一致");
            return st.checkSms(r.s("mobilenumber"), r.s("captcha")) ? ok() : refuse(30104, "验证码错误或已过期");
        });
        s.auth("api/crm/customer/modifyByCustomerPhone", r -> {
            String phone = r.s("mobilenumber");
            if (phone == null) return refuse(30104, "请输入新手机号");
            JsonObject other = st.find("teachers", "mobilenumber", phone);
            if (other != null && other != r.me) return refuse(60014, "该手机号已被其他账号使用");
            if (!st.checkSms(phone, r.s("captcha"))) return refuse(30104, "验证码错误或已过期");
            r.me.addProperty("mobilenumber", phone);
            if (r.has("country")) r.me.addProperty("countrycode", r.s("country"));
            return ok();
        });
        s.auth("api/crm/customer/cancelByCustomer", r -> {
            if (!r.me.get("mobilenumber").getAsString().equals(r.s("mobilenumber"))) return refuse(30104, "手机号码与当前账号不一致");
            if (!st.checkSms(r.s("mobilenumber"), r.s("captcha"))) return refuse(30104, "验证码错误或已过期");
            r.me.addProperty("status", 1002);
            st.logoutAll(str(r.me, "customerid"));
            return ok();
        });
        s.auth("api/crm/customer/thirdAccountBinding", r -> {
            if (!r.has("credentials")) return refuse(60015, "授权信息不能为空");
            for (JsonObject t : st.where("teachers", t -> r.s("credentials").equals(str(t, "accountwechatapp")))) {
                if (t != r.me) return refuse(60016, "该微信已绑定其他账号");
            }
            r.me.addProperty("accountwechatapp", r.s("credentials"));
            r.me.addProperty("wechatnickname", r.s("nickname"));
            return ok();
        });
        s.auth("api/crm/customer/unbundlingByCustomer", r -> {
            if (r.i("accounttype", 0) != 1001) return refuse(60017, "不支持的账号类型");
            if (!r.me.has("accountwechatapp")) return refuse(60018, "未绑定微信");
            r.me.remove("accountwechatapp");
            r.me.remove("wechatnickname");
            return ok();
        });
        s.auth("api/crm/customerpushset/queryCustomerPushSet", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : pushsets(r.me)) a.add(ok(e.getAsJsonObject().deepCopy()));
            return a;
        });
        s.auth("api/crm/customerpushset/saveCustomerPushSet", r -> {
            if (!r.has("pushsettype") || !r.has("pushstatus")) return refuse(60019, "参数不完整");
            JsonObject p = null;
            for (JsonElement e : pushsets(r.me)) {
                if (num(e.getAsJsonObject(), "pushsettype") == r.i("pushsettype", 0)) p = e.getAsJsonObject();
            }
            if (p == null) {
                p = new JsonObject();
                p.addProperty("customerpushsetid", st.newId("PS"));
                p.addProperty("customerid", str(r.me, "customerid"));
                p.addProperty("pushsettype", r.i("pushsettype", 0));
                p.addProperty("createdtimestamp", System.currentTimeMillis());
                pushsets(r.me).add(p);
            }
            p.addProperty("pushstatus", r.i("pushstatus", 0));
            p.addProperty("lastmodifiedtimestamp", System.currentTimeMillis());
            return ok(p.deepCopy());
        });

        // ------------------------------------------------------------ opening the service: certification
        s.auth("api/crm/certification/enterSubmitApplication", r -> {
            JsonObject c = cert(r.me);
            return ok(pick(c, "customercertificationid", "customerid", "profileStatus", "qualificationStatus", "realNameAuthenticationStatus"));
        });
        s.auth("api/crm/certification/againAuthentication", r -> {
            JsonObject c = cert(r.me);
            JsonObject o = ok(pick(c, "certificationname", "cardid", "expiredate"));
            o.add("list", c.get("realnamephotos").deepCopy());
            return o;
        });
        BackendServer.Handler realName = r -> {
            JsonArray photo = r.arr("photo");
            if (photo.size() < 3) return refuse(60020, "请上传身份证正反面及手持身份证照片");
            JsonObject c = cert(r.me);
            JsonArray list = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("businesstype", 4000 + i);
                p.addProperty("resourceurl", photo.get(i).getAsString());
                list.add(p);
            }
            c.add("realnamephotos", list);
            c.addProperty("realNameAuthenticationStatus", 1002);
            c.addProperty("certificationname", str(r.me, "customername"));
            JsonObject o = ok(pick(c, "certificationname", "cardid", "expiredate"));
            o.add("list", list.deepCopy());
            return o;
        };
        s.auth("api/crm/certification/createByCertificationname", realName);
        s.auth("api/crm/certification/modifyByCertificationname", realName);
        s.auth("api/crm/certification/agentByCertification", r -> {
            JsonObject o = ok();
            o.add("list", cert(r.me).get("qualificationphotos").deepCopy());
            return o;
        });
        BackendServer.Handler qualification = r -> {
            JsonArray photo = r.arr("photo");
            if (photo.size() == 0) return refuse(60021, "请上传资质证书");
            if (photo.size() > 9) return refuse(60022, "最多上传9张证书");
            JsonObject c = cert(r.me);
            JsonArray list = new JsonArray();
            for (JsonElement p : photo) {
                JsonObject o = new JsonObject();
                o.addProperty("businesstype", 4003);
                o.addProperty("resourceurl", CourseApi.url(st, p.getAsString()));
                list.add(o);
            }
            c.add("qualificationphotos", list);
            c.addProperty("qualificationStatus", 1001);
            JsonObject o = ok();
            o.add("list", list.deepCopy());
            return o;
        };
        s.auth("api/crm/certification/createByCertification", qualification);
        s.auth("api/crm/certification/modifyByCertification", qualification);
        s.auth("api/crm/certification/agentByCompleteMaterial", r -> {
            JsonObject c = cert(r.me);
            JsonObject o = ok(pick(c, "profile", "specialty"));
            o.addProperty("customerid", str(r.me, "customerid"));
            JsonArray list = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("professionals")) {
                JsonObject l = new JsonObject();
                l.addProperty("customerid", str(r.me, "customerid"));
                l.addProperty("labeltype", 1000);
                l.addProperty("mlable", "艺术专业");
                l.addProperty("mvalue", p.getAsString());
                list.add(l);
            }
            o.add("list", list);
            return o;
        });
        BackendServer.Handler material = r -> {
            JsonArray prof = r.arr("professionals");
            if (prof.size() == 0 || prof.size() > 3) return refuse(60023, "请选择1至3个艺术专业");
            if (!r.has("profile") || !r.has("specialty")) return refuse(60024, "请填写个人简介和擅长领域");
            if (r.s("profile").length() > 500 || r.s("specialty").length() > 500) return refuse(60025, "内容不能超过500字");
            JsonObject c = cert(r.me);
            c.add("professionals", prof);
            c.addProperty("profile", r.s("profile"));
            c.addProperty("specialty", r.s("specialty"));
            c.addProperty("profileStatus", 1001);
            return ok();
        };
        s.auth("api/crm/certification/createByCompleteMaterial", material);
        s.auth("api/crm/certification/modifyByCompleteMaterial", material);
        s.auth("api/crm/certification/submitReview", r -> {
            JsonObject c = cert(r.me);
            for (String k : new String[]{"realNameAuthenticationStatus", "qualificationStatus", "profileStatus"}) {
                if (num(c, k) == 1000 || num(c, k) == 1003) return refuse(60026, "请先完善全部认证资料");
            }
            r.me.addProperty("auditingflag", "Y");
            JsonObject a = r.me.getAsJsonObject("auditing");
            if (num(a, "status") != 1002) {
                a.addProperty("status", 1000);
                a.addProperty("createdtimestamp", System.currentTimeMillis());
            }
            return ok();
        });

        // ------------------------------------------------------------ wallet
        s.auth("api/crm/customeraccountbalance/queryCustomerAccountBalanceForTeacher", r -> ok(copy(r.me.getAsJsonObject("balance"))));
        s.auth("api/crm/custtransactiondetails/queryCustTransactionDetailsListForTeacher", r -> {
            String flag = r.s("creditdebitflg");
            String cid = str(r.me, "customerid");
            return page(r, newestFirst(st.where("transactions", t -> cid.equals(str(t, "customerid"))
                    && (flag == null || flag.equals(str(t, "creditdebitflg")))), "transactiondate"));
        });
        s.auth("api/crm/customerbankdetails/queryBankCard", r -> {
            JsonObject card = st.find("bankcards", "customerid", str(r.me, "customerid"));
            return card == null ? fail(60115, "未绑定银行卡") : ok(copy(card));
        });
        s.auth("api/cmn/bank/queryBankList", r -> list(st.where("banks", b -> "Y".equals(str(b, "isvalid")))));
        s.auth("api/crm/customerbankdetails/bindBankCard", r -> {
            String cid = str(r.me, "customerid");
            if (st.find("bankcards", "customerid", cid) != null) return refuse(60116, "已绑定银行卡，请先解绑");
            JsonObject bank = st.find("banks", "bankid", r.s("bankid"));
            if (bank == null) return refuse(60117, "请选择开户银行");
            String no = r.s("accountno");
            if (no == null || !no.matches("\\d{12,19}")) return refuse(60118, "银行卡号不正确");
            if (!r.has("cardholder")) return refuse(60119, "请填写持卡人姓名");
            if (!st.checkSms(String.valueOf(r.s("reservemobile")), r.s("captcha"))) return refuse(30104, "验证码错误或已过期");
            JsonObject card = new JsonObject();
            card.addProperty("customerbankid", st.newId("CB"));
            card.addProperty("customerid", cid);
            card.addProperty("customername", str(r.me, "customername"));
            card.addProperty("bankid", str(bank, "bankid"));
            card.addProperty("bankname", str(bank, "bankname"));
            card.addProperty("banktype", num(bank, "banktype"));
            card.addProperty("accountno", no);
            card.addProperty("cardholder", r.s("cardholder"));
            card.addProperty("reservemobile", r.s("reservemobile"));
            card.addProperty("isvalid", "Y");
            card.addProperty("createdtimestamp", System.currentTimeMillis());
            st.arr("bankcards").add(card);
            return ok();
        });
        s.auth("api/crm/customerbankdetails/unbindBankCard", r -> {
            JsonObject card = st.find("bankcards", "customerbankid", r.s("customerbankid"));
            if (card == null || !str(r.me, "customerid").equals(str(card, "customerid"))) return refuse(60120, "银行卡不存在");
            st.remove("bankcards", card);
            return ok();
        });
        s.auth("api/crm/custtransactiondetails/createWithdrawalForTeacher", r -> {
            JsonObject card = st.find("bankcards", "customerbankid", r.s("customerbankid"));
            if (card == null || !str(r.me, "customerid").equals(str(card, "customerid"))) return fail(60115, "请先绑定银行卡");
            double amount;
            try {
                amount = Double.parseDouble(String.valueOf(r.s("realrefundamount")));
            } catch (NumberFormatException e) {
                return fail(60121, "请输入正确的提现金额");
            }
            JsonObject bal = r.me.getAsJsonObject("balance");
            double have = bal.get("effectivebalance").getAsDouble();
            if (amount <= 0) return fail(60121, "请输入正确的提现金额");
            if (amount > have) return fail(60122, "可提现余额不足");
            long now = System.currentTimeMillis();
            bal.addProperty("effectivebalance", Math.round((have - amount) * 100) / 100.0);
            bal.addProperty("lastmodifiedtimestamp", now);
            JsonObject t = new JsonObject();
            t.addProperty("custtransactiondetailsid", st.newId("TD"));
            t.addProperty("customerid", str(r.me, "customerid"));
            t.addProperty("accounttype", 1000);
            t.addProperty("creditdebitflg", "D");
            t.addProperty("title", "提现至" + str(card, "bankname"));
            t.addProperty("referencetype", 1003);
            t.addProperty("referencevalue", str(card, "customerbankid"));
            t.addProperty("transactionamount", amount);
            t.addProperty("balance", bal.get("effectivebalance").getAsDouble());
            t.addProperty("transactiondate", now);
            t.addProperty("createdtimestamp", now);
            st.arr("transactions").add(t);
            JsonObject o = ok();
            o.addProperty("rtnmsg", "提现申请已提交，预计1-3个工作日到账");
            o.addProperty("customerbankid", str(card, "customerbankid"));
            o.addProperty("customerid", str(r.me, "customerid"));
            o.addProperty("realrefundamount", (int) amount);
            o.addProperty("refunddate", now);
            return o;
        });
    }

    private static JsonObject sendSms(BackendServer.Req r) {
        String phone = r.s("mobilenumber");
        if (phone == null || !phone.matches(PHONE)) return refuse(30104, "手机号码不正确");
        r.store.sendSms(phone);
        return ok();
    }

    /** The profile as UserInfoBean reads it, with the flags worked out from the services and the balance. */
    static JsonObject profile(Store st, JsonObject t) {
        JsonObject p = copy(t);
        String tid = str(t, "teacherid");
        p.addProperty("schedulingflag", st.where("onlineservices", o -> tid.equals(str(o, "teacherid")) && "Y".equals(str(o, "valid"))).isEmpty() ? "N" : "Y");
        p.addProperty("schedulingfaceflag", st.where("faceservices", o -> tid.equals(str(o, "teacherid")) && "Y".equals(str(o, "valid"))).isEmpty() ? "N" : "Y");
        JsonObject c = cert(t);
        p.add("completeMater", pick(c, "customercertificationid", "customerid", "profileStatus", "qualificationStatus", "realNameAuthenticationStatus"));
        JsonObject b = t.getAsJsonObject("balance");
        JsonObject acc = pick(b, "accountbalanceid", "customerid", "effectivebalance");
        acc.addProperty("accounttype", str(b, "accounttype"));
        p.add("icrmCustomeraccountbalance", acc);
        List<JsonObject> fans = st.where("subscriptions", x -> tid.equals(str(x, "referencevalue")));
        p.addProperty("fanscount", fans.size());
        p.remove("balance");
        p.remove("certification");
        p.remove("pushsets");
        return ok(p);
    }

    static JsonObject cert(JsonObject t) {
        return t.getAsJsonObject("certification");
    }

    private static JsonArray pushsets(JsonObject t) {
        if (!t.has("pushsets")) t.add("pushsets", new JsonArray());
        return t.getAsJsonArray("pushsets");
    }
}
