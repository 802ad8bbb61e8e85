/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-memory server on the
 * JDK's HttpServer and Gson, written from the app's Retrofit interfaces (com.meldelio.WebService).
 * It keeps accounts, profiles, records, proposals and their status while it runs, and is seeded
 * with lookups and adverts from backend/seed.json. Not part of the app; tests and the start
 * command run it in-process, and `main` runs it alone on a port given as a setting.
 */
package com.meldelio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class BackendStub {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;

    // Lookups, seeded and partly growing (subjects, universities).
    private final JsonArray countries, universities, subjects, fieldsOfStudy, gradesOfStudy, languages, fluencies,
            genders, adverts;
    // Accounts: applicants and supervisors are apart.
    private final List<JsonObject> applicants = new ArrayList<>(), supervisors = new ArrayList<>();
    // Records; each has an int "id" and its owner's id.
    private final List<JsonObject> educations = new ArrayList<>(), professions = new ArrayList<>(),
            studentLanguages = new ArrayList<>(), proposals = new ArrayList<>(), proposalSubjects = new ArrayList<>(),
            teacherInProposal = new ArrayList<>(), teacherInterests = new ArrayList<>(),
            teacherUniversities = new ArrayList<>();
    private final Map<String, byte[]> identityCards = new HashMap<>(), proposalFiles = new HashMap<>();
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getenv().getOrDefault("BACKEND_PORT", "8080");
        BackendStub stub = start(Integer.parseInt(port));
        System.out.println("Backend stand-in on " + stub.url());
    }

    /** Starts on localhost; port 0 takes a free one. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    private BackendStub(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        countries = seed.getAsJsonArray("countries");
        universities = seed.getAsJsonArray("universities");
        subjects = seed.getAsJsonArray("subjects");
        fieldsOfStudy = seed.getAsJsonArray("fieldsOfStudy");
        gradesOfStudy = seed.getAsJsonArray("gradesOfStudy");
        languages = seed.getAsJsonArray("languages");
        fluencies = seed.getAsJsonArray("fluencies");
        genders = seed.getAsJsonArray("genders");
        adverts = seed.getAsJsonArray("adverts");
        for (JsonArray lookup : List.of(countries, universities, subjects, fieldsOfStudy, gradesOfStudy, languages, fluencies))
            for (JsonElement e : lookup) nextId = Math.max(nextId, e.getAsJsonObject().get("id").getAsInt() + 1);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private static class Request {
        String method, path;
        Map<String, String> query = new HashMap<>();
        String contentType;
        byte[] body;

        String q(String name) {
            return query.getOrDefault(name.toLowerCase(), "");
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceAll("^/+|/+$", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                r.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8).toLowerCase(),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=UTF-8";
        try {
            String lower = r.path.toLowerCase();
            byte[] file = null;
            if (lower.startsWith("advertiseimages/")) {
                try (InputStream in = BackendStub.class.getResourceAsStream("/backend/" + r.path)) {
                    file = in == null ? null : in.readAllBytes();
                }
            } else if (lower.startsWith("identitycards/")) {
                file = identityCards.get(r.path.substring("identitycards/".length()));
            }
            if (lower.startsWith("advertiseimages/") || lower.startsWith("identitycards/")) {
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                out = file;
                type = "image/png";
            } else {
                Object result;
                synchronized (this) {
                    result = route(r, lower);
                }
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = gson.toJson(result(false, "Bad request: " + e.getMessage(), "")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Request r, String p) {
        boolean get = r.method.equals("GET");
        String last = p.substring(p.lastIndexOf('/') + 1);
        switch (p) {
            case "applicant/account/register": return register(applicants, r.json(), "A");
            case "supervisor/account/register": return register(supervisors, r.json(), "S");
            case "applicant/account": return login(applicants, r);
            case "supervisor/account": return login(supervisors, r);
            case "applicant/account/forgotpassword": return forgotPassword(applicants, r);
            case "supervisor/account/forgotpassword": return forgotPassword(supervisors, r);
            case "common/advertise/getadvertise": return filter(adverts, a -> a.get("owner").getAsString().equalsIgnoreCase(r.q("owner")));
            case "common/country": return countries;
            case "common/subject": return subjects;
            case "common/fieldofstudy": return fieldsOfStudy;
            case "common/gradeofstudy": return gradesOfStudy;
            case "common/language": return languages;
            case "common/fluency": return fluencies;
            case "applicant/personal": return get ? List.of(profile(r.q("userId"))) : editPersonal(r.json());
            case "applicant/education": return get ? educationsOf(r.q("stid")) : addEducation(r.json());
            case "applicant/profession": return get ? ownedBy(professions, "studentID", r.q("stid")) : addProfession(r.json());
            case "applicant/language": return get ? languagesOf(r.q("stid")) : addLanguage(r.json());
            case "applicant/proposal/uploadfile/fileupload": return uploadProposal(r);
            case "applicant/proposal/proposal": return proposalsOf(r.q("stid"));
            case "applicant/proposal/subject": return get ? subjectsOfProposal(r) : addSubjectToProposal(r.json());
            case "applicant/proposal/send": return sendProposal(r.json());
            case "applicant/proposal/supervisorfav": return supervisorFavorites(Integer.parseInt(r.q("subjectid")));
            case "supervisor/interest/list": return interestsOf(r.q("tid"));
            case "supervisor/interest/add": return addInterest(r.json());
            case "supervisor/university": return universitiesOf(r.q("teacherId"));
            case "supervisor/university/add": return addUniversity(r.json());
            case "supervisor/applicantinfo/proposalinfo": return proposalsOfTeacher(r.q("tid"));
            case "supervisor/applicantinfo/applicantinfo": return applicantInfo(Integer.parseInt(r.q("propid")));
            case "supervisor/proposal/changestatus": return changeStatus(Integer.parseInt(r.q("tinpid")), r.q("status"));
            case "supervisor/personal/getinfo": return List.of(teacher(r.q("tid")));
            case "supervisor/personal/fileupload": return editTeacher(r);
        }
        if (p.startsWith("common/university/")) {
            int country = Integer.parseInt(last);
            return filter(universities, u -> u.get("countryId").getAsInt() == country);
        }
        if (p.startsWith("applicant/proposal/status/")) return statusOf(Integer.parseInt(last), r.q("stid"));
        String stid = r.q("stid"), tid = r.q("tid");
        int id = p.contains("/delete/") || p.contains("/remove/") ? Integer.parseInt(last) : 0;
        if (p.startsWith("applicant/education/delete/")) return remove(educations, id, "studentID", stid);
        if (p.startsWith("applicant/profession/delete/")) return remove(professions, id, "studentID", stid);
        if (p.startsWith("applicant/language/delete/")) return remove(studentLanguages, id, "studentID", stid);
        if (p.startsWith("applicant/proposal/proposal/delete/")) return deleteProposal(id, stid);
        if (p.startsWith("applicant/proposal/subject/delete/")) return deleteSubjectOfProposal(id, stid);
        if (p.startsWith("supervisor/interest/remove/")) return remove(teacherInterests, id, "teacherId", tid);
        if (p.startsWith("supervisor/university/delete/")) return remove(teacherUniversities, id, "teacherId", tid);
        return result(false, "Unknown path: " + r.path, "");
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts

    private JsonObject register(List<JsonObject> store, JsonObject dto, String prefix) {
        String email = str(dto, "Email").trim(), password = str(dto, "Password");
        if (!EMAIL.matcher(email).matches()) return result(false, "The email is not valid.", "");
        if (password.isEmpty()) return result(false, "The password is empty.", "");
        if (!password.equals(str(dto, "ConfirmPassword")))
            return result(false, "The password and its confirmation differ.", "");
        if (account(store, email) != null) return result(false, "An account with this email already exists.", "");
        JsonObject a = new JsonObject();
        a.addProperty("id", prefix + nextId++);
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("insertTime", now());
        if (store == applicants) {
            a.addProperty("role", "Applicant");
        } else {
            a.addProperty("isActive", true);
        }
        store.add(a);
        return result(true, "", str(a, "id"));
    }

    private List<JsonObject> login(List<JsonObject> store, Request r) {
        JsonObject a = account(store, r.q("email").trim());
        if (a != null && str(a, "password").equals(r.q("password"))) return List.of(result(true, "", str(a, "id")));
        return List.of(result(false, "Username or password is wrong.", ""));
    }

    private JsonObject forgotPassword(List<JsonObject> store, Request r) {
        String email = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsString().trim();
        if (account(store, email) == null) return result(false, "No account has the email " + email + ".", "");
        return result(true, "An email to reset your password was sent to " + email + ".", "");
    }

    private static JsonObject account(List<JsonObject> store, String email) {
        for (JsonObject a : store) if (str(a, "email").equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private JsonObject byId(List<JsonObject> store, String id) {
        for (JsonObject a : store) if (str(a, "id").equals(id)) return a;
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Applicant's profile and records

    private JsonObject profile(String userId) {
        JsonObject a = byId(applicants, userId);
        if (a == null) a = new JsonObject();
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "firstName", "middleName", "sureName", "email", "dateOfBirth",
                "phoneNumber", "address", "postalCode", "role", "insertTime"})
            p.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
        addLookups(p, a);
        p.addProperty("citizenshipId", num(a, "citizenshipId"));
        p.addProperty("secoundCitizenshipid", num(a, "secoundCitizenshipid"));
        p.addProperty("motherTangueId", num(a, "motherTangueId"));
        p.addProperty("genderId", num(a, "genderId"));
        return p;
    }

    /** The nested lookups of a profile; each is null while unset. */
    private void addLookups(JsonObject p, JsonObject a) {
        p.add("citizenship", find(countries, num(a, "citizenshipId")));
        p.add("secoundCitizenship", find(countries, num(a, "secoundCitizenshipid")));
        p.add("motherTangue", find(languages, num(a, "motherTangueId")));
        p.add("gender", find(genders, num(a, "genderId")));
    }

    private JsonObject editPersonal(JsonObject dto) {
        JsonObject a = byId(applicants, str(dto, "id"));
        if (a == null) return result(false, "Unknown applicant.", "");
        String email = str(dto, "email").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(str(a, "email"))) {
            if (account(applicants, email) != null) return result(false, "The email is used by another account.", "");
            a.addProperty("email", email);
        }
        for (String k : new String[]{"firstName", "middleName", "sureName", "dateOfBirth", "phoneNumber", "address",
                "postalCode", "citizenshipId", "secoundCitizenshipid", "motherTangueId", "genderId"})
            if (dto.has(k)) a.add(k, dto.get(k));
        return result(true, "", str(a, "id"));
    }

    private JsonObject educationsOf(String stid) {
        JsonObject o = new JsonObject();
        o.add("educations", gson.toJsonTree(ownedBy(educations, "studentID", stid)));
        return o;
    }

    private JsonObject addEducation(JsonObject dto) {
        if (byId(applicants, str(dto, "StudentID")) == null) return result(false, "Unknown applicant.", "");
        JsonObject e = record(str(dto, "StudentID"));
        int university = num(dto, "University");
        String name = str(dto, "UniversityName");
        e.addProperty("countryID", num(dto, "Country"));
        e.add("country", find(countries, num(dto, "Country")));
        e.addProperty("universityID", university);
        e.add("university", university == 0 ? lookup(university, name) : find(universities, university));
        e.addProperty("fieldOfStudyID", num(dto, "FieldOfStudy"));
        e.add("fieldOfStudy", find(fieldsOfStudy, num(dto, "FieldOfStudy")));
        e.addProperty("gradeOfStudyID", num(dto, "GradeOfStudy"));
        e.add("gradeOfStudy", find(gradesOfStudy, num(dto, "GradeOfStudy")));
        e.addProperty("fromDate", str(dto, "FromDate"));
        e.addProperty("toDate", str(dto, "ToDate"));
        e.addProperty("average", str(dto, "Average"));
        educations.add(e);
        return result(true, "", String.valueOf(num(e, "id")));
    }

    private JsonObject addProfession(JsonObject dto) {
        if (byId(applicants, str(dto, "StID")) == null) return result(false, "Unknown applicant.", "");
        JsonObject j = record(str(dto, "StID"));
        j.addProperty("jobTitle", str(dto, "JobTitle"));
        j.addProperty("institute", str(dto, "Institute"));
        j.addProperty("employer", str(dto, "Employer"));
        j.addProperty("fromDate", str(dto, "FromDate"));
        j.addProperty("toDate", str(dto, "ToDate"));
        professions.add(j);
        return result(true, "", String.valueOf(num(j, "id")));
    }

    private JsonObject addLanguage(JsonObject dto) {
        JsonElement language = find(languages, num(dto, "LanguageID")), fluency = find(fluencies, num(dto, "FluancyID"));
        if (byId(applicants, str(dto, "StID")) == null) return result(false, "Unknown applicant.", "");
        if (language.isJsonNull() || fluency.isJsonNull()) return result(false, "Unknown language or fluency.", "");
        JsonObject l = record(str(dto, "StID"));
        l.add("language", language);
        l.add("fluency", fluency);
        studentLanguages.add(l);
        return result(true, "", String.valueOf(num(l, "id")));
    }

    /** An applicant's languages, without the owner's id (the app reads studentID as an int). */
    private List<JsonObject> languagesOf(String stid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : ownedBy(studentLanguages, "studentID", stid)) {
            JsonObject o = l.deepCopy();
            o.remove("studentID");
            list.add(o);
        }
        return list;
    }

    private JsonObject record(String owner) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("studentID", owner);
        return o;
    }

    private static List<JsonObject> ownedBy(List<JsonObject> store, String ownerKey, String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store) if (str(o, ownerKey).equals(owner)) list.add(o);
        return list;
    }

    private static JsonObject remove(List<JsonObject> store, int id, String ownerKey, String owner) {
        for (JsonObject o : store)
            if (num(o, "id") == id && str(o, ownerKey).equals(owner)) {
                store.remove(o);
                return result(true, "", String.valueOf(id));
            }
        return result(false, "No such record of yours.", "");
    }

    // ---------------------------------------------------------------------------------------------
    // Proposals

    private JsonObject uploadProposal(Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        parseMultipart(r, parts, new HashMap<>());
        String stid = text(parts.get("stid"));
        if (byId(applicants, stid) == null || !parts.containsKey("files")) return result(false, "Nothing to upload.", "");
        JsonObject p = new JsonObject();
        int id = nextId++;
        p.addProperty("id", id);
        p.addProperty("applicantId", stid);
        p.addProperty("subject", text(parts.get("subject")));
        p.addProperty("pLink", "proposals/" + id + ".pdf");
        p.addProperty("insertTime", now());
        proposals.add(p);
        proposalFiles.put(str(p, "pLink"), parts.get("files"));
        return result(true, "", String.valueOf(id));
    }

    private List<JsonObject> proposalsOf(String stid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : proposals) if (str(p, "applicantId").equals(stid)) list.add(proposalView(p));
        return list;
    }

    private static JsonObject proposalView(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "subject", "pLink", "insertTime"}) o.add(k, p.get(k));
        return o;
    }

    private JsonObject proposal(int id) {
        for (JsonObject p : proposals) if (num(p, "id") == id) return p;
        return null;
    }

    private JsonObject deleteProposal(int id, String stid) {
        JsonObject p = proposal(id);
        if (p == null || !str(p, "applicantId").equals(stid)) return result(false, "No such proposal of yours.", "");
        proposals.remove(p);
        proposalFiles.remove(str(p, "pLink"));
        proposalSubjects.removeIf(s -> num(s, "proposalId") == id);
        teacherInProposal.removeIf(t -> num(t, "proposalId") == id);
        return result(true, "", String.valueOf(id));
    }

    private JsonObject addSubjectToProposal(JsonObject dto) {
        int proposalId = num(dto, "ProposalID"), subjectId = num(dto, "SubjectID");
        if (proposal(proposalId) == null || find(subjects, subjectId).isJsonNull())
            return result(false, "Unknown proposal or subject.", "");
        for (JsonObject s : proposalSubjects)
            if (num(s, "proposalId") == proposalId && num(s, "subjectId") == subjectId) return result(true, "", "");
        JsonObject s = new JsonObject();
        s.addProperty("id", nextId++);
        s.addProperty("proposalId", proposalId);
        s.addProperty("subjectId", subjectId);
        proposalSubjects.add(s);
        return result(true, "", String.valueOf(num(s, "id")));
    }

    private List<JsonObject> subjectsOfProposal(Request r) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject p = proposal(Integer.parseInt(r.q("proposalId")));
        if (p == null || !str(p, "applicantId").equals(r.q("stid"))) return list;
        for (JsonObject s : proposalSubjects)
            if (num(s, "proposalId") == num(p, "id")) {
                JsonObject o = new JsonObject();
                o.add("id", s.get("id"));
                o.add("proposal", proposalView(p));
                o.add("subject", find(subjects, num(s, "subjectId")));
                list.add(o);
            }
        return list;
    }

    private JsonObject deleteSubjectOfProposal(int id, String stid) {
        for (JsonObject s : proposalSubjects) {
            JsonObject p = proposal(num(s, "proposalId"));
            if (num(s, "id") == id && p != null && str(p, "applicantId").equals(stid)) {
                proposalSubjects.remove(s);
                return result(true, "", String.valueOf(id));
            }
        }
        return result(false, "No such field of your proposals.", "");
    }

    /**
     * Sends to each supervisor with a university in one of the countries and, when both sides have
     * subjects, an interest in one of the proposal's subjects. Sending again changes nothing.
     */
    private JsonObject sendProposal(JsonObject dto) {
        JsonObject p = proposal(num(dto, "proposalId"));
        if (p == null || !str(p, "applicantId").equals(str(dto, "applicantId")))
            return result(false, "No such proposal of yours.", "");
        List<Integer> countryIds = new ArrayList<>();
        if (dto.has("CList") && dto.get("CList").isJsonArray())
            for (JsonElement c : dto.getAsJsonArray("CList")) countryIds.add(c.getAsInt());
        List<Integer> proposalSubjectIds = new ArrayList<>();
        for (JsonObject s : proposalSubjects) if (num(s, "proposalId") == num(p, "id")) proposalSubjectIds.add(num(s, "subjectId"));
        int sent = 0;
        for (JsonObject t : supervisors) {
            String tid = str(t, "id");
            boolean inCountry = false;
            for (JsonObject u : ownedBy(teacherUniversities, "teacherId", tid))
                inCountry |= countryIds.contains(num(u.getAsJsonObject("university"), "countryId"));
            List<JsonObject> interests = ownedBy(teacherInterests, "teacherId", tid);
            boolean shared = proposalSubjectIds.isEmpty() || interests.isEmpty();
            for (JsonObject i : interests) shared |= proposalSubjectIds.contains(num(i, "subjectId"));
            if (!inCountry || !shared) continue;
            boolean already = false;
            for (JsonObject x : teacherInProposal)
                already |= num(x, "proposalId") == num(p, "id") && str(x, "teacherId").equals(tid);
            if (already) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", nextId++);
            x.addProperty("proposalId", num(p, "id"));
            x.addProperty("teacherId", tid);
            x.addProperty("status", "Pending");
            x.addProperty("statusTime", now());
            teacherInProposal.add(x);
            sent++;
        }
        return result(true, String.valueOf(sent), str(p, "id"));
    }

    /** The applicant's view of who received a proposal; the keys are capitalised, as the app reads them. */
    private List<JsonObject> statusOf(int proposalId, String stid) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject p = proposal(proposalId);
        if (p == null || !str(p, "applicantId").equals(stid)) return list;
        for (JsonObject x : teacherInProposal)
            if (num(x, "proposalId") == proposalId) {
                JsonObject o = new JsonObject();
                o.add("id", x.get("id"));
                o.addProperty("ProposalID", proposalId);
                o.add("Proposal", proposalView(p));
                o.add("TeachID", x.get("teacherId"));
                o.add("Teacher", teacher(str(x, "teacherId")));
                o.add("Status", x.get("status"));
                o.add("StatusTime", x.get("statusTime"));
                list.add(o);
            }
        return list;
    }

    private List<JsonObject> supervisorFavorites(int subjectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : supervisors) {
            boolean interested = false;
            for (JsonObject i : ownedBy(teacherInterests, "teacherId", str(t, "id"))) interested |= num(i, "subjectId") == subjectId;
            if (!interested) continue;
            for (JsonObject u : ownedBy(teacherUniversities, "teacherId", str(t, "id"))) {
                JsonObject university = u.getAsJsonObject("university");
                JsonObject o = new JsonObject();
                JsonElement country = find(countries, num(university, "countryId"));
                o.addProperty("country", country.isJsonNull() ? "" : str(country.getAsJsonObject(), "name"));
                o.add("university", university.get("name"));
                list.add(o);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------------
    // Supervisor's side

    private JsonObject teacher(String tid) {
        JsonObject t = byId(supervisors, tid);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "firstName", "middleName", "sureName", "email", "cartLink", "isActive", "insertTime"})
            o.add(k, t != null && t.has(k) ? t.get(k) : JsonNull.INSTANCE);
        return o;
    }

    private List<JsonObject> interestsOf(String tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : ownedBy(teacherInterests, "teacherId", tid)) {
            JsonObject o = new JsonObject();
            o.add("id", i.get("id"));
            o.add("subject", find(subjects, num(i, "subjectId")));
            list.add(o);
        }
        return list;
    }

    private JsonObject addInterest(JsonObject dto) {
        String tid = str(dto, "TeachID"), name = str(dto, "NewSubject").trim();
        if (byId(supervisors, tid) == null) return result(false, "Unknown supervisor.", "");
        int subjectId = num(dto, "SubjectID");
        if (!name.isEmpty()) {
            JsonObject s = lookup(nextId++, name);
            s.addProperty("show", true);
            s.add("description", JsonNull.INSTANCE);
            subjects.add(s);
            subjectId = num(s, "id");
        } else if (find(subjects, subjectId).isJsonNull()) {
            return result(false, "Unknown subject.", "");
        }
        for (JsonObject i : ownedBy(teacherInterests, "teacherId", tid)) if (num(i, "subjectId") == subjectId) return result(true, "", "");
        JsonObject i = new JsonObject();
        i.addProperty("id", nextId++);
        i.addProperty("teacherId", tid);
        i.addProperty("subjectId", subjectId);
        teacherInterests.add(i);
        return result(true, "", String.valueOf(num(i, "id")));
    }

    private List<JsonObject> universitiesOf(String tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : ownedBy(teacherUniversities, "teacherId", tid)) {
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("university", lookup(num(u.getAsJsonObject("university"), "id"), str(u.getAsJsonObject("university"), "name")));
            list.add(o);
        }
        return list;
    }

    private JsonObject addUniversity(JsonObject dto) {
        String tid = str(dto, "TeacherID"), name = str(dto, "NewUniversity").trim();
        if (byId(supervisors, tid) == null) return result(false, "Unknown supervisor.", "");
        JsonElement university;
        if (!name.isEmpty()) {
            if (find(countries, num(dto, "CountryId")).isJsonNull()) return result(false, "Unknown country.", "");
            JsonObject u = lookup(nextId++, name);
            u.addProperty("countryId", num(dto, "CountryId"));
            universities.add(u);
            university = u;
        } else {
            university = find(universities, num(dto, "UniversityID"));
            if (university.isJsonNull()) return result(false, "Unknown university.", "");
        }
        for (JsonObject u : ownedBy(teacherUniversities, "teacherId", tid))
            if (num(u.getAsJsonObject("university"), "id") == num(university.getAsJsonObject(), "id")) return result(true, "", "");
        JsonObject link = new JsonObject();
        link.addProperty("id", nextId++);
        link.addProperty("teacherId", tid);
        link.add("university", university);
        teacherUniversities.add(link);
        return result(true, "", String.valueOf(num(link, "id")));
    }

    private JsonObject proposalsOfTeacher(String tid) {
        JsonArray items = new JsonArray();
        for (JsonObject x : teacherInProposal)
            if (str(x, "teacherId").equals(tid)) {
                JsonObject p = proposal(num(x, "proposalId"));
                JsonObject o = new JsonObject();
                o.add("id", x.get("id"));
                o.add("status", x.get("status"));
                o.add("proposal", proposalView(p));
                o.add("teacher", teacher(tid));
                o.add("student", student(str(p, "applicantId"), false));
                items.add(o);
            }
        JsonObject o = new JsonObject();
        o.add("teacherInProposalDtos", items);
        return o;
    }

    /** The applicant as a supervisor sees them, from their current records. */
    private JsonObject student(String stid, boolean withRecords) {
        JsonObject a = byId(applicants, stid);
        if (a == null) a = new JsonObject();
        JsonObject s = new JsonObject();
        for (String k : new String[]{"firstName", "middleName", "sureName", "dateOfBirth", "postalCode", "address"})
            s.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
        addLookups(s, a);
        if (withRecords) {
            s.add("educations", gson.toJsonTree(ownedBy(educations, "studentID", stid)));
            s.add("jobs", gson.toJsonTree(ownedBy(professions, "studentID", stid)));
            s.add("studentInLanguages", gson.toJsonTree(languagesOf(stid)));
        }
        return s;
    }

    private JsonObject applicantInfo(int proposalId) {
        JsonObject p = proposal(proposalId);
        if (p == null) return new JsonObject();
        JsonObject o = proposalView(p);
        o.add("student", student(str(p, "applicantId"), true));
        JsonArray list = new JsonArray();
        for (JsonObject s : proposalSubjects) if (num(s, "proposalId") == proposalId) list.add(find(subjects, num(s, "subjectId")));
        o.add("subjects", list);
        return o;
    }

    private JsonObject changeStatus(int tinpid, String status) {
        for (JsonObject x : teacherInProposal)
            if (num(x, "id") == tinpid) {
                x.addProperty("status", status);
                x.addProperty("statusTime", now());
                return result(true, "", String.valueOf(tinpid));
            }
        return result(false, "No such proposal was sent to you.", "");
    }

    /** A multipart upload stores the identity card; JSON updates the names alone. */
    private JsonObject editTeacher(Request r) {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        if (r.contentType != null && r.contentType.startsWith("multipart/")) {
            Map<String, String> fileNames = new HashMap<>();
            parseMultipart(r, parts, fileNames);
            for (Map.Entry<String, byte[]> e : parts.entrySet())
                if (!fileNames.containsKey(e.getKey())) fields.put(e.getKey(), text(e.getValue()));
        } else {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet())
                if (!e.getValue().isJsonNull()) fields.put(e.getKey(), e.getValue().getAsString());
        }
        JsonObject t = byId(supervisors, fields.getOrDefault("id", ""));
        if (t == null) return result(false, "Unknown supervisor.", "");
        for (String k : new String[]{"firstName", "middleName", "sureName", "cartLink"})
            if (fields.containsKey(k)) t.addProperty(k, fields.get(k));
        if (parts.containsKey("files")) identityCards.put(fields.get("cartLink"), parts.get("files"));
        return result(true, "", str(t, "id"));
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    /** Splits a multipart/form-data body into its parts by name; file parts also give their file name. */
    private static void parseMultipart(Request r, Map<String, byte[]> parts, Map<String, String> fileNames) {
        String boundary = r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            if (headersStart > body.length || body[start + delimiter.length] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
            parts.put(name, content.toByteArray());
            if (headers.contains("filename=\""))
                fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    private static JsonObject result(boolean success, String message, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", success);
        o.addProperty("message", message);
        o.addProperty("id", id);
        return o;
    }

    private static JsonObject lookup(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonElement find(JsonArray lookup, int id) {
        for (JsonElement e : lookup) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.deepCopy();
        return JsonNull.INSTANCE;
    }

    private static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) if (keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
