/*
 * Stand-in for the estate portal server's own work (the server can't be had here): accounts,
 * devices, flats and their login tokens, notices, clubhouse bookings, shuttle tickets, visitors,
 * feedback and the payments the billing page settles. In-memory state, loaded from
 * portal-seed.json when the stand-in starts; every reply is computed from that state and the
 * request, as the app's requests and models define them (keys = the models' field names).
 * Status 1 is success. PortalServer serves it over HTTP.
 */
package estateportal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

public final class Portal {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Seed and state records; field names are the seed's keys.
    static final class Unit { String UnitId, BuildingId, ChiBuilding, EngBuilding, SChiBuilding, ChiUnit, EngUnit, SChiUnit, LoginToken; int ticketBalance; }
    static final class Account { String TelNo, Password, Username, Email; List<String> flats = new ArrayList<>(); }
    /** A device the portal issued an id to; landing = its last GetLandingInfo query (Lang, reg_id, notification flags...). */
    public static final class Device { public String DeviceId, TelNo; public final Map<String, String> landing = new HashMap<>(); }
    static final class Area { String facilityAreaId; Map<String, String> name; }
    static final class Facility { String facilityId, image; Map<String, String> name, notice; int advanceFrom, advanceTo; Integer discountPriceAfterNoOfSession; float price, discountPrice; List<Area> areas; List<String> slots; }
    static final class Package { String packageId; double price; int amount; }
    static final class Settlement { boolean isSettlementHour; Map<String, String> message; }
    static final class Seed {
        String serviceTel; List<Unit> units; List<Account> accounts; List<Device> devices; Map<String, String> resetTokens;
        List<JsonObject> notices, classes; List<Facility> facilities; Map<String, Map<String, String>> pages;
        List<Package> ticketPackages; Settlement settlement;
    }
    static final class Booking { String ref, unitId, areaId, date, status, statement; List<String> slots; float amount; LocalDateTime payBefore; }
    static final class Payment { String id, kind, deviceId, unitId, target, rspcode; }
    /** A visit as getvisitorlist returns it; the transient fields stay on the portal. */
    static final class Visit {
        String QrCode, VisitorType, StartDate, RecurringType, EndDate, Period, RepeatWeekdays, RepeatMonthly;
        List<Map<String, String>> Visitors; transient String unitId; transient boolean confirmation;
    }
    /** A feedback as received, with the decoded size of its Base64 image (0 when none). */
    public static final class Feedback { public String TelNo, UnitId, Name, Email, Comment; public int Title, imageBytes; }

    final String base;
    final Seed seed;
    final Map<String, Unit> units = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Set<String> paid = new HashSet<>();
    final List<Visit> visits = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Map<String, String>> appLogs = new ArrayList<>();
    boolean settlementHour;
    int seq;

    Portal(String base) {
        this.base = base;
        String text;
        try (var in = Portal.class.getResourceAsStream("portal-seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("estateportal/portal-seed.json not on the class path", e);
        }
        seed = new Gson().fromJson(text.replace("{base}", base), Seed.class);
        seed.units.forEach(u -> units.put(u.UnitId, u));
        seed.accounts.forEach(a -> accounts.put(a.TelNo, a));
        seed.devices.forEach(d -> devices.put(d.DeviceId, d));
        settlementHour = seed.settlement.isSettlementHour;
    }

    /** The endpoints: path → (query, JSON body) → reply. */
    Map<String, BiFunction<Map<String, String>, JsonObject, Object>> routes() {
        Map<String, BiFunction<Map<String, String>, JsonObject, Object>> r = new HashMap<>();
        r.put("/Mobile/GetLandingInfo", this::landingInfo);
        r.put("/Mobile/Login", (q, b) -> login(flat(b)));
        r.put("/Mobile/CheckLoginToken", (q, b) -> freeUnit(q.get("LoginToken")) != null ? ok() : fail(0));
        r.put("/Mobile/UserRegister", (q, b) -> register(flat(b)));
        r.put("/Mobile/ResetPassword", (q, b) -> resetPassword(flat(b)));
        r.put("/Mobile/AddProperty", (q, b) -> addProperty(flat(b)));
        r.put("/Mobile/RemoveProperty", (q, b) -> removeProperty(flat(b)));
        r.put("/Mobile/GetNotice", (q, b) -> notices(q));
        r.put("/Mobile/GetClasses", (q, b) -> devices.containsKey(q.get("deviceId")) ? ok("classes", seed.classes) : fail(0));
        r.put("/Mobile/Feedback", (q, b) -> feedback(b));
        r.put("/Mobile/AppLogging", (q, b) -> { appLogs.add(new HashMap<>(q)); return ok(); });
        r.put("/Mobile/GetTicketInfo", (q, b) -> ticketInfo(q));
        r.put("/Mobile/CreateTicketPayment", (q, b) -> ticketPayment(flat(b)));
        r.put("/Mobile/GetRegulations", (q, b) -> ok("data", pageUrls("regulations", "Url")));
        r.put("/Mobile/GetShuttleInfo", (q, b) -> {
            Map<String, Object> urls = pageUrls("shuttle-timetable", "Url");
            urls.putAll(pageUrls("shuttle-route", "RouteUrl"));
            return ok("data", urls);
        });
        r.put("/EstatePortal/GetFacilities", (q, b) -> facilities(lang(q.get("lang"))));
        r.put("/EstatePortal/wholeTimeSlotStatus", (q, b) -> timeSlots(q));
        r.put("/EstatePortal/validateBooking", (q, b) -> booking(q, false));
        r.put("/EstatePortal/doBooking", (q, b) -> booking(flat(b), true));
        r.put("/EstatePortal/ListReservation", (q, b) -> reservations(q));
        r.put("/EstatePortal/cancelBooking", (q, b) -> cancelBooking(flat(b)));
        r.put("/visitorgo/getvisitorlist", (q, b) -> ownedUnit(q.get("deviceId"), q.get("unitId")) == null ? fail(0)
                : ok("data", visits.stream().filter(v -> v.unitId.equals(q.get("unitId"))).toList()));
        r.put("/visitorgo/visitorregistration", (q, b) -> registerVisit(b));
        r.put("/visitorgo/deleteVisitorCode", (q, b) -> {
            Map<String, String> p = flat(b);
            return ownedUnit(p.get("deviceId"), p.get("unitId")) != null
                    && visits.removeIf(v -> v.unitId.equals(p.get("unitId")) && v.QrCode.equals(p.get("qrCode"))) ? ok() : fail(0);
        });
        return r;
    }

    // ---- account, device and flats

    Object landingInfo(Map<String, String> q, JsonObject b) {
        Device d = devices.get(q.getOrDefault("DeviceId", ""));
        if (d == null) {
            d = new Device();
            d.DeviceId = UUID.randomUUID().toString();
            devices.put(d.DeviceId, d);
        }
        d.landing.putAll(q);
        d.landing.put("DeviceId", d.DeviceId);
        Account a = account(d.DeviceId);
        List<Object> flats = new ArrayList<>();
        if (a != null) for (String id : a.flats) {
            Unit u = units.get(id);
            flats.add(obj("BuildingId", u.BuildingId, "ChiBuilding", u.ChiBuilding, "EngBuilding", u.EngBuilding, "SChiBuilding", u.SChiBuilding,
                    "UnitId", u.UnitId, "ChiUnit", u.ChiUnit, "EngUnit", u.EngUnit, "SChiUnit", u.SChiUnit));
        }
        return ok("data", obj("DeviceId", d.DeviceId, "TelNo", a == null ? "" : a.TelNo, "Username", a == null ? "" : a.Username,
                "ServiceTel", seed.serviceTel, "OwnedProperty", flats));
    }

    Object login(Map<String, String> p) {
        Device d = devices.get(p.get("DeviceId"));
        Account a = accounts.get(p.get("TelNo"));
        if (d == null) return fail(0);
        if (a == null) return fail(-1);
        if (!a.Password.equals(p.get("Password"))) return fail(-2);
        d.TelNo = a.TelNo;
        return ok("UserName", a.Username);
    }

    /** Status -4 names the bad fields in err (comma-separated, as LoginRegisterActivity splits them); -3 = the phone has an account. */
    Object register(Map<String, String> p) {
        String tel = p.get("TelNo"), pw = p.get("Password"), name = p.get("Username"), email = p.get("Email");
        List<String> bad = new ArrayList<>();
        if (name == null || name.trim().length() < 6) bad.add("username");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) bad.add("email");
        if (tel == null || !tel.matches("\\d{8,}")) bad.add("telno");
        if (pw == null || pw.length() < 8) bad.add("password");
        if (!bad.isEmpty()) return fail(-4, "err", String.join(",", bad));
        if (accounts.containsKey(tel)) return fail(-3);
        Device d = devices.get(p.get("DeviceId"));
        Unit u = freeUnit(p.get("LoginToken"));
        if (d == null || u == null) return fail(0, "err", d == null ? "DeviceId" : "LoginToken");
        Account a = new Account();
        a.TelNo = tel; a.Password = pw; a.Username = name.trim(); a.Email = email;
        a.flats.add(u.UnitId);
        accounts.put(tel, a);
        d.TelNo = tel;
        return ok();
    }

    /** The reset token is the phone's own and works once. */
    Object resetPassword(Map<String, String> p) {
        String tel = p.get("TelNo"), pw = p.get("Password"), token = p.get("ResetToken");
        Account a = tel == null ? null : accounts.get(tel);
        if (a == null || token == null || !token.equals(seed.resetTokens.get(tel))) return fail(0);
        if (pw == null || pw.length() < 8) return fail(-4, "err", "password");
        a.Password = pw;
        seed.resetTokens.remove(tel);
        return ok();
    }

    Object addProperty(Map<String, String> p) {
        Account a = account(p.get("DeviceId"));
        Unit u = freeUnit(p.get("LoginToken"));
        if (a == null || u == null) return fail(0);
        a.flats.add(u.UnitId);
        return ok();
    }

    Object removeProperty(Map<String, String> p) {
        Account a = account(p.get("DeviceId"));
        return a != null && a.flats.remove(p.get("UnitId")) ? ok() : fail(0);
    }

    Account account(String deviceId) {
        Device d = deviceId == null ? null : devices.get(deviceId);
        return d == null || d.TelNo == null ? null : accounts.get(d.TelNo);
    }

    /** The flat whose login token this is, while no account holds that flat. */
    Unit freeUnit(String token) {
        for (Unit u : units.values())
            if (u.LoginToken.equals(token) && accounts.values().stream().noneMatch(a -> a.flats.contains(u.UnitId))) return u;
        return null;
    }

    /** The flat, when the device's account holds it. */
    Unit ownedUnit(String deviceId, String unitId) {
        Account a = account(deviceId);
        return a != null && a.flats.contains(unitId) ? units.get(unitId) : null;
    }

    /** "Chi", "Eng" or "SChi" for the app's lang code 1, 2 or 3 (1 when absent, the app's default zh-hk). */
    static String lang(String code) {
        return "2".equals(code) ? "Eng" : "3".equals(code) ? "SChi" : "Chi";
    }

    String deviceLang(String deviceId) {
        Device d = deviceId == null ? null : devices.get(deviceId);
        return lang(d == null ? null : d.landing.get("Lang"));
    }

    // ---- notices, feedback, pages

    /** The notices in their posting window, by category. */
    Object notices(Map<String, String> q) {
        if (!devices.containsKey(q.get("deviceId"))) return fail(0);
        String now = LocalDateTime.now().format(STAMP);
        Map<String, Object> r = ok();
        String[] lists = {"general", "facility", "clubhouse", "events"};
        for (int i = 0; i < lists.length; i++) {
            String category = String.valueOf(i + 1);
            r.put(lists[i], seed.notices.stream().filter(n -> category.equals(n.get("NoticeCategory").getAsString())
                    && n.get("PostFromDate").getAsString().compareTo(now) <= 0
                    && (!n.has("PostToDate") || n.get("PostToDate").getAsString().isEmpty() || n.get("PostToDate").getAsString().compareTo(now) >= 0)).toList());
        }
        return r;
    }

    /** Every key the app sends must be there; Title 1..3; name, email, comment and a known flat given; Image Base64 or "". */
    Object feedback(JsonObject b) {
        List<String> bad = new ArrayList<>();
        for (String k : List.of("TelNo", "UnitId", "Title", "Name", "Email", "Comment", "Image")) if (!b.has(k) || b.get(k).isJsonNull()) bad.add(k);
        if (!bad.isEmpty()) return fail(0, "err", String.join(",", bad));
        Feedback f = new Feedback();
        f.TelNo = b.get("TelNo").getAsString(); f.UnitId = b.get("UnitId").getAsString(); f.Name = b.get("Name").getAsString().trim();
        f.Email = b.get("Email").getAsString().trim(); f.Comment = b.get("Comment").getAsString().trim();
        try {
            f.Title = b.get("Title").getAsInt();
            f.imageBytes = Base64.getMimeDecoder().decode(b.get("Image").getAsString()).length;
        } catch (RuntimeException e) {
            return fail(0, "err", "Title,Image");
        }
        if (f.Title < 1 || f.Title > 3) bad.add("Title");
        if (!units.containsKey(f.UnitId)) bad.add("UnitId");
        if (f.Name.isEmpty()) bad.add("Name");
        if (!f.Email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) bad.add("Email");
        if (f.Comment.isEmpty()) bad.add("Comment");
        if (!bad.isEmpty()) return fail(0, "err", String.join(",", bad));
        feedback.add(f);
        return ok();
    }

    /** EngUrl/ChiUrl/SChiUrl (or ...RouteUrl) of a page this stand-in serves. */
    Map<String, Object> pageUrls(String page, String key) {
        Map<String, Object> m = obj();
        for (String l : List.of("Eng", "Chi", "SChi")) m.put(l + key, base + "pages/" + page + "/" + l);
        return m;
    }

    // ---- shuttle bus tickets

    Object ticketInfo(Map<String, String> q) {
        Unit u = ownedUnit(q.get("deviceId"), q.get("unitId"));
        if (u == null) return fail(0, "errMsg", "Unknown flat");
        return ok("errMsg", "", "data", obj("ticketBalance", u.ticketBalance, "isSettlementHour", settlementHour,
                "settlementMsg", settlementHour ? seed.settlement.message.get(deviceLang(q.get("deviceId"))) : "", "ticketPackage", seed.ticketPackages));
    }

    Object ticketPayment(Map<String, String> p) {
        Unit u = ownedUnit(p.get("deviceId"), p.get("unitId"));
        Package pkg = seed.ticketPackages.stream().filter(k -> k.packageId.equals(p.get("packageId"))).findFirst().orElse(null);
        if (u == null || pkg == null) return fail(0, "errMsg", u == null ? "Unknown flat" : "Unknown package");
        if (settlementHour) return fail(0, "errMsg", seed.settlement.message.get(deviceLang(p.get("deviceId"))));
        return ok("data", newPayment("ticket", p.get("deviceId"), u.UnitId, pkg.packageId).id);
    }

    // ---- clubhouse

    Object facilities(String l) {
        List<Object> list = new ArrayList<>();
        for (Facility f : seed.facilities)
            list.add(obj("facilityId", f.facilityId, "facilityName", f.name.get(l), "facilityImage", f.image, "advanceFrom", f.advanceFrom,
                    "advanceTo", f.advanceTo, "discountPriceAfterNoOfSession", f.discountPriceAfterNoOfSession,
                    "facilityArea", f.areas.stream().map(a -> obj("facilityAreaId", a.facilityAreaId, "facilityName", a.name.get(l))).toList()));
        return ok("isSettlementHour", settlementHour, "settlementMsg", settlementHour ? seed.settlement.message.get(l) : "", "listObj", list);
    }

    Facility facilityOf(String areaId) {
        for (Facility f : seed.facilities) for (Area a : f.areas) if (a.facilityAreaId.equals(areaId)) return f;
        return null;
    }

    Area area(String areaId) {
        Facility f = facilityOf(areaId);
        return f == null ? null : f.areas.stream().filter(a -> a.facilityAreaId.equals(areaId)).findFirst().get();
    }

    /** Bookable days: today + 1 + k for advanceFrom <= k < advanceTo (as ClubHouseBookingActivity pages them). */
    static boolean inWindow(Facility f, LocalDate date) {
        LocalDate today = LocalDate.now();
        return !date.isBefore(today.plusDays(f.advanceFrom + 1L)) && !date.isAfter(today.plusDays(f.advanceTo));
    }

    static String slotId(String areaId, String period) {
        return areaId + "-" + period.substring(0, 5).replace(":", "");
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Pending bookings lapse at PayBefore; paid ones are used once their last slot has ended. */
    Booking refresh(Booking b) {
        LocalDateTime now = LocalDateTime.now();
        String last = b.slots.get(b.slots.size() - 1);
        if ("Reserved".equals(b.status) && now.isAfter(b.payBefore)) b.status = "Expired";
        if ("Success".equals(b.status) && now.isAfter(LocalDate.parse(b.date).atTime(LocalTime.parse(last.substring(last.length() - 5))))) b.status = "Used";
        return b;
    }

    /** The booking holding a slot (pending or paid), if any. */
    Booking holder(String areaId, String date, String slotId) {
        for (Booking b : bookings.values())
            if (b.areaId.equals(areaId) && b.date.equals(date) && Set.of("Reserved", "Success").contains(refresh(b).status)
                    && b.slots.stream().anyMatch(s -> slotId(areaId, s).equals(slotId))) return b;
        return null;
    }

    Object timeSlots(Map<String, String> q) {
        Unit u = ownedUnit(q.get("deviceId"), q.get("unitId"));
        String areaId = q.get("facilityAreaId");
        Facility f = facilityOf(areaId);
        LocalDate date = date(q.get("date"));
        if (u == null || f == null || date == null) return fail(0);
        List<Object> list = new ArrayList<>();
        for (String period : f.slots) {
            String id = slotId(areaId, period);
            boolean past = !date.atTime(LocalTime.parse(period.substring(0, 5))).isAfter(LocalDateTime.now());
            Booking b = holder(areaId, date.toString(), id);
            list.add(obj("id", id, "timePeriod", period, "avaliability", inWindow(f, date) && !past && b == null, "reserved", b != null,
                    "isBookedByMe", b != null && b.unitId.equals(u.UnitId), "isTimePast", past, "isChecked", false,
                    "price", f.price, "discountPrice", f.discountPrice));
        }
        return ok("listObj", list);
    }

    static String msg(String l, String chi, String eng, String schi) {
        return l.equals("Eng") ? eng : l.equals("SChi") ? schi : chi;
    }

    /** validateBooking (commit false) and doBooking: the slots must be free, bookable and of the area; the fee counts discounted slots after N. */
    Object booking(Map<String, String> p, boolean commit) {
        String l = lang(p.get("lang")), areaId = p.get("facilityAreaID");
        Unit u = ownedUnit(p.get("deviceId"), p.get("unitId"));
        Facility f = facilityOf(areaId);
        LocalDate date = date(p.get("bookingdate"));
        List<String> ids = p.get("timeslotIds") == null ? List.of() : Arrays.stream(p.get("timeslotIds").split(";")).filter(s -> !s.isBlank()).toList();
        if (u == null) return fail(0, "err", msg(l, "找不到單位", "Unknown flat", "找不到单位"));
        if (f == null || date == null) return fail(0, "err", msg(l, "找不到設施或日期", "Unknown facility or date", "找不到设施或日期"));
        if (ids.isEmpty()) return fail(0, "err", msg(l, "請選擇時段", "Please choose a time slot", "请选择时段"));
        if (settlementHour) return fail(0, "err", seed.settlement.message.get(l));
        if (!inWindow(f, date)) return fail(0, "err", msg(l, "此日期不接受預訂", "This date cannot be booked", "此日期不接受预订"));
        List<String> periods = new ArrayList<>();
        for (String period : f.slots) if (ids.contains(slotId(areaId, period))) periods.add(period);
        if (periods.size() != new HashSet<>(ids).size()) return fail(0, "err", msg(l, "找不到時段", "Unknown time slot", "找不到时段"));
        for (String period : periods)
            if (holder(areaId, date.toString(), slotId(areaId, period)) != null || !date.atTime(LocalTime.parse(period.substring(0, 5))).isAfter(LocalDateTime.now()))
                return fail(0, "err", msg(l, "時段已被預訂", "The time slot is no longer available", "时段已被预订"));
        int n = periods.size(), full = f.discountPriceAfterNoOfSession == null ? n : Math.min(n, f.discountPriceAfterNoOfSession);
        Booking b = new Booking();
        b.unitId = u.UnitId; b.areaId = areaId; b.date = date.toString(); b.slots = periods; b.status = "Reserved";
        b.amount = full * f.price + (n - full) * f.discountPrice;
        b.statement = String.format(Locale.ROOT, "$%.2f x %d", f.price, full) + (n > full ? String.format(Locale.ROOT, " + $%.2f x %d", f.discountPrice, n - full) : "")
                + String.format(Locale.ROOT, " = $%.2f", b.amount);
        b.payBefore = LocalDateTime.now().plusMinutes(15).withNano(0);
        if (!commit) return ok("err", "", "payBefore", b.payBefore.format(STAMP), "pricingStatement", b.statement);
        b.ref = String.format("BK%s%04d", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), ++seq);
        bookings.put(b.ref, b);
        return ok("Ref", b.ref, "BookingGroupId", b.ref, "PaymentId", newPayment("booking", p.get("deviceId"), u.UnitId, b.ref).id, "err", "");
    }

    /** The flat's bookings, newest first; bookingStatus Reserved (awaiting payment), Success, Fail, Expired, Cancel or Used. */
    Object reservations(Map<String, String> q) {
        Unit u = ownedUnit(q.get("deviceId"), q.get("unitId"));
        if (u == null) return fail(0);
        String l = lang(q.get("lang"));
        List<Object> list = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (!b.unitId.equals(u.UnitId)) continue;
            Facility f = facilityOf(b.areaId);
            list.add(0, obj("facility", f.name.get(l), "facilityArea", area(b.areaId).name.get(l), "PricingStatement", b.statement,
                    "bookingDate", b.date, "timePerid", String.join(", ", b.slots), "RefNo", b.ref, "bookingStatus", refresh(b).status,
                    "bookingGroupId", b.ref, "facilityIcon", f.image, "PayBefore", b.payBefore.format(STAMP), "amount", b.amount, "notice", f.notice.get(l)));
        }
        return ok("listObj", list);
    }

    /** Not called by the app: {deviceId, unitId, bookingGroupId or RefNo}; a booking not yet started can be cancelled. */
    Object cancelBooking(Map<String, String> p) {
        Booking b = bookings.get(p.getOrDefault("bookingGroupId", p.get("RefNo")));
        if (b == null || ownedUnit(p.get("deviceId"), b.unitId) == null || !Set.of("Reserved", "Success").contains(refresh(b).status)
                || !LocalDate.parse(b.date).atTime(LocalTime.parse(b.slots.get(0).substring(0, 5))).isAfter(LocalDateTime.now())) return fail(0);
        b.status = "Cancel";
        return ok();
    }

    // ---- payments (the billing page)

    Payment newPayment(String kind, String deviceId, String unitId, String target) {
        Payment pm = new Payment();
        pm.id = String.format("PM%06d", ++seq);
        pm.kind = kind; pm.deviceId = deviceId; pm.unitId = unitId; pm.target = target;
        payments.put(pm.id, pm);
        return pm;
    }

    void markPaid(String paymentId) {
        if (!payments.containsKey(paymentId)) throw new IllegalArgumentException("no payment " + paymentId);
        paid.add(paymentId);
    }

    /**
     * The payment page, posted deviceId, lang and paymentId: settles the payment at its first visit
     * (paid only when markPaid was called for it) and returns the result page's path with rspcode
     * (100 = paid, 101 = not paid) and ordernum; null for a payment of another kind or device.
     */
    String pay(String kind, Map<String, String> p) {
        Payment pm = payments.get(p.get("paymentId"));
        if (pm == null || !pm.kind.equals(kind) || !pm.deviceId.equals(p.get("deviceId"))) return null;
        if (pm.rspcode == null) {
            boolean ok = paid.contains(pm.id);
            if (kind.equals("booking")) {
                Booking b = refresh(bookings.get(pm.target));
                ok &= "Reserved".equals(b.status);
                if ("Reserved".equals(b.status)) b.status = ok ? "Success" : "Fail";
            } else if (ok) {
                units.get(pm.unitId).ticketBalance += seed.ticketPackages.stream().filter(k -> k.packageId.equals(pm.target)).findFirst().get().amount;
            }
            pm.rspcode = ok ? "100" : "101";
        }
        return (kind.equals("booking") ? "EstatePortal" : "SuttleBus") + "/PayResult?rspcode=" + pm.rspcode + "&ordernum=ORD" + pm.id.substring(2);
    }

    // ---- visitors

    static String first(JsonObject b, String key, String other) {
        JsonElement e = b.has(key) ? b.get(key) : b.get(other);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Keys as VisitorRegistration writes them, or as VisitorGoService once named them (visitorType, startDate, repeatWeekly, needConfirmation). */
    Object registerVisit(JsonObject b) {
        Visit v = new Visit();
        v.unitId = first(b, "unitId", "unitId");
        v.VisitorType = first(b, "type", "visitorType");
        v.StartDate = first(b, "visitDate", "startDate");
        v.EndDate = first(b, "endDate", "endDate");
        v.RecurringType = first(b, "recurringType", "recurringType");
        v.Period = first(b, "period", "period");
        v.RepeatWeekdays = first(b, "repeatWeekdays", "repeatWeekly");
        v.RepeatMonthly = first(b, "repeatMonthly", "repeatMonthly");
        v.confirmation = "true".equals(first(b, "confirmation", "needConfirmation"));
        v.Visitors = new ArrayList<>();
        if (b.has("visitors") && b.get("visitors").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("visitors")) {
                JsonObject o = e.getAsJsonObject();
                v.Visitors.add(obj("Title", first(o, "title", "Title"), "Name", first(o, "name", "Name") == null ? "" : first(o, "name", "Name").trim()));
            }
        LocalDate start = date(v.StartDate), end = date(v.EndDate);
        List<String> bad = new ArrayList<>();
        if (ownedUnit(first(b, "deviceId", "deviceId"), v.unitId) == null) bad.add("unitId");
        if (v.Visitors.isEmpty() || v.Visitors.stream().anyMatch(x -> x.get("Name").isEmpty() || !Set.of("1", "2", "3").contains(x.get("Title")))) bad.add("visitors");
        if (start == null || start.isBefore(LocalDate.now())) bad.add("visitDate");
        if ("1".equals(v.VisitorType)) {
            if (!Set.of("1", "2", "3").contains(String.valueOf(v.Period))) bad.add("period");
            v.EndDate = ""; v.RecurringType = "0"; v.RepeatWeekdays = ""; v.RepeatMonthly = "";
        } else if ("2".equals(v.VisitorType)) {
            if (end == null || start == null || end.isBefore(start)) bad.add("endDate");
            if (!Set.of("1", "2", "3").contains(String.valueOf(v.RecurringType))) bad.add("recurringType");
            if ("2".equals(v.RecurringType) && !String.valueOf(v.RepeatWeekdays).matches("[0-7](;[0-7])*")) bad.add("repeatWeekdays");
            if ("3".equals(v.RecurringType) && !String.valueOf(v.RepeatMonthly).matches("\\d{1,2}(;\\d{1,2})*")) bad.add("repeatMonthly");
            v.Period = "1";
        } else bad.add("type");
        if (!bad.isEmpty()) return fail(0, "errMsg", String.join(",", bad));
        if (v.RepeatWeekdays == null) v.RepeatWeekdays = "";
        if (v.RepeatMonthly == null) v.RepeatMonthly = "";
        v.QrCode = "VG" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        visits.add(v);
        return ok("data", List.of(v));
    }

    // ---- replies

    static Map<String, String> flat(JsonObject b) {
        Map<String, String> m = new HashMap<>();
        b.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString()); });
        return m;
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> obj(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("status", 1);
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> fail(int status, Object... kv) {
        Map<String, Object> m = obj("status", status);
        m.putAll(obj(kv));
        return m;
    }
}
