/*
 * Stand-in for an XMLA OLAP server (SSAS 2005-2016, BPC 7.5/10, EPM Extended Analytics, the Oracle OLAP
 * XMLA provider, Teradata XMLA) as the XMLA drivers (001_com, 013_data, 008_bpc, 010_admin, 012_oracle,
 * 014_teradata) talk to it: XMLA 1.1 Discover/Execute as SOAP 1.1 over HTTP on 127.0.0.1, sessions
 * (BeginSession/Session/EndSession), HTTP Basic authentication, the BPC wsse:Security header and
 * BPC-VERSION reply header, the EPM CustomData security token, gzip replies. Serves DemoCube.
 *
 * Start: main(args) with key=value arguments (port, user, password, bpcVersion, ssoToken; a bare number
 * is the port) or system properties xmla.port, xmla.user, ...; port 0 picks a free port. In-process:
 * XmlaServer.start(settings) ... getUrl() ... stop().
 */
package com.torvevia.multidimensional.stubs.xmla;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvevia.multidimensional.stubs.xmla.MdxEvaluator.MdxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlaServer {

    public static final String XMLA_NS = "urn:schemas-microsoft-com:xml-analysis";
    /** The user name the BPC driver sends in wsse:Username for an enterprise (SSO) logon. */
    static final String SSO_USERNAME = "http://schemas.torvevia.com/2008/10/06/id/security";
    private static final String ENVELOPE = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">";
    private static final Pattern BOE_TOKEN = Pattern.compile("<(?:\\w+:)?boe(?:session|token)>([^<]*)<");

    private final HttpServer http;
    private final ExecutorService executor;
    private final DemoCube cube = new DemoCube();
    private final String user, password, bpcVersion, ssoToken;
    /**
     * Sessions stay open until an EndSession names them or the server stops, because nothing here
     * expires them, whereas a real XMLA server ends sessions that sit idle too long.
     */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private volatile String lastAuthentication, lastStatement;

    private XmlaServer(int port, String user, String password, String bpcVersion, String ssoToken) throws IOException {
        this.user = user == null || user.isEmpty() ? null : user;
        this.password = password == null ? "" : password;
        this.bpcVersion = bpcVersion == null || bpcVersion.isEmpty() ? null : bpcVersion;
        this.ssoToken = ssoToken == null || ssoToken.isEmpty() ? null : ssoToken;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "xmla-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server. Settings (each also read from the system property "xmla." + key when absent):
     * port (default 8081; 0 = any free port), user and password (default demo/demo; an empty user
     * turns authentication off), bpcVersion (sent as the BPC-VERSION reply header when set, e.g.
     * 10.0.10.0), ssoToken (the enterprise session token accepted in BPC/EA SSO logons).
     */
    public static XmlaServer start(Properties settings) throws IOException {
        return new XmlaServer(Integer.parseInt(setting(settings, "port", "8081")), setting(settings, "user", "demo"),
                setting(settings, "password", "demo"), setting(settings, "bpcVersion", null),
                setting(settings, "ssoToken", null));
    }

    /** Starts a server on the port (0 = any free port) with Basic/wsse/CustomData credentials user/password. */
    public static XmlaServer start(int port, String user, String password) throws IOException {
        return new XmlaServer(port, user, password, null, null);
    }

    private static String setting(Properties p, String key, String def) {
        return p.getProperty(key, System.getProperty("xmla." + key, def));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The XMLA endpoint, e.g. http://127.0.0.1:8081/xmla (any path is served). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/xmla";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** How the last accepted request authenticated, e.g. "basic:demo wsse:demo" or "customData:demo"; null when anonymous. */
    public String getLastAuthentication() {
        return lastAuthentication;
    }

    /** The last MDX statement executed. */
    public String getLastStatement() {
        return lastStatement;
    }

    /** Number of open XMLA sessions. */
    public int getSessionCount() {
        return sessions.size();
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) {
                settings.setProperty(a.substring(0, eq), a.substring(eq + 1));
            } else {
                settings.setProperty("port", a);
            }
        }
        XmlaServer server = start(settings);
        System.out.println("XMLA server stand-in (catalog " + DemoCube.CATALOG + ", cube " + DemoCube.CUBE
                + ") listening on " + server.getUrl() + (server.user == null ? " without authentication"
                : " for user " + server.user) + (server.bpcVersion == null ? "" : ", BPC-VERSION " + server.bpcVersion));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                send(ex, 405, "text/plain", "XMLA requests are POSTed SOAP messages");
                return;
            }
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] body = in.readAllBytes();
            Document doc;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
                doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            } catch (Exception e) {
                send(ex, 500, "text/xml; charset=utf-8", fault("The request is not a SOAP message: " + e.getMessage()));
                return;
            }
            String who = authenticate(ex, doc);
            if (who == null) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"XMLA\"");
                send(ex, 401, "text/plain", "Authentication failed");
                return;
            }
            lastAuthentication = who.isEmpty() ? null : who.trim();
            send(ex, 200, "text/xml; charset=utf-8", reply(doc, who));
        } catch (MdxException e) {
            send(ex, 500, "text/xml; charset=utf-8", fault(e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, "text/xml; charset=utf-8", fault("Internal error: " + e));
        }
    }

    private void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.toLowerCase().contains("gzip")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(b)) {
                gz.write(data);
            }
            data = b.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (bpcVersion != null) {
            ex.getResponseHeaders().set("BPC-VERSION", bpcVersion);
        }
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---------------------------------------------------------------- authentication

    /** Checks every credential the request carries; returns "" (anonymous), a description (the session's, for a request in an open session), or null (refused). */
    private String authenticate(HttpExchange ex, Document doc) {
        if (user == null) {
            return "";
        }
        StringBuilder who = new StringBuilder();
        String basic = ex.getRequestHeaders().getFirst("Authorization");
        if (basic != null) {
            if (!basic.regionMatches(true, 0, "Basic ", 0, 6)) {
                return null;
            }
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            if (!pair.equals(user + ":" + password)) {
                return null;
            }
            who.append(" basic:").append(user);
        }
        Element token = first(doc.getDocumentElement(), "UsernameToken");
        if (token != null) {
            String name = text(first(token, "Username")), pwd = text(first(token, "Password"));
            if (SSO_USERNAME.equals(name)) {
                String decoded = new String(Base64.getMimeDecoder().decode(pwd == null ? "" : pwd), StandardCharsets.UTF_8);
                if (!validSso(decoded)) {
                    return null;
                }
                who.append(" wsse:sso");
            } else if (user.equals(name) && password.equals(pwd)) {
                who.append(" wsse:").append(name);
            } else {
                return null;
            }
        }
        String customData = text(first(doc.getDocumentElement(), "CustomData"));
        if (customData != null && !customData.isEmpty()) {
            String decoded;
            try {
                decoded = new String(Base64.getMimeDecoder().decode(customData), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = customData;
            }
            Matcher uid = Pattern.compile("<(?:\\w+:)?uid>([^<]*)<").matcher(decoded);
            Matcher pwd = Pattern.compile("<(?:\\w+:)?pwd>([^<]*)<").matcher(decoded);
            if (pwd.find()) {
                if (!uid.find() || !uid.group(1).equals(user) || !pwd.group(1).equals(password)) {
                    return null;
                }
                who.append(" customData:").append(user);
            } else if (BOE_TOKEN.matcher(decoded).find()) {
                if (!validSso(decoded)) {
                    return null;
                }
                who.append(" customData:sso").append(uid.find() ? ":" + uid.group(1) : "");
            } else {
                who.append(" customData");
            }
        }
        if (who.length() == 0) {
            // a request that carries no credentials is let in by the open session it names
            Element session = first(doc.getDocumentElement(), "Session");
            session = session != null ? session : first(doc.getDocumentElement(), "EndSession");
            return session == null ? null : sessions.get(session.getAttribute("SessionId"));
        }
        return who.toString();
    }

    private boolean validSso(String decoded) {
        Matcher m = BOE_TOKEN.matcher(decoded);
        return ssoToken != null && m.find() && ssoToken.equals(m.group(1));
    }

    // ---------------------------------------------------------------- SOAP

    private String reply(Document doc, String who) {
        Element root = doc.getDocumentElement();
        String sessionId = null;
        if (first(root, "BeginSession") != null) {
            sessionId = UUID.randomUUID().toString().toUpperCase();
            sessions.put(sessionId, who);
        }
        Element session = first(root, "Session");
        if (session != null) {
            sessionId = session.getAttribute("SessionId");
            if (!sessions.containsKey(sessionId)) {
                throw new MdxException("The session " + sessionId + " was not found; it may have ended or expired");
            }
        }
        Element end = first(root, "EndSession");
        if (end != null) {
            if (sessions.remove(end.getAttribute("SessionId")) == null) {
                throw new MdxException("The session " + end.getAttribute("SessionId") + " was not found");
            }
            sessionId = null;
        }
        String catalog = text(first(root, "Catalog"));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>").append(ENVELOPE);
        if (sessionId != null) {
            x.append("<soap:Header><Session xmlns=\"").append(XMLA_NS).append("\" SessionId=\"").append(sessionId)
                .append("\"/></soap:Header>");
        }
        x.append("<soap:Body>");
        Element discover = first(root, "Discover"), execute = first(root, "Execute");
        if (discover != null) {
            x.append("<DiscoverResponse xmlns=\"").append(XMLA_NS).append("\"><return>");
            x.append(discover(text(first(discover, "RequestType")), first(discover, "RestrictionList")));
            x.append("</return></DiscoverResponse>");
        } else if (execute != null) {
            String statement = text(first(execute, "Statement"));
            x.append("<ExecuteResponse xmlns=\"").append(XMLA_NS).append("\"><return>");
            if (statement == null || statement.trim().isEmpty()) {
                x.append("<root xmlns=\"urn:schemas-microsoft-com:xml-analysis:empty\"/>");
            } else {
                // Only the one demo catalog exists. Any other catalog named on an Execute fails as
                // a missing database, a request with no Catalog runs against the demo cube, and
                // Discover never checks the catalog at all.
                if (catalog != null && !catalog.isEmpty() && !catalog.equalsIgnoreCase(DemoCube.CATALOG)) {
                    throw new MdxException("The database '" + catalog + "' does not exist");
                }
                lastStatement = statement;
                x.append(new MdxEvaluator(cube).execute(statement));
            }
            x.append("</return></ExecuteResponse>");
        } else {
            throw new MdxException("The SOAP body holds neither Discover nor Execute");
        }
        return x.append("</soap:Body></soap:Envelope>").toString();
    }

    private String discover(String requestType, Element restrictions) {
        List<Map<String, String>> rows = cube.rowset(requestType == null ? "" : requestType.trim(), getUrl());
        if (rows == null) {
            throw new MdxException("The schema rowset " + requestType + " is not supported");
        }
        List<String[]> filters = new ArrayList<>();
        if (restrictions != null) {
            for (Node n = restrictions.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    filters.add(new String[] {n.getLocalName(), n.getTextContent().trim()});
                }
            }
        }
        StringBuilder x = new StringBuilder("<root xmlns=\"urn:schemas-microsoft-com:xml-analysis:rowset\">");
        for (Map<String, String> row : rows) {
            boolean keep = true;
            for (String[] f : filters) {
                String v = row.get(f[0]);
                // A restriction matches by case-insensitive equality only. A restriction on a
                // column that no row of the rowset has is ignored rather than refused.
                keep &= v == null ? !isColumnOf(rows, f[0]) : v.equalsIgnoreCase(f[1]);
            }
            if (keep) {
                x.append("<row>");
                for (Map.Entry<String, String> c : row.entrySet()) {
                    MdxEvaluator.elem(x, c.getKey(), c.getValue());
                }
                x.append("</row>");
            }
        }
        return x.append("</root>").toString();
    }

    /** A restriction on a column some rows of the rowset have (e.g. PARENT_UNIQUE_NAME) excludes rows without it. */
    private static boolean isColumnOf(List<Map<String, String>> rows, String column) {
        for (Map<String, String> r : rows) {
            if (r.containsKey(column)) {
                return true;
            }
        }
        return false;
    }

    private static String fault(String message) {
        String m = MdxEvaluator.esc(message);
        // Every fault, whatever its cause, carries this same faultcode and ErrorCode, so a client
        // can tell errors apart only by the message text, unlike a real XMLA server, which reports
        // distinct error codes.
        return ENVELOPE + "<soap:Body><soap:Fault><faultcode>XMLAnalysisError.0xc10a0004</faultcode><faultstring>" + m
                + "</faultstring><detail><Error ErrorCode=\"3238658052\" Description=\"" + m
                + "\" Source=\"Demo XMLA server\" HelpFile=\"\"/></detail></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static Element first(Element scope, String localName) {
        NodeList l = scope.getElementsByTagNameNS("*", localName);
        return l.getLength() == 0 ? null : (Element) l.item(0);
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }
}
