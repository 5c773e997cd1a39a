package com.zalrivan.gart.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.zalrivan.gart.backend.Store.*;

/**
 * Stand-in for the app's backend (part): orders: online reviews (customerwork, status 2001..2008), face-to-face orders (1062 assigned, 1064
 * booked, businessstatus 3002..3012), the order list and details, the teacher's services, working
 * days, days off and addresses.
 */
class OrderApi {

    /** Online review status → order businessstatus. */
    private static final int[][] WORK_TO_ORDER = {{2001, 3002}, {2002, 3004}, {2003, 3006}, {2004, 3008}, {2005, 3003}, {2006, 3010}, {2007, 3011}, {2008, 3012}};
    private static final List<Integer> OPEN_FACE = Arrays.asList(3002, 3004, 3005);
    private static final List<Integer> DELETABLE = Arrays.asList(3003, 3008, 3010, 3012);

    static void register(BackendServer s) {
        Store st = s.store;

        // ------------------------------------------------------------ online reviews
        s.auth("api/crm/teacher/queryCustomerworkListForTeacher", r -> {
            boolean done = r.i("actiontype", 0) == 1001;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, 1002)) {
                if ((num(o, "status") == 2001 || num(o, "status") == 2002) != done) rows.add(workRow(st, o));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/teacher/queryByCustomerworkDetail", r -> {
            JsonObject o = work(st, r);
            if (o == null) return refuse(80001, "订单不存在");
            JsonObject d = workRow(st, o);
            for (String k : new String[]{"customerid", "subheading", "teacherid", "groupid", "liveroomid", "description", "complaint", "refunddetailslogs"}) {
                if (o.has(k)) d.add(k, o.get(k).deepCopy());
            }
            d.addProperty("referencevalue", str(o, "orderid"));
            JsonObject c = st.find("comments", "orderid", str(o, "orderid"));
            if (c != null) {
                JsonObject stu = st.find("students", "customerid", str(c, "customerid"));
                JsonObject cc = pick(c, "commentid", "star", "content");
                cc.addProperty("score", str(c, "score"));
                cc.addProperty("nickname", str(stu, "nickname"));
                cc.addProperty("headerimg", str(stu, "headerimg"));
                cc.addProperty("createdtimestamp", str(c, "createdtimestamp"));
                d.add("customercomment", cc);
            }
            return ok(d);
        });
        s.auth("api/crm/teacher/receiveOrder", r -> {
            JsonObject o = work(st, r);
            if (o == null) return refuse(80001, "订单不存在");
            if (num(o, "status") != 2001) return refuse(80002, "订单状态已变化，无法接单");
            setWork(o, 2002);
            return ok();
        });
        s.auth("api/crm/teacher/refuseOrder", r -> {
            JsonObject o = work(st, r);
            if (o == null) return refuse(80001, "订单不存在");
            if (num(o, "status") != 2001) return refuse(80002, "订单状态已变化，无法拒绝");
            String reason = reason(st, r);
            if (reason == null) return refuse(80003, "请选择拒绝原因");
            setWork(o, 2005);
            recordRefusal(o, reason);
            return ok();
        });
        s.auth("api/crm/teacher/endComment", r -> {
            JsonObject o = work(st, r);
            if (o == null) return refuse(80001, "订单不存在");
            if (num(o, "status") != 2002) return refuse(80004, "服务未开始或已结束");
            setWork(o, 2003);
            o.addProperty("businessendtime", System.currentTimeMillis());
            income(st, r.me, o);
            return ok();
        });
        s.auth("api/crm/teacher/modifyByAppointmentdate", r -> {
            JsonObject o = work(st, r);
            if (o == null) return refuse(80001, "订单不存在");
            if (num(o, "worktype") != 2001 || num(o, "status") != 2001 && num(o, "status") != 2002) return refuse(80005, "当前订单不能修改预约时间");
            long day = parseDate(r.s("appointmentdate"));
            String slot = r.s("appointmenttime");
            if (day < 0 || slot == null) return refuse(80006, "请选择预约日期和时间");
            if (st.find("timeslots", "shortnamecn", slot) == null) return refuse(80007, "预约时间不可用");
            if (taken(st, r.tid(), day, slot, o)) return refuse(80008, "该时间段已被预约");
            o.addProperty("appointmentdate", day);
            o.addProperty("appointmenttime", slot);
            JsonObject d = ok();
            d.addProperty("appointmentdate", day);
            d.addProperty("appointmenttime", slot);
            return d;
        });
        s.auth("api/crm/teacher/modifyLiveFlag", r -> {
            if (!r.has("livekey")) return refuse(80009, "livekey不能为空");
            r.me.addProperty("livekey", r.s("livekey"));
            return ok();
        });
        s.auth("api/oaf/customerorder/queryOrderPaymentDetail", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null) return refuse(80001, "订单不存在");
            JsonObject d = ok(pick(o, "orderid", "customerid", "orderdate", "productname", "payway", "totalactualprice", "totalorderamount", "totaldiscount", "createdtimestamp"));
            d.addProperty("orderstate", num(o, "businessstatus"));
            d.addProperty("ordertype", num(o, "ordertype"));
            d.addProperty("paymentstatus", 1001);
            d.addProperty("orderimg", str(o, "image"));
            d.add("payment", payment(o));
            return d;
        });
        s.auth("api/crm/customerwork/queryByAppointmentdate", r -> {
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                long day = Store.day(i, 0, 0);
                if (!works(st, r.tid(), 2001, day)) continue;
                JsonObject d = new JsonObject();
                d.addProperty("appointmentdate", day);
                days.add(d);
            }
            return days;
        });
        s.auth("api/crm/customerwork/queryByAppointmentdateChecked", r -> {
            long day = parseDate(r.s("appointmentdate"));
            if (day < 0) return refuse(80006, "请选择预约日期");
            String tid = r.has("businessid") ? r.s("businessid") : r.tid();
            JsonObject d = ok();
            d.addProperty("appointmentdate", day);
            d.addProperty("businessid", tid);
            d.addProperty("customerid", str(r.me, "customerid"));
            d.add("domaindata", slots(st, tid, day, 2001));
            return d;
        });
        s.auth("api/oaf/prebookorder/queryAppointmenttime", r -> {
            long day = parseDate(r.s("queryDate"));
            if (day < 0) return refuse(80006, "请选择预约日期");
            JsonObject d = ok();
            d.addProperty("appointmentdate", day);
            d.addProperty("businessid", r.tid());
            d.addProperty("customerid", str(r.me, "customerid"));
            d.add("appointmenttimeList", slots(st, r.tid(), day, 3001));
            return d;
        });

        // ------------------------------------------------------------ face-to-face orders
        s.auth("api/oaf/teacherorder/queryFaceOrderListForTeacher", r -> {
            boolean open = r.i("actiontype", 1000) == 1000;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, 3000)) {
                if (OPEN_FACE.contains(num(o, "businessstatus")) == open) rows.add(faceRow(st, o));
            }
            return page(r, newestFirst(rows, "appointmentdate"));
        });
        s.auth("api/oaf/teacherorder/queryAssignTeacherOrderList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, 3000)) {
                if (num(o, "ordertype") == 1062 && num(o, "businessstatus") == 3002) rows.add(homeFaceRow(st, o));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/oaf/teacherorder/queryNormalTeacherOrderList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.where("orders", o -> num(o, "ordertype") == 1064 && !o.has("teacherid") && num(o, "businessstatus") == 3002)) {
                rows.add(homeFaceRow(st, o));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/oaf/teacherorder/takeAssignOrder", r -> {
            JsonObject o = order(st, r, r.s("referencevalue"));
            if (o == null || num(o, "ordertype") != 1062) return refuse(80001, "订单不存在");
            if (num(o, "businessstatus") != 3002) return refuse(80002, "订单状态已变化，无法接单");
            accept(st, o);
            return ok();
        });
        s.auth("api/oaf/prebookorder/takePreBookOrder", r -> {
            JsonObject o = face(st, r.s("prebookorderid"));
            if (o == null || num(o, "ordertype") != 1064) return refuse(80001, "订单不存在");
            if (o.has("teacherid") && !r.tid().equals(str(o, "teacherid")) || num(o, "businessstatus") != 3002) return refuse(80010, "手慢了，订单已被抢");
            o.addProperty("teacherid", r.tid());
            accept(st, o);
            return ok();
        });
        s.auth("api/oaf/teacherorder/refuseAssignOrder", r -> {
            String id = r.has("referencevalue") ? r.s("referencevalue") : r.has("orderid") ? r.s("orderid") : r.s("customerworkid");
            JsonObject o = order(st, r, id);
            if (o == null || num(o, "category") != 3000) return refuse(80001, "订单不存在");
            if (num(o, "businessstatus") != 3002) return refuse(80002, "订单状态已变化，无法拒绝");
            String reason = reason(st, r);
            if (reason == null) return refuse(80003, "请选择拒绝原因");
            o.addProperty("businessstatus", 3003);
            recordRefusal(o, reason);
            return ok();
        });
        s.auth("api/crm/customerwork/checkCaptcha", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null || num(o, "category") != 3000) return fail(80001, "订单不存在");
            if (num(o, "businessstatus") != 3004) return fail(80011, num(o, "businessstatus") == 3005 ? "该订单已签到" : "订单当前不能签到");
            if (!str(o, "captcha").equals(r.s("captcha"))) return fail(80012, "签到码错误");
            JsonObject d = ok(pick(o, "orderid", "captcha", "appointmentdate", "classduration", "adress", "roomnumber"));
            d.addProperty("businesstype", num(o, "ordertype"));
            d.addProperty("customername", str(st.find("students", "customerid", str(o, "customerid")), "customername"));
            // the sign-in this code makes: the one after those the order has
            d.addProperty("signnum", num(o, "signins") + 1);
            return d;
        });
        s.auth("api/crm/customerwork/beginFaceCourse", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null || num(o, "category") != 3000) return fail(80001, "订单不存在");
            if (num(o, "businessstatus") != 3004) return fail(80011, "订单当前不能开始授课");
            o.addProperty("businessstatus", 3005);
            o.addProperty("signtime", System.currentTimeMillis());
            o.addProperty("signins", num(o, "signins") + 1);
            return ok();
        });
        s.auth("api/oaf/teacherorder/endFaceService", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null || num(o, "category") != 3000) return refuse(80001, "订单不存在");
            if (num(o, "businessstatus") != 3005) return refuse(80004, "服务未开始或已结束");
            long now = System.currentTimeMillis();
            o.addProperty("businessstatus", 3006);
            o.addProperty("businessendtime", now);
            o.addProperty("actualDuration", (int) Math.max(1, (now - time(o, "signtime")) / 60000));
            income(st, r.me, o);
            return ok();
        });
        s.auth("api/crm/customerwork/queryDetailForFace", r -> {
            JsonObject o = order(st, r, r.s("referencevalue"));
            return o == null || num(o, "category") != 3000 ? refuse(80001, "订单不存在") : faceDetails(st, o);
        });
        s.auth("api/oaf/prebookorder/queryPreBookOrderDetailForTeacher", r -> {
            JsonObject o = face(st, r.has("orderid") ? r.s("orderid") : r.s("prebookorderid"));
            return o == null || !r.tid().equals(str(o, "teacherid")) ? refuse(80001, "订单不存在") : faceDetails(st, o);
        });
        s.auth("api/oaf/prebookorder/queryPreBookOrderDetail", r -> {
            JsonObject o = face(st, r.has("prebookorderid") ? r.s("prebookorderid") : r.s("orderid"));
            return o == null || o.has("teacherid") && !r.tid().equals(str(o, "teacherid")) ? refuse(80001, "订单不存在") : faceDetails(st, o);
        });
        s.auth("api/crm/customerwork/checkUpdateFaceOrder", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null || num(o, "category") != 3000) return refuse(80001, "订单不存在");
            JsonObject d = ok();
            d.addProperty("faceUpdateNum", num(o, "faceUpdateNum"));
            return d;
        });
        s.auth("api/crm/customerwork/updateFaceOrder", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null || num(o, "category") != 3000) return fail(80001, "订单不存在");
            if (num(o, "businessstatus") != 3002 && num(o, "businessstatus") != 3004) return fail(80013, "订单当前不能修改");
            if (num(o, "faceUpdateNum") >= 1) return fail(80014, "每个订单只能修改一次");
            long start = r.has("appointmentdate") ? parseDate(r.s("appointmentdate")) : time(o, "appointmentdate");
            if (start < System.currentTimeMillis()) return fail(80015, "授课时间不能早于当前时间");
            int minutes = r.i("classduration", num(o, "classduration"));
            if (minutes <= 0) return fail(80016, "请选择授课时长");
            o.addProperty("appointmentdate", start);
            o.addProperty("classduration", minutes);
            for (String k : new String[]{"adress", "locationx", "locationy", "roomnumber"}) if (r.has(k)) o.addProperty(k, r.s(k));
            o.addProperty("faceUpdateNum", num(o, "faceUpdateNum") + 1);
            return ok();
        });

        // ------------------------------------------------------------ the order list
        s.auth("api/crm/order/queryByTOrder", r -> {
            int category = r.i("businesstype", 0);
            int status = r.i("businessstatus", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, category)) {
                int bs = num(o, "businessstatus");
                if (status == 0 || bs == status) rows.add(orderRow(st, o));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/order/queryByTOrderInfo", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            return o == null ? refuse(80001, "订单不存在") : orderDetails(st, o);
        });
        s.auth("api/crm/order/queryByTOrderComment", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null) return refuse(80001, "订单不存在");
            JsonObject c = st.find("comments", "orderid", str(o, "orderid"));
            if (c == null) return refuse(80017, "学员暂未评价");
            JsonObject stu = st.find("students", "customerid", str(c, "customerid"));
            JsonObject d = ok(pick(c, "commentid", "content", "createdtimestamp", "star", "score"));
            d.addProperty("nickname", str(stu, "nickname"));
            d.addProperty("headerimg", str(stu, "headerimg"));
            return d;
        });
        s.auth("api/crm/order/queryByOrderResult", r -> {
            List<JsonObject> all = mine(st, r, 0);
            double sum = 0;
            int done = 0;
            for (JsonObject o : all) {
                int bs = num(o, "businessstatus");
                if (bs == 3006 || bs == 3008) {
                    done++;
                    sum += o.get("totalactualprice").getAsDouble();
                }
            }
            JsonObject d = ok();
            d.addProperty("total", all.size());
            d.addProperty("turnoverCount", done);
            d.addProperty("priceSum", sum);
            return d;
        });
        s.auth("api/crm/order/removeByTOrder", r -> {
            JsonObject o = order(st, r, r.s("orderid"));
            if (o == null) return refuse(80001, "订单不存在");
            if (!DELETABLE.contains(num(o, "businessstatus"))) return refuse(80018, "订单进行中，不能删除");
            st.remove("orders", o);
            return ok();
        });

        // ------------------------------------------------------------ services
        s.auth("api/crm/customer/queryByScheduling", r -> list(st.where("onlineservices", o -> r.tid().equals(str(o, "teacherid")))));
        s.auth("api/crm/customer/createByScheduling", r -> {
            int type = r.i("schedulingtype", 0);
            if (type != 2000 && type != 2001) return refuse(80019, "服务类型错误");
            if (!st.where("onlineservices", o -> r.tid().equals(str(o, "teacherid")) && num(o, "schedulingtype") == type).isEmpty()) return refuse(80020, "该服务已设置");
            JsonObject o = new JsonObject();
            o.addProperty("schedulingid", st.newId("SC"));
            o.addProperty("schedulingpriceid", st.newId("SP"));
            o.addProperty("teacherid", r.tid());
            o.addProperty("schedulingtype", type);
            JsonObject bad = price(r, o);
            if (bad != null) return bad;
            st.arr("onlineservices").add(o);
            return ok();
        });
        s.auth("api/crm/customer/modifyByScheduling", r -> {
            JsonObject o = st.find("onlineservices", "schedulingpriceid", r.s("schedulingpriceid"));
            if (o == null || !r.tid().equals(str(o, "teacherid"))) return refuse(80021, "服务不存在");
            JsonObject bad = price(r, o);
            return bad != null ? bad : ok();
        });
        s.auth("api/crm/customerwork/queryFaceServiceList", r -> {
            JsonObject d = ok();
            d.add("rows", list(st.where("faceservices", o -> r.tid().equals(str(o, "teacherid")))));
            return d;
        });
        s.auth("api/crm/customerwork/createFaceService", r -> {
            int type = r.i("schedulingtype", 0);
            if (type != 3000 && type != 3001) return refuse(80019, "服务类型错误");
            JsonArray prices = r.arr("schedulingpriceDTOs");
            if (prices.size() == 0) return refuse(80022, "请设置服务时长和价格");
            for (JsonElement e : prices) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "schedulingvalue") <= 0 || num(p, "devotetype") == 1001 && num(p, "sellingprice") <= 0) return refuse(80023, "请填写正确的时长和价格");
            }
            JsonObject addr = r.has("addressid") ? st.find("addresses", "addressid", r.s("addressid")) : null;
            JsonObject o = r.has("schedulingid") ? st.find("faceservices", "schedulingid", r.s("schedulingid")) : null;
            if (o == null) {
                for (JsonObject x : st.where("faceservices", x -> r.tid().equals(str(x, "teacherid")) && num(x, "schedulingtype") == type)) o = x;
            }
            // the settings screen sends an address id only when one is picked anew: a set service keeps its own
            if (type == 3001 && addr == null && (o == null || str(o, "addressid") == null || str(o, "addressid").isEmpty())) return refuse(80025, "请选择授课地址");
            if (o == null) {
                o = new JsonObject();
                o.addProperty("schedulingid", st.newId("SC"));
                o.addProperty("teacherid", r.tid());
                o.addProperty("teachername", str(r.me, "customername"));
                o.addProperty("name", type == 3000 ? "1V1 上门教学指导" : "1V1 指定教学场地");
                o.addProperty("createdtimestamp", System.currentTimeMillis());
                st.arr("faceservices").add(o);
            }
            o.addProperty("schedulingtype", type);
            o.addProperty("rangeset", r.i("rangeset", 0));
            if (addr != null || !o.has("address")) {
                o.addProperty("addressid", addr == null ? "" : str(addr, "addressid"));
                o.addProperty("address", addr == null ? str(r.me, "city") : str(addr, "address"));
            }
            o.addProperty("devotetype", num(prices.get(0).getAsJsonObject(), "devotetype"));
            o.addProperty("holidayflag", r.i("holidayflag", 1000));
            o.addProperty("valid", "Y");
            o.addProperty("approvalstatus", 1002);
            JsonArray ps = new JsonArray();
            for (JsonElement e : prices) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!p.has("schedulingpriceid")) p.addProperty("schedulingpriceid", st.newId("SP"));
                p.addProperty("schedulingid", str(o, "schedulingid"));
                p.addProperty("schedulingtype", type);
                if (!p.has("valid")) p.addProperty("valid", "Y");
                ps.add(p);
            }
            o.add("schedulingpriceDTOs", ps);
            if (r.arr("weekWorkDTOS").size() > 0) {
                JsonObject bad = setWeekWorks(st, r.tid(), type, r.arr("weekWorkDTOS"));
                if (bad != null) return bad;
            }
            // days off are saved by their own page; the settings send them only when picked there
            if (r.arr("holidays").size() > 0) setHolidays(st, r.tid(), type, r.arr("holidays"));
            return ok();
        });
        s.auth("api/crm/customerwork/stopFaceService", r -> {
            JsonObject o = st.find("faceservices", "schedulingid", r.s("schedulingid"));
            if (o == null) o = st.find("onlineservices", "schedulingid", r.s("schedulingid"));
            if (o == null || !r.tid().equals(str(o, "teacherid"))) return refuse(80021, "服务不存在");
            String valid = r.s("valid");
            if (!"Y".equals(valid) && !"S".equals(valid)) return refuse(80026, "参数错误");
            o.addProperty("valid", valid);
            JsonObject d = ok();
            d.addProperty("valid", valid);
            return d;
        });
        s.auth("api/crm/teacherweekwork/queryTeacherWeekWorks", r -> {
            int type = r.i("businesstype", 0);
            JsonObject d = page(r, st.where("weekworks", w -> r.tid().equals(str(w, "teacherid")) && num(w, "businesstype") == type));
            d.getAsJsonObject("search").addProperty("businesstype", type);
            d.getAsJsonObject("search").addProperty("teachercustomerid", str(r.me, "customerid"));
            return d;
        });
        s.auth("api/crm/teacherweekwork/createTeacherWeekWork", r -> {
            if (r.arr("teacherweekworks").size() == 0) return refuse(80027, "请选择工作时间");
            JsonObject bad = setWeekWorks(st, r.tid(), r.i("businesstype", 0), r.arr("teacherweekworks"));
            return bad != null ? bad : ok();
        });
        s.auth("api/crm/teacherholiday/queryTeacherHolidays", r -> {
            int type = r.i("businesstype", 0);
            long from = parseDate(r.s("queryDate"));
            long to = parseDate(r.s("queryEndDate"));
            List<JsonObject> rows = st.where("holidays", h -> r.tid().equals(str(h, "teacherid")) && num(h, "businesstype") == type
                    && (from < 0 || time(h, "holiday") >= from) && (to < 0 || time(h, "holiday") <= to + 86399999L));
            JsonObject d = ok();
            JsonObject search = new JsonObject();
            search.addProperty("businesstype", type);
            search.addProperty("pageSize", rows.size());
            search.addProperty("queryDate", Math.max(0, from));
            search.addProperty("queryEndDate", Math.max(0, to));
            search.addProperty("teachercustomerid", str(r.me, "customerid"));
            d.add("search", search);
            d.addProperty("total", rows.size());
            d.addProperty("pages", 1);
            d.add("rows", list(rows));
            return d;
        });
        s.auth("api/crm/teacherholiday/createTeacherHoliday", r -> {
            int type = r.i("businesstype", 0);
            if (type == 0) return refuse(80019, "服务类型错误");
            for (JsonElement e : r.arr("holidays")) if (parseDate(e.getAsString()) < 0) return refuse(80028, "日期格式错误");
            setHolidays(st, r.tid(), type, r.arr("holidays"));
            r.me.addProperty("holidayflag" + type, r.i("holidayFlag", 1000));
            return ok();
        });
        s.auth("api/cmn/holiday/queryLegalHolidays", r -> {
            long from = parseDate(r.s("queryDate"));
            long to = parseDate(r.s("queryEndDate"));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("legalholidays")) {
                long day = parseDate(e.getAsString());
                if (from >= 0 && day < from || to >= 0 && day > to) continue;
                JsonObject h = new JsonObject();
                h.addProperty("year", Integer.parseInt(e.getAsString().substring(0, 4)));
                h.addProperty("holiday", day);
                out.add(h);
            }
            return out;
        });

        // ------------------------------------------------------------ addresses
        s.auth("api/crm/customeraddress/queryCustomerAddressList", r -> page(r, newestFirst(
                st.where("addresses", a -> str(r.me, "customerid").equals(str(a, "customerid")) && !"N".equals(str(a, "status")) && !"9999".equals(str(a, "status"))), "createdtimestamp")));
        s.auth("api/crm/customeraddress/createCustomerAddress", r -> {
            if (!r.has("address") || !r.has("locationx") || !r.has("locationy")) return refuse(80029, "请选择地址");
            JsonObject a = r.has("addressid") ? st.find("addresses", "addressid", r.s("addressid")) : null;
            if (a == null) {
                a = new JsonObject();
                a.addProperty("addressid", st.newId("AD"));
                a.addProperty("customerid", str(r.me, "customerid"));
                a.addProperty("createdtimestamp", System.currentTimeMillis());
                st.arr("addresses").add(a);
            }
            if ("Y".equals(r.s("isdefault"))) {
                for (JsonObject x : st.where("addresses", x -> str(r.me, "customerid").equals(str(x, "customerid")))) x.addProperty("isdefault", "N");
            }
            for (String k : new String[]{"address", "street", "locationx", "locationy", "isdefault", "status"}) if (r.has(k)) a.addProperty(k, r.s(k));
            a.addProperty("addresstype", r.i("addresstype", 1000));
            a.addProperty("receivername", str(r.me, "customername"));
            a.addProperty("telphone", str(r.me, "mobilenumber"));
            return ok();
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The teacher's orders of one category (0 = all). */
    private static List<JsonObject> mine(Store st, BackendServer.Req r, int category) {
        return st.where("orders", o -> r.tid().equals(str(o, "teacherid")) && (category == 0 || num(o, "category") == category));
    }

    private static JsonObject order(Store st, BackendServer.Req r, String id) {
        JsonObject o = st.find("orders", "orderid", id);
        return o != null && r.tid().equals(str(o, "teacherid")) ? o : null;
    }

    private static JsonObject face(Store st, String id) {
        JsonObject o = st.find("orders", "prebookorderid", id);
        return o != null ? o : st.find("orders", "orderid", id);
    }

    private static JsonObject work(Store st, BackendServer.Req r) {
        JsonObject o = st.find("orders", "customerworkid", r.s("customerworkid"));
        return o != null && r.tid().equals(str(o, "teacherid")) ? o : null;
    }

    private static void setWork(JsonObject o, int status) {
        o.addProperty("status", status);
        for (int[] m : WORK_TO_ORDER) if (m[0] == status) o.addProperty("businessstatus", m[1]);
    }

    /** The refusal reason: the text sent, or the label of the reason code sent (refusetype). */
    private static String reason(Store st, BackendServer.Req r) {
        for (String k : new String[]{"description", "refusereason", "reason"}) if (r.has(k)) return r.s(k);
        for (JsonElement e : st.obj("domaindata").getAsJsonArray("TEACHERREFUSEORDER")) {
            String code = str(e.getAsJsonObject(), "domaincode");
            if (code.equals(r.s("refusetype")) || code.equals(r.s("domaincode"))) return str(e.getAsJsonObject(), "shortnamecn");
        }
        return null;
    }

    private static void recordRefusal(JsonObject o, String reason) {
        JsonObject c = new JsonObject();
        c.addProperty("description", reason);
        o.add("complaint", c);
        o.addProperty("refusereason", reason);
        JsonArray logs = new JsonArray();
        JsonObject log = new JsonObject();
        log.addProperty("title", "老师已拒绝，退款成功");
        log.addProperty("description", "款项将原路退回：" + reason);
        log.addProperty("createdtimestamp", System.currentTimeMillis());
        log.addProperty("refundstatus", "1002");
        logs.add(log);
        o.add("refunddetailslogs", logs);
    }

    private static void accept(Store st, JsonObject o) {
        o.addProperty("businessstatus", 3004);
        o.addProperty("captcha", String.format("%06d", new java.util.Random().nextInt(1000000)));
    }

    /** The teacher's income for a finished service goes to the wallet. */
    private static void income(Store st, JsonObject teacher, JsonObject o) {
        JsonObject bal = teacher.getAsJsonObject("balance");
        double amount = o.get("totalactualprice").getAsDouble();
        long now = System.currentTimeMillis();
        bal.addProperty("effectivebalance", Math.round((bal.get("effectivebalance").getAsDouble() + amount) * 100) / 100.0);
        bal.addProperty("lastmodifiedtimestamp", now);
        JsonObject t = new JsonObject();
        t.addProperty("custtransactiondetailsid", st.newId("TD"));
        t.addProperty("customerid", str(teacher, "customerid"));
        t.addProperty("accounttype", 1000);
        t.addProperty("creditdebitflg", "C");
        t.addProperty("title", str(o, "productname") + "收入");
        t.addProperty("referencetype", 1000);
        t.addProperty("referencevalue", str(o, "orderid"));
        t.addProperty("transactionamount", amount);
        t.addProperty("balance", bal.get("effectivebalance").getAsDouble());
        t.addProperty("transactiondate", now);
        t.addProperty("createdtimestamp", now);
        st.arr("transactions").add(t);
    }

    private static JsonObject student(Store st, JsonObject o) {
        return st.find("students", "customerid", str(o, "customerid"));
    }

    private static JsonObject workRow(Store st, JsonObject o) {
        JsonObject d = pick(o, "customerworkid", "orderid", "status", "worktype", "resourcetype", "createdtimestamp",
                "appointmentdate", "appointmenttime", "video", "sources", "overTime");
        JsonObject stu = student(st, o);
        d.addProperty("customername", str(stu, "customername"));
        d.addProperty("headerimg", str(stu, "headerimg"));
        // the cards show the deadline to accept; the order page counts down the time left to it
        d.addProperty("millisecond", time(o, "overTime"));
        long left = Math.max(0, time(o, "overTime") - System.currentTimeMillis()) / 1000;
        d.addProperty("hour", left / 3600);
        d.addProperty("minute", left % 3600 / 60);
        d.addProperty("second", left % 60);
        d.addProperty("referencevalue", str(o, "orderid"));
        return d;
    }

    private static JsonObject faceRow(Store st, JsonObject o) {
        JsonObject d = pick(o, "orderid", "prebookorderid", "businessstatus", "servicetype", "adress", "appointmentdate", "overTime");
        d.addProperty("businesstype", num(o, "ordertype"));
        JsonObject stu = student(st, o);
        d.addProperty("customername", str(stu, "customername"));
        d.addProperty("headerimg", str(stu, "headerimg"));
        d.addProperty("appointmenttime", fmt(end(o), "yyyy-MM-dd HH:mm:ss"));
        return d;
    }

    private static JsonObject homeFaceRow(Store st, JsonObject o) {
        JsonObject d = faceRow(st, o);
        d.addProperty("referencevalue", str(o, "orderid"));
        // an assigned order carries no prebooktype; its service type says home visit (1000) or venue (1001) alike
        d.addProperty("prebooktype", o.has("prebooktype") ? num(o, "prebooktype") : num(o, "servicetype"));
        d.addProperty("address", str(o, "adress"));
        // HomeFaceAdapter parses both copies as "yyyy-MM-dd HH:mm:ss"
        d.addProperty("appointmenttimecopy", fmt(time(o, "appointmentdate"), "yyyy-MM-dd HH:mm:ss"));
        d.addProperty("endtimecopy", fmt(end(o), "yyyy-MM-dd HH:mm:ss"));
        return d;
    }

    private static long end(JsonObject o) {
        return time(o, "appointmentdate") + num(o, "classduration") * 60000L;
    }

    private static JsonObject faceDetails(Store st, JsonObject o) {
        JsonObject d = ok(pick(o, "orderid", "prebookorderid", "actualDuration", "adress", "contacts", "contactstel", "customerid", "description",
                "lclassname", "mclassname", "sclassname", "locationx", "locationy", "prebooktype", "roomnumber", "serviceprice", "signtime",
                "refunddetailslogs", "overTime", "createdtimestamp"));
        d.addProperty("appointmenttime", time(o, "appointmentdate"));
        d.addProperty("endtime", end(o));
        d.addProperty("classduration", String.valueOf(num(o, "classduration")));
        d.addProperty("state", num(o, "businessstatus") - 2000); // the details screens read 1002..1012 for the list's 3002..3012
        d.addProperty("currentDate", System.currentTimeMillis());
        d.addProperty("teachertype", 1000);
        JsonObject stu = student(st, o);
        d.addProperty("customername", str(stu, "customername"));
        d.addProperty("headerimg", str(stu, "headerimg"));
        JsonObject p = payment(o);
        p.addProperty("prebookorderid", str(o, "prebookorderid"));
        p.addProperty("prebookpaymentid", str(p, "paymentid"));
        d.add("prebookpaymentDTO", p);
        return d;
    }

    private static JsonObject payment(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("paymentid", "PAY" + str(o, "orderid"));
        p.addProperty("orderid", str(o, "orderid"));
        p.addProperty("customerid", str(o, "customerid"));
        p.addProperty("paymentmode", num(o, "payway"));
        p.addProperty("paymentstatus", 1001);
        p.addProperty("paytime", time(o, "paytime"));
        p.addProperty("tradetime", time(o, "paytime"));
        p.addProperty("paymentamount", o.get("totalactualprice").getAsDouble());
        p.addProperty("recievedamount", o.get("totalactualprice").getAsDouble());
        p.addProperty("balanceamount", 0);
        p.addProperty("transactionid", "TX" + str(o, "orderid"));
        p.addProperty("createdtimestamp", time(o, "paytime"));
        return p;
    }

    /** Common order fields of OrderListBean.orderdto and OrderDetailsBean. */
    private static JsonObject orderBase(Store st, JsonObject o) {
        JsonObject d = pick(o, "orderid", "customerid", "customerworkid", "customeradjcourseid", "adjcourseevenid", "orderdate", "paytime", "payway",
                "worktype", "appraise", "businessstatus", "ordertype", "productname", "totalactualprice", "totalorderamount", "totaldiscount",
                "createdtimestamp", "refunddetailslogs", "businessendtime", "teacherid", "minute");
        d.addProperty("orderstate", num(o, "businessstatus"));
        d.addProperty("orderimg", str(o, "image"));
        d.addProperty("paymentstatus", 1001);
        d.addProperty("totalrecievedamount", o.get("totalactualprice").getAsDouble());
        JsonObject stu = student(st, o);
        d.addProperty("customername", str(stu, "customername"));
        d.addProperty("headerimg", str(stu, "headerimg"));
        JsonObject t = st.find("trainings", "adjcourseevenid", str(o, "adjcourseevenid"));
        if (t != null) {
            d.addProperty("adjCourseAddress", str(t, "address"));
            d.addProperty("eventtime", str(t, "eventtime"));
            d.addProperty("adjCourseStartDate", time(t, "eventstartdate"));
            d.addProperty("adjCourseEndDate", time(t, "eventenddate"));
        }
        if (num(o, "category") == 3000) {
            d.addProperty("orderimg", str(stu, "headerimg"));
            d.addProperty("appointmentdate", time(o, "appointmentdate"));
            d.addProperty("appointmenttime", end(o));
            d.addProperty("adjCourseAddress", str(o, "adress"));
        } else if (num(o, "category") == 1002) {
            d.addProperty("appointmentdate", time(o, "appointmentdate"));
            d.addProperty("appointmenttime", time(o, "appointmentdate"));
        }
        return d;
    }

    private static JsonObject orderRow(Store st, JsonObject o) {
        JsonObject d = pick(o, "orderid", "businessstatus", "ordertype", "customerid", "customerworkid", "adjcourseevenid", "image", "orderamount",
                "lclassname", "mclassname", "sclassname", "createdtimestamp", "teacherid");
        d.addProperty("businesstype", num(o, "category"));
        d.addProperty("orderbusinessid", str(o, "orderid"));
        d.addProperty("teachername", str(st.find("teachers", "teacherid", str(o, "teacherid")), "customername"));
        JsonObject dto = orderBase(st, o);
        // a course order's row shows its validity, as its details do
        JsonObject c = st.find("courses", "courseid", str(o, "courseid"));
        if (c != null) dto.addProperty("learning", num(c, "validity"));
        d.add("orderdto", dto);
        return d;
    }

    private static JsonObject orderDetails(Store st, JsonObject o) {
        JsonObject d = ok(orderBase(st, o));
        d.addProperty("refundstatus", num(o, "businessstatus") == 3011 ? 1001 : num(o, "businessstatus") == 3012 ? 1002 : 0);
        d.addProperty("invoiceprint", 0);
        d.addProperty("sourceinformation", 1000);
        d.add("payment", payment(o));
        JsonObject item = pick(o, "orderid", "productname", "image", "customerid", "lclassname", "mclassname", "sclassname", "teacherid");
        item.addProperty("itemid", 1);
        item.addProperty("quantity", 1);
        item.addProperty("sellprice", o.get("orderamount").getAsDouble());
        item.addProperty("productsellprice", o.get("orderamount").getAsDouble());
        item.addProperty("orderamount", o.get("orderamount").getAsDouble());
        item.addProperty("orderstatus", num(o, "businessstatus"));
        JsonObject t = st.find("teachers", "teacherid", str(o, "teacherid"));
        item.addProperty("teachername", str(t, "customername"));
        item.addProperty("teachertitle", str(t, "title"));
        item.addProperty("organizationname", str(t, "organizationname"));
        JsonObject c = st.find("courses", "courseid", str(o, "courseid"));
        if (c != null) {
            item.addProperty("productid", str(c, "courseid"));
            item.addProperty("referencevalue", str(c, "courseid"));
            item.addProperty("coursecount", num(c, "lessoncount"));
            item.addProperty("videocount", num(c, "lessoncount"));
            item.addProperty("chaptercount", num(c, "chaptercount"));
            item.addProperty("learning", num(c, "validity"));
        }
        JsonObject tr = st.find("trainings", "adjcourseevenid", str(o, "adjcourseevenid"));
        if (tr != null) {
            item.addProperty("productid", str(tr, "productid"));
            item.addProperty("referencevalue", str(tr, "adjcourseid"));
            item.addProperty("learning", num(tr, "learning"));
            item.addProperty("coursecount", num(tr, "courseprogress") + num(tr, "learning"));
        }
        // an order not ended yet ends with what it bought: a course its validity after the purchase, a period or an appointment its own end
        if (!o.has("businessendtime")) d.addProperty("businessendtime", c != null ? time(o, "paytime") + num(c, "validity") * 86400000L : tr != null ? time(tr, "eventenddate") : end(o));
        JsonArray details = new JsonArray();
        details.add(item);
        d.add("details", details);
        return d;
    }

    /** Sets selling price and kind of an online service from the request. */
    private static JsonObject price(BackendServer.Req r, JsonObject o) {
        int devote = r.i("devotetype", 0);
        if (devote != 1000 && devote != 1001) return refuse(80030, "请选择服务方式");
        int price = devote == 1000 ? 0 : r.i("sellingprice", 0);
        if (devote == 1001 && price <= 0) return refuse(80031, "请输入正确的价格");
        o.addProperty("devotetype", devote);
        o.addProperty("sellingprice", price);
        o.addProperty("valid", r.has("valid") ? r.s("valid") : "Y");
        return null;
    }

    private static JsonObject setWeekWorks(Store st, String tid, int type, JsonArray rows) {
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject w = e.getAsJsonObject();
            int week = num(w, "weektype");
            long from = timeOfDay(str(w, "starttimeparam"));
            long to = timeOfDay(str(w, "endtimeparam"));
            if (week < 0 || week > 7 || from < 0 || to <= from) return refuse(80032, "工作时间设置不正确");
            JsonObject n = new JsonObject();
            n.addProperty("weekworkid", st.newId("WW"));
            n.addProperty("teacherid", tid);
            n.addProperty("businessid", tid);
            n.addProperty("businesstype", type);
            n.addProperty("weektype", week);
            n.addProperty("starttime", from);
            n.addProperty("endtime", to);
            n.addProperty("status", 1000);
            n.addProperty("createdtimestamp", System.currentTimeMillis());
            fresh.add(n);
        }
        for (JsonObject w : st.where("weekworks", w -> tid.equals(str(w, "teacherid")) && num(w, "businesstype") == type)) st.remove("weekworks", w);
        for (JsonObject n : fresh) st.arr("weekworks").add(n);
        return null;
    }

    /** "HH:mm[:ss]" as that time today, or -1. */
    private static long timeOfDay(String s) {
        if (s == null || !s.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return -1;
        String[] p = s.split(":");
        int h = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]);
        return h > 23 || m > 59 ? -1 : Store.day(0, h, m);
    }

    private static void setHolidays(Store st, String tid, int type, JsonArray days) {
        for (JsonObject h : st.where("holidays", h -> tid.equals(str(h, "teacherid")) && num(h, "businesstype") == type)) st.remove("holidays", h);
        for (JsonElement e : days) {
            JsonObject h = new JsonObject();
            h.addProperty("holidayid", st.newId("HD"));
            h.addProperty("teacherid", tid);
            h.addProperty("businessid", tid);
            h.addProperty("businesstype", type);
            h.addProperty("holiday", parseDate(e.getAsString()));
            h.addProperty("createdtimestamp", System.currentTimeMillis());
            st.arr("holidays").add(h);
        }
    }

    /** Whether the teacher works on that day for that service (a working day and not a day off). */
    private static boolean works(Store st, String tid, int type, long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String date = fmt(day, "yyyy-MM-dd");
        if (!st.where("holidays", h -> tid.equals(str(h, "teacherid")) && num(h, "businesstype") == type && fmt(time(h, "holiday"), "yyyy-MM-dd").equals(date)).isEmpty()) return false;
        return !st.where("weekworks", w -> tid.equals(str(w, "teacherid")) && num(w, "businesstype") == type && (num(w, "weektype") == 0 || num(w, "weektype") == week)).isEmpty();
    }

    /** The day's time slots: selected "Y" when free and within working hours, "N" otherwise. */
    private static JsonArray slots(Store st, String tid, long day, int type) {
        JsonArray out = new JsonArray();
        boolean working = works(st, tid, type, day);
        for (JsonElement e : st.arr("timeslots")) {
            JsonObject slot = e.getAsJsonObject().deepCopy();
            boolean free = working && !taken(st, tid, day, str(slot, "shortnamecn"), null) && inHours(st, tid, type, day, str(slot, "shortnamecn"));
            slot.addProperty("selected", free ? "Y" : "N");
            slot.addProperty("staus", free ? 1000 : 1001);
            out.add(slot);
        }
        return out;
    }

    private static boolean inHours(Store st, String tid, int type, long day, String slot) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String from = slot.substring(0, 5), to = slot.substring(6);
        for (JsonObject w : st.where("weekworks", w -> tid.equals(str(w, "teacherid")) && num(w, "businesstype") == type && (num(w, "weektype") == 0 || num(w, "weektype") == week))) {
            if (fmt(time(w, "starttime"), "HH:mm").compareTo(from) <= 0 && fmt(time(w, "endtime"), "HH:mm").compareTo(to) >= 0) return true;
        }
        return false;
    }

    /** Whether another live order of the teacher already holds that slot on that day. */
    private static boolean taken(Store st, String tid, long day, String slot, JsonObject except) {
        String date = fmt(day, "yyyy-MM-dd");
        for (JsonObject o : st.where("orders", o -> tid.equals(str(o, "teacherid")) && o != except)) {
            if (num(o, "category") == 1002 && (num(o, "status") == 2001 || num(o, "status") == 2002)
                    && slot.equals(str(o, "appointmenttime")) && fmt(time(o, "appointmentdate"), "yyyy-MM-dd").equals(date)) return true;
            if (num(o, "category") == 3000 && OPEN_FACE.contains(num(o, "businessstatus")) && fmt(time(o, "appointmentdate"), "yyyy-MM-dd").equals(date)) {
                String a = fmt(time(o, "appointmentdate"), "HH:mm"), b = fmt(end(o), "HH:mm");
                if (a.compareTo(slot.substring(6)) < 0 && b.compareTo(slot.substring(0, 5)) > 0) return true;
            }
        }
        return false;
    }
}
