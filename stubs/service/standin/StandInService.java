/*
 * Stand-in for the app's SOAP web service (both hosts), which cannot be had here. It answers the
 * eight operations the webservice classes call, each reply's <Operation>Result holding the JSON
 * text the screens parse. It keeps registered users, checks sign-in against them, serves states,
 * districts, questions and options from stubs/data.txt, scores each question's last answer in
 * a submission against its AnswerID, keeps each user's latest result with its month, and keeps
 * feedback.
 * The app reaches it through the JVM's http.proxyHost and http.proxyPort settings.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInService
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class StandInService {

    private static final String TEMPURI = "http://tempuri.org/";

    private final HttpServer server;
    private final List<String[]> records = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> results = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    public StandInService(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                records.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = firstChild(firstChild(factory.newDocumentBuilder()
                    .parse(exchange.getRequestBody()).getDocumentElement()));
            Map<String, String> params = new LinkedHashMap<>();
            for (Element e = firstChild(request); e != null; e = nextSibling(e)) {
                params.put(e.getLocalName(), e.getTextContent());
            }
            String operation = request.getLocalName();
            JsonObject result;
            synchronized (this) {
                result = answer(operation, params);
            }
            body = "<" + operation + "Response xmlns=\"" + TEMPURI + "\"><" + operation + "Result>"
                    + escape(result.toString()) + "</" + operation + "Result></" + operation + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String operation, Map<String, String> p) {
        switch (operation) {
            case "ValidateLogin":
                return validateLogin(p.get("UserName"), p.get("Pwd"));
            case "Newuserregistration":
                return register(JsonParser.parseString(p.get("JsonString")).getAsJsonArray().get(0).getAsJsonObject());
            case "GetMasterData":
                return masterData(p.get("action"));
            case "GetQuestations":
                return rows("question", p.get("Language"), 2, new String[]{"QuestionID", "LangID", "LangName", "Active",
                        "ActiveDesc", "QuestionText", "ImageFileName"}, new int[]{1, 2, 3, 4, 5, 6, 7});
            case "GetQuestationOption":
                return rows("option", p.get("Language"), 2, new String[]{"QuestionID", "LangID", "ChoiceID", "ChoiceText",
                        "AnswerID", "AnswerText"}, new int[]{1, 2, 3, 4, 5, 6});
            case "SubmitOption":
                return submit(JsonParser.parseString(p.get("JsonString")).getAsJsonArray());
            case "GetUserWiseResult":
                return userResult(p.get("Userid"));
            case "Feedbackoptions":
                return saveFeedback(JsonParser.parseString(p.get("JsonString")).getAsJsonArray().get(0).getAsJsonObject());
            default:
                throw new IllegalArgumentException("Unknown operation " + operation);
        }
    }

    private JsonObject validateLogin(String userName, String passwordHash) {
        for (JsonObject user : users) {
            boolean named = userName.equals(user.get("Mobileno").getAsString())
                    || userName.equalsIgnoreCase(user.get("Emailid").getAsString());
            if (named && passwordHash.equals(user.get("Password").getAsString())) {
                JsonObject result = results.get(user.get("UserId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("UserId", user.get("UserId").getAsString());
                row.addProperty("Role", "Citizen");
                row.addProperty("ApplicantName", user.get("Name").getAsString());
                row.addProperty("applicantid", user.get("UserId").getAsString());
                row.addProperty("monthcd", result == null ? "" : result.get("monthcd").getAsString());
                row.addProperty("Yearcd", result == null ? "" : result.get("Yearcd").getAsString());
                return success("Login Successful", row);
            }
        }
        return failure("Invalid User Name or Password");
    }

    private JsonObject register(JsonObject user) {
        for (JsonObject known : users) {
            if (known.get("Mobileno").getAsString().equals(user.get("Mobileno").getAsString())
                    || known.get("Emailid").getAsString().equalsIgnoreCase(user.get("Emailid").getAsString())) {
                return success("Success", msg("Msg", "Mobile No or Email id Already Exist"));
            }
        }
        user.addProperty("UserId", String.valueOf(users.size() + 1));
        users.add(user);
        return success("Success", msg("Msg", "Registered Successfully"));
    }

    private JsonObject masterData(String action) {
        if ("s".equalsIgnoreCase(action)) {
            return rows("state", null, 0, new String[]{"StateCode", "StateName"}, new int[]{1, 2});
        } else if ("d".equalsIgnoreCase(action)) {
            return rows("district", null, 0, new String[]{"StateCode", "DistCode", "DistName"}, new int[]{1, 2, 3});
        }
        return failure("Invalid action " + action);
    }

    /**
     * Every record of a kind, filtered on one column when filter is given, as objects with the
     * given keys taken from the given columns.
     */
    private JsonObject rows(String kind, String filter, int filterColumn, String[] keys, int[] columns) {
        JsonArray data = new JsonArray();
        for (String[] record : records) {
            if (record[0].equals(kind) && (filter == null || record[filterColumn].equals(filter))) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < keys.length; i++) {
                    row.addProperty(keys[i], record[columns[i]]);
                }
                data.add(row);
            }
        }
        return success("Success", data);
    }

    private JsonObject submit(JsonArray answers) {
        String userId = answers.size() == 0 ? "" : answers.get(0).getAsJsonObject().get("temp2").getAsString();
        if (users.stream().noneMatch(u -> u.get("UserId").getAsString().equals(userId))) {
            return failure("Unknown user");
        }
        int total = 0;
        for (String[] record : records) {
            if (record[0].equals("question")) {
                total++;
            }
        }
        Map<String, String> lastChoices = new HashMap<>();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            lastChoices.put(answer.get("QuestionID").getAsString(), answer.get("ChoiceID").getAsString());
        }
        int correct = 0;
        for (String[] record : records) {
            if (record[0].equals("option") && record[3].equals(lastChoices.get(record[1]))) {
                correct += record[3].equals(record[5]) ? 1 : 0;
            }
        }
        Date now = new Date();
        JsonObject result = new JsonObject();
        result.addProperty("totQuestion", String.valueOf(total));
        result.addProperty("attemtedQuestion", String.valueOf(lastChoices.size()));
        result.addProperty("Correctanser", String.valueOf(correct));
        result.addProperty("monthcd", new SimpleDateFormat("MMMM", Locale.ENGLISH).format(now));
        result.addProperty("Yearcd", new SimpleDateFormat("yyyy", Locale.ENGLISH).format(now));
        results.put(userId, result);
        return success("Success", msg("MSG", "Your score is " + correct + " out of " + total));
    }

    private JsonObject userResult(String userId) {
        JsonObject result = results.get(userId);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"totQuestion", "attemtedQuestion", "Correctanser"}) {
            row.addProperty(key, result == null ? "0" : result.get(key).getAsString());
        }
        return success("Success", row);
    }

    private JsonObject saveFeedback(JsonObject entry) {
        if (entry.get("Feedbackdesc").getAsString().trim().isEmpty()) {
            return failure("Please enter your feedback");
        }
        feedback.add(entry);
        return success("Success", msg("Msg", "Thank you for your feedback"));
    }

    private static JsonObject msg(String key, String text) {
        JsonObject row = new JsonObject();
        row.addProperty(key, text);
        return row;
    }

    private static JsonObject success(String message, JsonElement data) {
        JsonArray array = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (!data.isJsonArray()) {
            array.add(data);
        }
        JsonObject reply = failure(message);
        reply.addProperty("SuccessFlag", "1");
        reply.add("Data", array);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("SuccessFlag", "0");
        reply.addProperty("SuccessMsg", message);
        return reply;
    }

    private static Element firstChild(Node node) {
        return elementFrom(node.getFirstChild());
    }

    private static Element nextSibling(Node node) {
        return elementFrom(node.getNextSibling());
    }

    /**
     * The first element among n and the siblings after it, or null.
     */
    private static Element elementFrom(Node n) {
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInService service = new StandInService(port, Paths.get(args.length > 1 ? args[1] : "stubs/data.txt"));
        System.out.println("Stand-in service on localhost:" + service.port()
                + "; run the app with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + service.port());
    }
}
