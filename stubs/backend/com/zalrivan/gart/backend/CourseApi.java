package com.zalrivan.gart.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalrivan.gart.backend.Store.*;

/** Stand-in for the app's backend (part): online courses, comments and appeals, comment materials, messages, the teacher page and reference data. */
class CourseApi {

    static void register(BackendServer s) {
        Store st = s.store;

        // ------------------------------------------------------------ reference data
        BackendServer.Handler classcodes = r -> {
            String name = r.s("classcodename");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("classcodes", c -> !r.has("classtype") || r.i("classtype", 0) == num(c, "classtype"))) {
                JsonObject top = copy(c);
                JsonArray subs = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("classcodes")) {
                    JsonObject sub = e.getAsJsonObject();
                    if (r.has("scheduling") && !r.s("scheduling").equals(str(sub, "scheduling"))) continue;
                    if (name != null && !str(sub, "classcodename").contains(name)) continue;
                    subs.add(sub.deepCopy());
                }
                if (name != null && subs.size() == 0) continue;
                top.add("classcodes", subs);
                out.add(ok(top));
            }
            return out;
        };
        s.open("api/cmn/classcode/queryClassCodeList", classcodes);
        s.open("/iart-api-cmn/api/cmn/classcode/queryClassCodeList", classcodes);
        s.open("api/cmn/address/queryByAddressCity", r -> {
            String city = r.s("city");
            JsonArray out = new JsonArray();
            for (JsonObject g : st.where("cities", g -> true)) {
                JsonObject c = copy(g);
                JsonArray a = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("address")) {
                    if (city == null || str(e.getAsJsonObject(), "city").contains(city)) a.add(e.deepCopy());
                }
                c.add("address", a);
                if (a.size() > 0) out.add(c);
            }
            return out;
        });

        // ------------------------------------------------------------ the teacher's online courses
        s.auth("api/crm/teacher/queryCoursesResult", r -> {
            JsonObject o = ok();
            List<JsonObject> mine = st.where("courses", c -> r.tid().equals(str(c, "teacherid")));
            o.addProperty("coursecount", mine.size());
            o.addProperty("traineescount", st.where("purchases", p -> mine.stream().anyMatch(c -> str(c, "courseid").equals(str(p, "courseid")))).size());
            return o;
        });
        s.auth("api/crm/teacher/queryTeacherCourses", r -> {
            int kind = r.i("actiontype", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("courses", c -> r.tid().equals(str(c, "teacherid")))) {
                double price = c.get("sellingprice").getAsDouble();
                if (kind == 1000 && price > 0 || kind == 1001 && price == 0) continue;
                rows.add(courseRow(st, c));
            }
            String sort = r.has("sort") ? r.s("sort") : "createdtimestamp";
            rows.sort(Comparator.comparingDouble((JsonObject o) -> o.has(sort) ? o.get(sort).getAsDouble() : 0).reversed());
            return page(r, rows);
        });
        s.auth("api/crm/teacher/queryByCourse", r -> {
            JsonObject c = st.find("courses", "courseid", r.s("courseid"));
            if (c == null) return refuse(70001, "课程不存在");
            JsonObject o = ok(copy(c));
            JsonArray prices = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("sellingprice", c.get("sellingprice").getAsDouble());
            prices.add(p);
            o.add("coursepricedtoes", prices);
            rate(o, comments(st, x -> str(c, "courseid").equals(str(x, "businessid"))));
            o.addProperty("customercourse", "Y");
            JsonObject first = c.getAsJsonArray("chapters").get(0).getAsJsonObject();
            o.addProperty("newchapterid", str(first, "chapterid"));
            o.addProperty("newlessonid", str(first.getAsJsonArray("lessons").get(0).getAsJsonObject(), "lessonid"));
            return o;
        });
        s.auth("api/crm/teacher/queryVideoByLessonInfo", r -> list(st.where("videos", v -> str(v, "lessonid").equals(r.s("lessonid")))));
        s.auth("api/scm/course/queryCourseForEs", r -> {
            String tid = r.has("teacherid") ? r.s("teacherid") : r.tid();
            // no type, or the "all" tab's empty one: both kinds
            String type = "".equals(r.s("coursetype")) ? null : r.s("coursetype");
            List<JsonObject> rows = new ArrayList<>();
            if (type == null || "1000".equals(type)) {
                for (JsonObject c : st.where("courses", c -> tid.equals(str(c, "teacherid")))) rows.add(courseRow(st, c));
            }
            if (type == null || "2000".equals(type)) {
                for (JsonObject t : st.where("trainings", t -> tid.equals(str(t, "teacherid")) && num(t, "evenstatus") != 1004)) rows.add(trainingRow(st, t));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/scm/course/queryOrganizationCoursForEs", r -> {
            String code = r.s("lclasscode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("courses", c -> str(c, "organizationid").equals(r.s("organizationid"))
                    && (code == null || code.equals(str(c, "lclasscode")) || code.equals(str(c, "mclasscode"))))) {
                rows.add(courseRow(st, c));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/cmn/classcode/queryCourseClassCode", r -> {
            Map<String, String> codes = new LinkedHashMap<>();
            for (JsonObject c : st.where("courses", c -> str(c, "organizationid").equals(r.s("businessid")) || str(c, "teacherid").equals(r.s("businessid")))) {
                codes.put(str(c, "mclasscode"), str(c, "mclassname"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : codes.entrySet()) {
                JsonObject o = ok();
                o.addProperty("classcodeid", e.getKey());
                o.addProperty("classcodename", e.getValue());
                out.add(o);
            }
            return out;
        });
        s.auth("/iart-api-scm/api/scm/activity/queryActivityWatch", r -> {
            JsonObject o = ok();
            o.addProperty("total", st.where("courses", c -> r.tid().equals(str(c, "teacherid"))).size());
            return o;
        });
        s.auth("api/crm/teacher/queryTStudyCourse", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("purchases", p -> str(p, "courseid").equals(r.s("courseid")))) {
                JsonObject stu = st.find("students", "customerid", str(p, "customerid"));
                JsonObject o = pick(stu, "customerid", "customername", "headerimg");
                o.add("createdtimestamp", p.get("createdtimestamp"));
                o.add("coursestudypercent", p.get("coursestudypercent"));
                rows.add(o);
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/teacher/queryByPurchaseList", r -> {
            JsonObject tr = st.find("trainees", "traineesid", r.s("traineesid"));
            if (tr == null) return refuse(70002, "学员不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("purchases", p -> str(p, "customerid").equals(str(tr, "customerid")))) {
                JsonObject c = st.find("courses", "courseid", str(p, "courseid"));
                if (c == null || !r.tid().equals(str(c, "teacherid"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("businessid", str(c, "courseid"));
                o.addProperty("businessname", str(c, "name"));
                o.addProperty("image", str(c, "image"));
                o.addProperty("teachername", str(c, "teachername"));
                o.addProperty("levelcn", str(c, "levelname"));
                o.addProperty("status", 1004);
                o.addProperty("createdtimestamp", time(p, "createdtimestamp"));
                JsonObject dto = new JsonObject();
                dto.addProperty("image", str(c, "image"));
                dto.addProperty("videocount", num(c, "lessoncount"));
                dto.addProperty("studycount", Math.round(num(c, "lessoncount") * num(p, "coursestudypercent") / 100f));
                o.add("coursedto", dto);
                rows.add(o);
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });

        // ------------------------------------------------------------ teacher page, follow, collect
        s.auth("api/crm/teacher/queryTeacherDetail", r -> {
            JsonObject t = st.find("teachers", "teacherid", r.has("teacherid") ? r.s("teacherid") : r.tid());
            if (t == null) return fail(70003, "老师不存在");
            JsonObject o = ok(copy(t));
            for (String k : new String[]{"balance", "certification", "pushsets", "auditing", "mobilenumber"}) o.remove(k);
            String tid = str(t, "teacherid");
            o.addProperty("coursecount", st.where("courses", c -> tid.equals(str(c, "teacherid"))).size());
            o.addProperty("fanscount", st.where("subscriptions", x -> tid.equals(str(x, "referencevalue"))).size());
            rate(o, comments(st, c -> tid.equals(str(c, "teacherid"))));
            o.addProperty("subscribe", subscribed(st, str(r.me, "customerid"), tid) ? "Y" : "N");
            JsonArray prices = new JsonArray();
            for (JsonObject f : st.where("faceservices", f -> tid.equals(str(f, "teacherid")) && "Y".equals(str(f, "valid")))) {
                for (JsonElement p : f.getAsJsonArray("schedulingpriceDTOs")) prices.add(p.deepCopy());
            }
            for (JsonObject f : st.where("onlineservices", f -> tid.equals(str(f, "teacherid")) && "Y".equals(str(f, "valid")))) {
                prices.add(pick(f, "schedulingid", "schedulingpriceid", "schedulingtype", "sellingprice", "devotetype", "valid"));
            }
            o.add("schedulingprices", prices);
            return o;
        });
        s.auth("api/crm/customerservice/createCustomerSubscribe", r -> {
            String ref = r.s("referencevalue");
            JsonObject t = st.find("teachers", "teacherid", ref);
            if (t == null) return refuse(70003, "老师不存在");
            String me = str(r.me, "customerid");
            List<JsonObject> mine = st.where("subscriptions", x -> me.equals(str(x, "customerid")) && ref.equals(str(x, "referencevalue")));
            JsonObject o = ok();
            if (mine.isEmpty()) {
                JsonObject x = new JsonObject();
                x.addProperty("customerid", me);
                x.addProperty("referencevalue", ref);
                x.addProperty("subscribetype", r.i("subscribetype", 1000));
                x.addProperty("createdtimestamp", System.currentTimeMillis());
                st.arr("subscriptions").add(x);
                o.addProperty("subscribe", "Y");
            } else {
                for (JsonObject x : mine) st.remove("subscriptions", x);
                o.addProperty("subscribe", "N");
            }
            o.addProperty("customerid", me);
            o.addProperty("referencevalue", ref);
            o.addProperty("subscribetype", r.i("subscribetype", 1000));
            o.addProperty("title", str(t, "name"));
            o.addProperty("image", str(t, "headerimg"));
            return o;
        });
        s.auth("api/crm/customer/createCollection", r -> {
            String ref = r.s("referencevalue");
            if (ref == null || st.find("trainings", "adjcourseid", ref) == null && st.find("courses", "courseid", ref) == null) return refuse(70004, "课程不存在");
            String me = str(r.me, "customerid");
            List<JsonObject> mine = st.where("collections", x -> me.equals(str(x, "customerid")) && ref.equals(str(x, "referencevalue")));
            JsonObject o = ok();
            if (mine.isEmpty()) {
                JsonObject x = new JsonObject();
                x.addProperty("customerid", me);
                x.addProperty("referencevalue", ref);
                x.addProperty("collectiontype", r.s("collectiontype"));
                x.addProperty("createdtimestamp", System.currentTimeMillis());
                st.arr("collections").add(x);
                o.addProperty("collection", "Y");
            } else {
                for (JsonObject x : mine) st.remove("collections", x);
                o.addProperty("collection", "N");
            }
            return o;
        });

        // ------------------------------------------------------------ comments and appeals
        s.auth("api/crm/customer/queryByTComment", r -> {
            int kind = r.i("actiontype", 0);
            int filter = r.i("businesstype", 0);
            String biz = r.s("businessid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments(st, c -> r.tid().equals(str(c, "teacherid")))) {
                if (kind != 0 && num(c, "category") != kind) continue;
                // an offline course's comments are on its periods; the course details send the course id
                if (biz != null && !biz.equals(str(c, "businessid")) && !biz.equals(str(st.find("trainings", "adjcourseevenid", str(c, "businessid")), "adjcourseid"))) continue;
                double star = c.get("star").getAsDouble();
                if (filter == 1000 && star < 4 || filter == 1001 && star > 2 || filter == 1002 && !"Y".equals(str(c, "selected"))) continue;
                rows.add(commentRow(st, c));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/customer/updateByTComment", r -> {
            JsonObject c = st.find("comments", "commentid", r.s("commentid"));
            if (c == null || !r.tid().equals(str(c, "teacherid"))) return refuse(70005, "评价不存在");
            String sel = r.s("selected");
            if (!"Y".equals(sel) && !"N".equals(sel)) return refuse(70006, "参数错误");
            c.addProperty("selected", sel);
            JsonObject o = ok();
            o.addProperty("selected", sel);
            return o;
        });
        s.auth("api/crm/customer/queryByCommentResult", r -> {
            List<JsonObject> all = comments(st, c -> r.tid().equals(str(c, "teacherid")));
            int[] n = new int[6];
            double sum = 0;
            for (JsonObject c : all) {
                int star = (int) Math.round(c.get("star").getAsDouble());
                n[Math.max(1, Math.min(5, star))]++;
                sum += c.get("star").getAsDouble();
            }
            JsonObject o = ok();
            o.addProperty("customerid", str(r.me, "customerid"));
            o.addProperty("teacherid", r.tid());
            o.addProperty("total", all.size());
            o.addProperty("star", all.isEmpty() ? 5.0 : Math.round(sum / all.size() * 10) / 10.0);
            o.addProperty("fiveStarCount", n[5]);
            o.addProperty("fourStarCount", n[4]);
            o.addProperty("thereStarCount", n[3]);
            o.addProperty("twoStarCount", n[2]);
            o.addProperty("oneStarCount", n[1]);
            return o;
        });
        s.auth("api/crm/customer/createByTComplaint", r -> {
            JsonObject c = st.find("comments", "commentid", r.s("businessid"));
            if (c == null || !r.tid().equals(str(c, "teacherid"))) return refuse(70005, "评价不存在");
            if ("Y".equals(str(c, "complaintflag"))) return refuse(70007, "该评价已申诉，请勿重复提交");
            if (!r.has("description")) return refuse(70008, "请填写申诉理由");
            JsonObject p = new JsonObject();
            p.addProperty("customercomplaintid", st.newId("CP"));
            p.addProperty("commentid", str(c, "commentid"));
            p.addProperty("businessid", str(c, "commentid"));
            p.addProperty("businesstype", num(c, "category"));
            p.addProperty("customerid", str(r.me, "customerid"));
            p.addProperty("customername", str(r.me, "customername"));
            p.addProperty("description", r.s("description"));
            p.addProperty("status", 4000);
            p.addProperty("createdtimestamp", System.currentTimeMillis());
            JsonArray src = new JsonArray();
            for (JsonElement e : r.arr("sourceUrls")) src.add(url(st, e.getAsString()));
            p.add("sources", src);
            st.arr("complaints").add(p);
            c.addProperty("complaintflag", "Y");
            return ok();
        });
        s.auth("api/crm/customer/queryByTComplaintList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("complaints", p -> str(r.me, "customerid").equals(str(p, "customerid")))) {
                JsonObject c = st.find("comments", "commentid", str(p, "commentid"));
                JsonObject stu = st.find("students", "customerid", str(c, "customerid"));
                JsonObject o = pick(p, "customercomplaintid", "status", "createdtimestamp", "description");
                o.addProperty("businessid", str(p, "commentid"));
                o.addProperty("title", "评价申诉");
                o.addProperty("content", str(p, "description"));
                JsonObject cm = pick(c, "content", "createdtimestamp");
                cm.addProperty("nickname", str(stu, "nickname"));
                o.add("comment", cm);
                rows.add(o);
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/customer/queryByTComplaint", r -> complaintDetails(st, st.find("complaints", "customercomplaintid", r.s("businessid"))));
        s.auth("api/crm/customer/queryCustomercommentByID", r -> complaintDetails(st, st.find("complaints", "commentid", r.s("commentid"))));

        // ------------------------------------------------------------ comment materials
        s.auth("api/crm/material/queryMaterialList", r -> {
            int type = r.i("materialtype", 0);
            String me = str(r.me, "customerid");
            return page(r, newestFirst(st.where("materials", m -> me.equals(str(m, "customerid")) && (type == 0 || num(m, "materialtype") == type)), "createdtimestamp"));
        });
        s.auth("api/crm/material/saveMaterial", r -> {
            JsonObject m = new JsonObject();
            m.addProperty("materialid", st.newId("MT"));
            m.addProperty("customerid", str(r.me, "customerid"));
            m.addProperty("status", 1000);
            m.addProperty("createdtimestamp", System.currentTimeMillis());
            JsonObject bad = material(st, r, m);
            if (bad != null) return bad;
            st.arr("materials").add(m);
            return ok();
        });
        s.auth("api/crm/material/modifyMaterial", r -> {
            JsonObject m = st.find("materials", "materialid", r.s("materialid"));
            if (m == null || !str(r.me, "customerid").equals(str(m, "customerid"))) return refuse(70009, "素材不存在");
            JsonObject bad = material(st, r, m);
            return bad != null ? bad : ok();
        });
        s.auth("api/crm/material/deleteMaterial", r -> {
            JsonObject m = st.find("materials", "materialid", r.s("materialid"));
            if (m == null || !str(r.me, "customerid").equals(str(m, "customerid"))) return refuse(70009, "素材不存在");
            st.remove("materials", m);
            return ok();
        });

        // ------------------------------------------------------------ messages
        s.auth("api/crm/customer/queryMyMessage", r -> {
            String me = str(r.me, "customerid");
            int[] n = new int[3];
            for (JsonObject m : st.where("messages", m -> me.equals(str(m, "customerid")) && num(m, "status") == 1000)) {
                int k = num(m, "actiontype") - 1000;
                if (k >= 0 && k < 3) n[k]++;
            }
            JsonObject o = ok();
            o.addProperty("customerid", me);
            o.addProperty("teacherid", r.tid());
            o.addProperty("systemcount", n[0]);
            o.addProperty("ordercount", n[1]);
            o.addProperty("servicecount", n[2]);
            o.addProperty("total", n[0] + n[1] + n[2]);
            return o;
        });
        s.auth("api/crm/customer/queryByCustomerMessage", r -> {
            String me = str(r.me, "customerid");
            int type = r.i("actiontype", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.where("messages", m -> me.equals(str(m, "customerid")) && (type == 0 || num(m, "actiontype") == type))) {
                rows.add(copy(m));
            }
            return page(r, newestFirst(rows, "createdtimestamp"));
        });
        s.auth("api/crm/customer/readMyMessage", r -> {
            for (JsonObject m : st.where("messages", m -> str(r.me, "customerid").equals(str(m, "customerid")))) m.addProperty("status", 1001);
            return ok();
        });
        s.auth("api/crm/message/removeMessage", r -> {
            JsonArray ids = r.arr("customermessageids");
            int status = r.i("status", 0);
            if (ids.size() == 0 || status != 1000 && status != 1001) return refuse(70010, "参数错误");
            for (JsonElement id : ids) {
                JsonObject m = st.find("messages", "customermessageid", id.getAsString());
                if (m == null || !str(r.me, "customerid").equals(str(m, "customerid"))) return refuse(70011, "消息不存在");
                m.addProperty("status", status);
            }
            return ok();
        });
    }

    /** A course as HomeCourseListBean's rows show it. */
    private static JsonObject courseRow(Store st, JsonObject c) {
        JsonObject o = copy(c);
        o.remove("chapters");
        String id = str(c, "courseid");
        rate(o, comments(st, x -> id.equals(str(x, "businessid"))));
        o.addProperty("traineescount", st.where("purchases", p -> id.equals(str(p, "courseid"))).size());
        o.addProperty("reservecount", st.where("purchases", p -> id.equals(str(p, "courseid"))).size());
        return o;
    }

    /** An offline training period as a course row (coursetype 2000, courseid = the course's adjcourseid). */
    static JsonObject trainingRow(Store st, JsonObject t) {
        JsonObject o = pick(t, "name", "image", "teacherid", "createdtimestamp", "address");
        rate(o, comments(st, x -> str(t, "adjcourseevenid").equals(str(x, "businessid"))));
        o.addProperty("courseid", str(t, "adjcourseid"));
        o.addProperty("businessid", str(t, "adjcourseid"));
        o.addProperty("title", str(t, "name"));
        o.addProperty("coursetype", 2000);
        o.addProperty("sellingprice", t.get("evenprice").getAsDouble());
        o.addProperty("reservecount", num(t, "evensignupnum"));
        o.addProperty("lessoncount", num(t, "courseprogress") + num(t, "learning"));
        return o;
    }

    private static List<JsonObject> comments(Store st, java.util.function.Predicate<JsonObject> p) {
        return st.where("comments", p);
    }

    /** The rating the screens work out as staringcount / evaluationcount: these comments' stars and their count. */
    static void rate(JsonObject o, List<JsonObject> comments) {
        double stars = 0;
        for (JsonObject c : comments) stars += c.get("star").getAsDouble();
        o.addProperty("staringcount", stars);
        o.addProperty("evaluationcount", comments.size());
    }

    private static JsonObject commentRow(Store st, JsonObject c) {
        JsonObject o = pick(c, "commentid", "content", "createdtimestamp", "star", "selected", "complaintflag", "businessid", "businessname");
        o.addProperty("businesstype", num(c, "category"));
        JsonObject stu = st.find("students", "customerid", str(c, "customerid"));
        o.addProperty("nickname", str(stu, "nickname"));
        o.addProperty("headerimg", str(stu, "headerimg"));
        return o;
    }

    private static JsonObject complaintDetails(Store st, JsonObject p) {
        if (p == null) return refuse(70012, "申诉不存在");
        JsonObject c = st.find("comments", "commentid", str(p, "commentid"));
        JsonObject o = ok(commentRow(st, c));
        o.add("score", c.get("score"));
        o.addProperty("customerid", str(c, "customerid"));
        o.addProperty("teacherid", str(c, "teacherid"));
        o.add("complaintdto", pick(p, "customercomplaintid", "customerid", "customername", "description", "status", "businesstype", "businessid", "createdtimestamp", "priorityid"));
        JsonArray src = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("sources")) {
            JsonObject s = new JsonObject();
            s.addProperty("complaintsourceid", str(p, "customercomplaintid") + "-" + (++i));
            s.addProperty("customercomplaintid", str(p, "customercomplaintid"));
            s.addProperty("customerid", str(p, "customerid"));
            s.addProperty("sourcetype", 1000);
            s.addProperty("sourceurl", e.getAsString());
            src.add(s);
        }
        o.add("complaintsources", src);
        return o;
    }

    /** Fills a material from the request; answers the failure when a required field is missing. */
    private static JsonObject material(Store st, BackendServer.Req r, JsonObject m) {
        int type = r.i("materialtype", num(m, "materialtype"));
        if (type == 1000) {
            if (!r.has("content")) return refuse(70013, "请输入素材内容");
            m.addProperty("content", r.s("content"));
        } else if (type == 1003) {
            if (!r.has("imgsrc") || !r.has("soundtrack") || !r.has("title")) return refuse(70014, "请上传视频并填写标题");
            m.addProperty("title", r.s("title"));
            JsonObject v = m.has("icrmVideoDTO") ? m.getAsJsonObject("icrmVideoDTO") : new JsonObject();
            if (!v.has("videoid")) v.addProperty("videoid", st.newId("MV"));
            v.addProperty("imgsrc", url(st, r.s("imgsrc")));
            v.addProperty("soundtrack", r.s("soundtrack"));
            v.addProperty("videosrc4k", url(st, r.s("soundtrack")));
            v.addProperty("videomid", url(st, r.s("soundtrack")));
            v.addProperty("length", r.i("length", 0));
            v.addProperty("videotype", 1003);
            m.add("icrmVideoDTO", v);
        } else {
            return refuse(70015, "素材类型错误");
        }
        m.addProperty("materialtype", type);
        m.addProperty("lastmodifiedtimestamp", System.currentTimeMillis());
        return null;
    }

    static String url(Store st, String key) {
        return key.startsWith("http") ? key : st.fileDomain + key;
    }

    static boolean subscribed(Store st, String customerid, String teacherid) {
        return !st.where("subscriptions", x -> str(x, "customerid").equals(customerid) && teacherid.equals(str(x, "referencevalue"))).isEmpty();
    }
}
