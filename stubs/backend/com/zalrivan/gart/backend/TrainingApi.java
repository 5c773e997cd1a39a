package com.zalrivan.gart.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zalrivan.gart.backend.Store.*;

/**
 * Stand-in for the app's backend (part): offline training: periods (adjcourseeven), their classes, sign-ups (1000 unpaid, 1002 pending,
 * 1004 admitted, 1006 refused), attendance (1002 signed, 1006 on leave, 1012 missed) and leave
 * requests (1004 pending, 1006 approved, 1008 refused); the class schedule and the students.
 */
class TrainingApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.auth("api/scm/adjcourse/queryAdjCourseEvenListForTeacher", r -> {
            String status = r.s("evenstatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trainings(st, r)) if (status == null || status.equals(str(t, "evenstatus"))) rows.add(period(st, t));
            rows.sort(Comparator.comparingLong((JsonObject o) -> time(o, "eventstartdate")).reversed());
            JsonObject d = page(r, rows);
            d.getAsJsonObject("search").addProperty("teacherid", r.tid());
            d.getAsJsonObject("search").addProperty("teachercustomerid", str(r.me, "customerid"));
            return d;
        });
        s.auth("api/scm/adjcourse/queryAdjCourseEvenDetailForTeacher", r -> {
            JsonObject t = training(st, r, r.s("adjcourseevenid"));
            return t == null ? refuse(90001, "课程不存在") : ok(period(st, t));
        });
        s.auth("api/scm/adjcourse/queryAdjCourseDetail", r -> {
            List<JsonObject> periods = st.where("trainings", x -> str(x, "adjcourseid").equals(r.s("adjcourseid")) || str(x, "adjcourseevenid").equals(r.s("adjcourseid")));
            if (periods.isEmpty()) return refuse(90001, "课程不存在");
            periods.sort(Comparator.comparingLong((JsonObject x) -> time(x, "eventstartdate")).reversed());
            JsonObject t = periods.get(0);
            JsonObject d = ok(period(st, t));
            // rated as its comment tab lists: the comments on any period of the course
            CourseApi.rate(d, st.where("comments", x -> str(t, "adjcourseid").equals(str(st.find("trainings", "adjcourseevenid", str(x, "businessid")), "adjcourseid"))));
            JsonObject teacher = st.find("teachers", "teacherid", str(t, "teacherid"));
            JsonObject org = teacher.getAsJsonObject("organization");
            d.addProperty("price", t.get("evenprice").getAsDouble());
            d.addProperty("learning", num(t, "learning"));
            d.addProperty("reservecount", num(t, "evensignupnum"));
            d.addProperty("starttimepoint", time(t, "signupstart"));
            d.addProperty("endtimepoint", time(t, "signupend"));
            d.addProperty("starttime", time(t, "eventstartdate"));
            d.addProperty("endtime", time(t, "eventenddate"));
            d.addProperty("activitytimedes", str(t, "eventtime"));
            d.addProperty("shareicon", str(t, "image"));
            d.addProperty("teachername", str(teacher, "customername"));
            d.addProperty("teachericonimg", str(teacher, "headerimg"));
            d.addProperty("teachertitle", str(teacher, "title"));
            d.addProperty("coursecount", st.where("courses", c -> str(teacher, "teacherid").equals(str(c, "teacherid"))).size());
            d.addProperty("fanscount", st.where("subscriptions", x -> str(teacher, "teacherid").equals(str(x, "referencevalue"))).size());
            d.addProperty("subscribe", CourseApi.subscribed(st, str(r.me, "customerid"), str(teacher, "teacherid")) ? "Y" : "N");
            d.addProperty("collection", st.where("collections", x -> str(r.me, "customerid").equals(str(x, "customerid")) && str(t, "adjcourseid").equals(str(x, "referencevalue"))).isEmpty() ? "N" : "Y");
            d.addProperty("organizationname", str(org, "name"));
            d.addProperty("organizationiconimg", str(org, "logo"));
            d.addProperty("businesshours", str(org, "businesshours"));
            d.addProperty("organizationAddress", str(org, "address"));
            d.addProperty("organizationLocationx", str(org, "locationx"));
            d.addProperty("organizationLocationy", str(org, "locationy"));
            JsonArray chapters = new JsonArray();
            for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) chapters.add(pick(k, "name", "classname"));
            for (int i = 0; i < chapters.size(); i++) chapters.get(i).getAsJsonObject().add("name", chapters.get(i).getAsJsonObject().get("classname"));
            d.add("chapters", chapters);
            return d;
        });
        s.auth("api/scm/adjcourseeven/queryBeginAdjCourseEven", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : st.where("trainings", t -> str(t, "adjcourseid").equals(r.s("adjcourseid")) && num(t, "evenstatus") == 1000)) {
                JsonObject o = period(st, t);
                o.addProperty("availableFlag", num(o, "availablecount") > 0 ? "Y" : "N");
                rows.add(o);
            }
            JsonObject d = ok();
            d.add("rows", rows);
            return d;
        });
        s.auth("api/crm/customeradjcourse/queryAdjCourseEvenClassList", r -> {
            JsonObject t = training(st, r, r.s("adjcourseevenid"));
            if (t == null) return refuse(90001, "课程不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) {
                JsonObject o = copy(k);
                // the plan numbers its rows by learning and marks a given lesson 1002
                o.addProperty("learning", num(k, "number"));
                o.addProperty("status", num(k, "status") == 1004 ? 1002 : 1000);
                rows.add(o);
            }
            return page(r, rows);
        });

        // ------------------------------------------------------------ sign-ups
        s.auth("api/crm/customeradjcourse/queryCustomerAdjCourseList", r -> {
            // the course screen asks by the period's product (each period is sold as its own product)
            JsonObject p = st.find("trainings", "productid", r.s("businessid"));
            JsonObject t = training(st, r, p != null ? str(p, "adjcourseevenid") : r.s("adjcourseevenid"));
            if (t == null) return refuse(90001, "课程不存在");
            String status = r.s("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject su : st.where("signups", x -> str(t, "adjcourseevenid").equals(str(x, "adjcourseevenid")))) {
                if (status != null && !status.equals(str(su, "status"))) continue;
                JsonObject stu = st.find("students", "customerid", str(su, "customerid"));
                JsonObject o = pick(su, "customeradjcourseid", "customerid", "status", "createdtimestamp");
                o.addProperty("customername", str(stu, "customername"));
                o.addProperty("headerimg", str(stu, "headerimg"));
                rows.add(o);
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/customeradjcourse/queryCustomerAdjCourse", r -> {
            JsonObject su = signup(st, r, r.s("customeradjcourseid"));
            if (su == null) return fail(90002, "报名信息不存在");
            JsonObject t = st.find("trainings", "adjcourseevenid", str(su, "adjcourseevenid"));
            JsonObject stu = st.find("students", "customerid", str(su, "customerid"));
            JsonObject d = ok(pick(su, "name", "gender", "carid", "tel", "contactAddress", "status", "refusereason", "refusename", "refusedate", "customeradjcourseid"));
            d.addProperty("courseimg", str(t, "image"));
            d.addProperty("customername", str(stu, "customername"));
            d.addProperty("adjcoursename", str(t, "name"));
            d.addProperty("evennumber", num(t, "evennumber"));
            d.addProperty("address", str(t, "address"));
            d.addProperty("eventstartdate", time(t, "eventstartdate"));
            d.addProperty("eventenddate", time(t, "eventenddate"));
            d.addProperty("eventtime", str(t, "eventtime"));
            return d;
        });
        s.auth("api/crm/customeradjcourse/customerAdjCourseApprove", r -> {
            JsonObject su = signup(st, r, r.s("customeradjcourseid"));
            if (su == null) return fail(90002, "报名信息不存在");
            if (num(su, "status") != 1002) return fail(90003, "该报名已审核");
            int status = r.i("status", 0);
            if (status != 1004 && status != 1006) return fail(90004, "参数错误");
            if (status == 1006 && !r.has("refusereason")) return fail(90005, "请填写拒绝原因");
            JsonObject t = st.find("trainings", "adjcourseevenid", str(su, "adjcourseevenid"));
            JsonObject order = st.find("orders", "orderid", str(su, "orderid"));
            if (status == 1004) {
                if (num(t, "availablecount") <= 0) return fail(90006, "名额已满");
                t.addProperty("availablecount", num(t, "availablecount") - 1);
                for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("custadjcoursedetailsid", st.newId("D"));
                    a.addProperty("customeradjcourseid", str(su, "customeradjcourseid"));
                    a.addProperty("adjcourseevenclassid", str(k, "adjcourseevenclassid"));
                    a.addProperty("customerid", str(su, "customerid"));
                    a.addProperty("state", time(k, "classstartdate") < System.currentTimeMillis() ? 1012 : 1000);
                    a.addProperty("leavestatus", 0);
                    a.addProperty("captcha", String.format("%06d", new java.util.Random().nextInt(1000000)));
                    a.addProperty("createdtimestamp", System.currentTimeMillis());
                    st.arr("attendances").add(a);
                }
                if (order != null) order.addProperty("businessstatus", 3004);
            } else {
                su.addProperty("refusereason", r.s("refusereason"));
                su.addProperty("refusename", str(r.me, "customername"));
                su.addProperty("refusedate", System.currentTimeMillis());
                t.addProperty("evensignupnum", Math.max(0, num(t, "evensignupnum") - 1));
                if (order != null) order.addProperty("businessstatus", 3003);
            }
            su.addProperty("status", status);
            return ok();
        });

        // ------------------------------------------------------------ sign-in and leave records
        s.auth("api/crm/customeradjcourse/queryCustAdjCourseDetailsList", r -> {
            JsonObject t = training(st, r, r.s("adjcourseevenid"));
            if (t == null) return fail(90001, "课程不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("adjcoursename", str(t, "name"));
                o.addProperty("organizationname", str(r.me, "organizationname"));
                o.addProperty("adjcourseevenclassid", str(k, "adjcourseevenclassid"));
                o.addProperty("number", String.valueOf(num(k, "number")));
                JsonArray data = new JsonArray();
                for (JsonObject a : st.where("attendances", a -> str(k, "adjcourseevenclassid").equals(str(a, "adjcourseevenclassid")))) data.add(attendance(st, a));
                o.add("data", data);
                rows.add(o);
            }
            JsonObject d = page(r, rows);
            d.getAsJsonObject("search").addProperty("adjcourseevenid", str(t, "adjcourseevenid"));
            return d;
        });
        s.auth("api/crm/customeradjcourse/queryAdjCourseListForStudent", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject su : st.where("signups", x -> str(x, "customerid").equals(r.s("customerid")) && num(x, "status") == 1004)) {
                JsonObject t = st.find("trainings", "adjcourseevenid", str(su, "adjcourseevenid"));
                if (t == null || !r.tid().equals(str(t, "teacherid"))) continue;
                JsonObject o = ok(pick(t, "adjcourseevenid", "adjcourseid", "teacherid", "address"));
                o.addProperty("adjcoursename", str(t, "name"));
                o.addProperty("customerid", str(su, "customerid"));
                o.addProperty("customercourseid", str(su, "customeradjcourseid"));
                o.addProperty("teachername", str(r.me, "customername"));
                out.add(o);
            }
            return out;
        });
        s.auth("api/crm/customeradjcourse/queryCustAdjCourseDetailsListForStudent", r -> {
            String even = r.s("adjcourseevenid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : studentAttendance(st, r, r.s("customerid"))) {
                JsonObject k = st.find("classes", "adjcourseevenclassid", str(a, "adjcourseevenclassid"));
                if (even != null && !"0".equals(even) && !even.equals(str(k, "adjcourseevenid"))) continue;
                if (time(k, "classstartdate") > System.currentTimeMillis() && num(a, "state") == 1000) continue;
                JsonObject o = attendance(st, a);
                o.addProperty("signnum", num(k, "number"));
                o.addProperty("classname", str(k, "classname"));
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> time(o, "schooltime")).reversed());
            return page(r, rows);
        });
        s.auth("api/crm/customeradjcourse/queryCustAdjCourseDetailsLeaveList", r -> {
            JsonObject t = training(st, r, r.s("adjcourseevenid"));
            if (t == null) return refuse(90001, "课程不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("attendances", a -> num(a, "leavestatus") != 0 && (!r.has("state") || r.s("state").equals(str(a, "leavestatus"))))) {
                JsonObject k = st.find("classes", "adjcourseevenclassid", str(a, "adjcourseevenclassid"));
                if (str(t, "adjcourseevenid").equals(str(k, "adjcourseevenid"))) rows.add(attendance(st, a));
            }
            return page(r, newestFirst(rows, "leaveapplytime"));
        });
        s.auth("api/crm/customeradjcourse/queryLeaveListForStudent", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : studentAttendance(st, r, r.s("customerid"))) {
                if (num(a, "leavestatus") != 0 && (!r.has("state") || r.s("state").equals(str(a, "leavestatus")))) rows.add(attendance(st, a));
            }
            return page(r, newestFirst(rows, "leaveapplytime"));
        });
        s.auth("api/crm/customeradjcourse/queryLeaveDetail", r -> {
            JsonObject a = leave(st, r);
            if (a == null) return fail(90007, "请假信息不存在");
            JsonObject d = ok(attendance(st, a));
            JsonObject su = st.find("signups", "customeradjcourseid", str(a, "customeradjcourseid"));
            int[] n = new int[3];
            for (JsonObject x : st.where("attendances", x -> str(su, "customeradjcourseid").equals(str(x, "customeradjcourseid")))) {
                if (num(x, "state") == 1002) n[0]++;
                if (num(x, "state") == 1006) n[1]++;
                if (num(x, "state") == 1012) n[2]++;
            }
            d.addProperty("successNum", n[0]);
            d.addProperty("leaveNum", n[1]);
            d.addProperty("missNum", n[2]);
            // the leave screen shows signnum as the period and evennumber as the lesson
            d.addProperty("signnum", num(st.find("trainings", "adjcourseevenid", str(d, "adjcourseevenid")), "evennumber"));
            d.addProperty("evennumber", num(st.find("classes", "adjcourseevenclassid", str(a, "adjcourseevenclassid")), "number"));
            return d;
        });
        s.auth("api/crm/customeradjcourse/leaveApprove", r -> {
            JsonObject a = leave(st, r);
            if (a == null) return refuse(90007, "请假信息不存在");
            if (num(a, "leavestatus") != 1004) return refuse(90008, "该请假已审批");
            int state = r.i("state", 0);
            if (state != 1006 && state != 1008) return refuse(90004, "参数错误");
            if (state == 1008 && !r.has("refusereason")) return refuse(90005, "请填写拒绝原因");
            a.addProperty("leavestatus", state);
            if (state == 1006) a.addProperty("state", 1006);
            else {
                a.addProperty("refusereason", r.s("refusereason"));
                a.addProperty("refusename", str(r.me, "customername"));
                a.addProperty("refusedate", System.currentTimeMillis());
            }
            return ok();
        });

        // ------------------------------------------------------------ the class schedule
        s.auth("api/crm/customeradjcourse/queryEvenClassListForTeacher", r -> {
            long from = parseDate(r.s("queryDate"));
            long to = parseDate(r.s("queryEndDate"));
            if (from < 0 || to < 0) return refuse(90009, "请选择查询日期");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trainings(st, r)) {
                for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) {
                    long at = time(k, "classstartdate");
                    if (at < from || at > to) continue;
                    JsonObject o = pick(k, "adjcourseevenclassid", "adjcourseevenid", "adjcourseid", "classname", "classstartdate", "eventtime", "status");
                    o.addProperty("businesstype", 1060);
                    o.addProperty("address", str(t, "address"));
                    o.addProperty("evenstartdate", at);
                    o.addProperty("evenenddate", time(k, "classenddate"));
                    o.addProperty("eventime", str(k, "eventtime"));
                    o.addProperty("signnum", num(t, "evennumber"));
                    o.addProperty("signnumber", st.where("attendances", a -> str(k, "adjcourseevenclassid").equals(str(a, "adjcourseevenclassid")) && num(a, "state") == 1002).size());
                    o.addProperty("learning", num(t, "learning"));
                    o.addProperty("courseprogress", num(t, "courseprogress"));
                    rows.add(o);
                }
            }
            for (JsonObject f : st.where("orders", f -> r.tid().equals(str(f, "teacherid")) && num(f, "category") == 3000)) {
                int bs = num(f, "businessstatus");
                long at = time(f, "appointmentdate");
                if (bs != 3004 && bs != 3005 && bs != 3006 && bs != 3008 || at < from || at > to) continue;
                JsonObject o = pick(f, "orderid", "captcha");
                o.addProperty("businesstype", num(f, "ordertype"));
                o.addProperty("status", bs == 3004 ? 1000 : bs == 3005 ? 1002 : 1004);
                o.addProperty("address", str(f, "adress"));
                o.addProperty("customername", str(st.find("students", "customerid", str(f, "customerid")), "customername"));
                o.addProperty("evenstartdate", at);
                o.addProperty("evenenddate", at + num(f, "classduration") * 60000L);
                o.addProperty("classstartdate", at);
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong(o -> time(o, "evenstartdate")));
            JsonObject d = ok();
            d.add("rows", list(rows));
            return d;
        });

        // ------------------------------------------------------------ students
        s.auth("api/crm/teacher/queryByTrainees", r -> {
            JsonObject stu = st.find("students", "customerid", r.s("customerid"));
            JsonObject tr = trainee(st, r, str(stu, "customerid"));
            if (stu == null || tr == null) return fail(90010, "学员不存在");
            JsonObject d = ok(copy(stu));
            d.addProperty("traineesid", str(tr, "traineesid"));
            d.addProperty("status", num(tr, "status"));
            d.addProperty("messagestatus", num(tr, "messagestatus"));
            d.addProperty("teacherid", r.tid());
            return d;
        });
        s.auth("api/crm/teacher/modifyByTrainees", r -> {
            JsonObject tr = st.find("trainees", "traineesid", r.s("traineesid"));
            if (tr == null || !r.tid().equals(str(tr, "teacherid"))) return refuse(90010, "学员不存在");
            int status = r.i("status", 0);
            if (status != 1000 && status != 8888) return refuse(90004, "参数错误");
            if (status == 8888 && !r.has("remark")) return refuse(90011, "请填写拉黑原因");
            tr.addProperty("status", status);
            tr.addProperty("remark", status == 8888 ? r.s("remark") : "");
            tr.addProperty("lastmodifiedtimestamp", System.currentTimeMillis());
            return ok();
        });
        s.auth("api/crm/teacher/queryByTraineesList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tr : st.where("trainees", x -> r.tid().equals(str(x, "teacherid")) && num(x, "status") == 8888)) {
                JsonObject stu = st.find("students", "customerid", str(tr, "customerid"));
                JsonObject o = pick(tr, "traineesid", "customerid", "lastmodifiedtimestamp");
                o.addProperty("nickname", str(stu, "nickname"));
                o.addProperty("headerimg", str(stu, "headerimg"));
                rows.add(o);
            }
            return page(r, newestFirst(rows, "lastmodifiedtimestamp"));
        });
        s.auth("api/crm/customer/shieldByMessage", r -> {
            JsonObject tr = st.find("trainees", "traineesid", r.s("businessid"));
            if (tr == null || !r.tid().equals(str(tr, "teacherid"))) return refuse(90010, "学员不存在");
            tr.addProperty("messagestatus", num(tr, "messagestatus") == 1000 ? 1001 : 1000);
            return ok();
        });
        s.auth("api/crm/customeradjcourse/queryCustomerAdjCourseListForStudent", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject su : st.where("signups", x -> str(x, "customerid").equals(r.s("customerid")))) {
                JsonObject t = st.find("trainings", "adjcourseevenid", str(su, "adjcourseevenid"));
                if (t == null || !r.tid().equals(str(t, "teacherid"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("adjcourseid", str(t, "adjcourseid"));
                o.addProperty("businessid", str(t, "adjcourseevenid"));
                o.addProperty("adjcoursename", str(t, "name"));
                o.addProperty("businessname", str(t, "name"));
                o.addProperty("image", str(t, "image"));
                o.addProperty("teachername", str(r.me, "customername"));
                o.addProperty("levelcn", String.format("第%d期", num(t, "evennumber")));
                JsonObject p = period(st, t);
                o.addProperty("learning", num(p, "courseprogress") + num(p, "learning"));
                o.addProperty("courseprogress", num(p, "courseprogress"));
                o.addProperty("status", num(su, "status"));
                o.addProperty("createdtimestamp", time(su, "createdtimestamp"));
                int[] n = new int[3];
                for (JsonObject a : st.where("attendances", a -> str(su, "customeradjcourseid").equals(str(a, "customeradjcourseid")))) {
                    if (num(a, "state") == 1002) n[0]++;
                    if (num(a, "state") == 1012) n[1]++;
                    if (num(a, "state") == 1006) n[2]++;
                }
                o.addProperty("successNum", n[0]);
                o.addProperty("missNum", n[1]);
                o.addProperty("leaveNum", n[2]);
                rows.add(o);
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> trainings(Store st, BackendServer.Req r) {
        return st.where("trainings", t -> r.tid().equals(str(t, "teacherid")));
    }

    private static JsonObject training(Store st, BackendServer.Req r, String id) {
        JsonObject t = st.find("trainings", "adjcourseevenid", id);
        return t != null && r.tid().equals(str(t, "teacherid")) ? t : null;
    }

    private static List<JsonObject> classes(Store st, String even) {
        List<JsonObject> l = st.where("classes", k -> even.equals(str(k, "adjcourseevenid")));
        l.sort(Comparator.comparingInt(k -> num(k, "number")));
        return l;
    }

    /** A period with its progress worked out from its classes. */
    private static JsonObject period(Store st, JsonObject t) {
        JsonObject o = copy(t);
        int done = 0, all = 0;
        for (JsonObject k : classes(st, str(t, "adjcourseevenid"))) {
            all++;
            if (num(k, "status") == 1004) done++;
        }
        o.addProperty("courseprogress", done);
        o.addProperty("learning", all - done);
        t.addProperty("courseprogress", done);
        t.addProperty("learning", all - done);
        o.addProperty("evensignupnum", st.where("signups", x -> str(t, "adjcourseevenid").equals(str(x, "adjcourseevenid")) && num(x, "status") != 1006).size());
        // the period rows and the course screen show plancount as the seats left
        o.addProperty("plancount", num(t, "availablecount"));
        return o;
    }

    private static JsonObject signup(Store st, BackendServer.Req r, String id) {
        JsonObject su = st.find("signups", "customeradjcourseid", id);
        return su != null && training(st, r, str(su, "adjcourseevenid")) != null ? su : null;
    }

    private static JsonObject trainee(Store st, BackendServer.Req r, String customerid) {
        for (JsonObject tr : st.where("trainees", x -> r.tid().equals(str(x, "teacherid")) && str(x, "customerid").equals(customerid))) return tr;
        return null;
    }

    private static List<JsonObject> studentAttendance(Store st, BackendServer.Req r, String customerid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.where("attendances", a -> str(a, "customerid").equals(customerid))) {
            JsonObject su = signup(st, r, str(a, "customeradjcourseid"));
            if (su != null) out.add(a);
        }
        return out;
    }

    private static JsonObject leave(Store st, BackendServer.Req r) {
        JsonObject a = st.find("attendances", "custadjcoursedetailsid", r.s("custadjcoursedetailsid"));
        return a != null && num(a, "leavestatus") != 0 && signup(st, r, str(a, "customeradjcourseid")) != null ? a : null;
    }

    /** One attendance record with its class, period and student. */
    private static JsonObject attendance(Store st, JsonObject a) {
        JsonObject o = copy(a);
        JsonObject k = st.find("classes", "adjcourseevenclassid", str(a, "adjcourseevenclassid"));
        JsonObject t = st.find("trainings", "adjcourseevenid", str(k, "adjcourseevenid"));
        JsonObject stu = st.find("students", "customerid", str(a, "customerid"));
        JsonObject teacher = st.find("teachers", "teacherid", str(t, "teacherid"));
        o.addProperty("customercourseid", str(a, "customeradjcourseid"));
        o.addProperty("adjcourseevenid", str(t, "adjcourseevenid"));
        o.addProperty("adjcourseid", str(t, "adjcourseid"));
        o.addProperty("adjcoursename", str(t, "name"));
        o.addProperty("businessid", str(t, "adjcourseevenid"));
        o.addProperty("businesstype", 1060);
        o.addProperty("classname", str(k, "classname"));
        o.addProperty("classroom", str(k, "classroom"));
        o.addProperty("schooltime", time(k, "classstartdate"));
        o.addProperty("schooltimeinfo", str(k, "eventtime"));
        o.addProperty("signnum", num(k, "number"));
        o.addProperty("evennumber", num(t, "evennumber"));
        o.addProperty("customername", str(stu, "customername"));
        o.addProperty("headerimg", str(stu, "headerimg"));
        o.addProperty("teacherid", str(t, "teacherid"));
        o.addProperty("teachername", str(teacher, "customername"));
        return o;
    }
}
