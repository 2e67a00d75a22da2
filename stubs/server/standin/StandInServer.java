// Stand-in (test scope) for the outside servers the app talks to: its three SOAP 1.1 services (/stockapp/stocks.asmx,
// /service/User.asmx, /valuesvc/Branch.asmx), the Sina-style quote feed (/list=<codes>) and chart images (/newchart/...),
// and the files it downloads or shows (announcement PDFs and pages, news pages, images, update APK), all generated from
// the data in stubs/server/data (system property standin.data) and the state of the run. JDK com.sun.net.httpserver only.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.Market.Quote;
import standin.Market.Sec;

/**
 * Serves every request from one HttpServer bound to the loopback address, with a cached pool of
 * daemon threads. The handle method routes each request by path. SOAP POSTs are parsed with DOM
 * and turned into an Ops.P, and the operation name is looked up by reflection on StockOps and
 * UserOps. The JSON result is wrapped back into a SOAP envelope. SOAP calls, quote lines, chart
 * colours, head images and the public accessors all lock this object, so Market and UserOps state
 * is only touched by one thread at a time.
 */
public class StandInServer {
	/**
	 * The endpoint path only decides that a request is SOAP; soap ignores it, so an operation can
	 * be called on any of the three.
	 */
	private static final String[] SERVICES = { "/stockapp/stocks.asmx", "/service/User.asmx", "/valuesvc/Branch.asmx" };
	private final HttpServer http;
	/**
	 * The threads are daemons, so a server that is never stopped does not keep the JVM running
	 * after the tests end.
	 */
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "standin");
		t.setDaemon(true);
		return t;
	});
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final String url;
	private final Market market;
	private final StockOps stock;
	private final UserOps user;

	/** Starts the stand-in on 127.0.0.1 at the port (0 = a free one). */
	public static StandInServer start(int port) {
		// A missing data file or a port that is already taken arrives as an IOException and is
		// rethrown unchecked, with the cause kept, so callers need no throws clause.
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server: " + e, e);
		}
	}

	private StandInServer(int port) throws IOException {
		// Market reads all data files in its constructor, so bad data fails here, before any port
		// is bound.
		market = new Market(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		// The port is read back after binding, so start(0) reports the port the system actually
		// chose.
		url = "http://127.0.0.1:" + http.getAddress().getPort();
		// Both operation objects get the base URL so that links they put into JSON point back at
		// this server.
		stock = new StockOps(market, url);
		user = new UserOps(market, url);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	/** The base URL, e.g. http://127.0.0.1:8089 (the value for calmevel.server). */
	public String url() {
		return url;
	}

	public void stop() {
		// stop(0) does not wait for exchanges still in progress; shutdownNow then interrupts the
		// pool's threads.
		http.stop(0);
		pool.shutdownNow();
	}

	/** SMS codes the app had sent, {phone, code, time}. */
	public synchronized List<String[]> smsOutbox() {
		// The list is copied under the same lock as the SOAP calls, so later calls do not change
		// what the caller holds.
		return new ArrayList<>(user.sms);
	}

	/** A user's push settings: announcements (one flag, all stocks, per stock) and price reminders of all stocks. */
	public synchronized String pushSettings(String userId) {
		UserOps.User u = user.user(userId);
		return u == null ? null : "gongGao=" + u.recvGongGao + " gongGaoAll=" + u.recvGongGaoAll + " remindAll=" + u.remindAll + " " + u.gongGao;
	}

	/** Feedback received, {userId, content, phone, time}. */
	public synchronized List<String[]> feedback() {
		return new ArrayList<>(user.feedback);
	}

	/** The push client id bound to a user ("" when none), or null for no such user. */
	public synchronized String clientId(String userId) {
		UserOps.User u = user.user(userId);
		return u == null ? null : u.clientId;
	}

	public static void main(String[] args) {
		// With no argument the server listens on port 8089.
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("stand-in server at " + s.url());
	}

	// ---- HTTP

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getQuery();
		try {
			if (List.of(SERVICES).contains(path)) {
				if (ex.getRequestMethod().equals("POST"))
					soap(ex);
				else
					send(ex, 200, "text/html; charset=utf-8", ("<html><body>Stand-in service " + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/list="))
				quotes(ex, path.substring(6));
			else if (path.startsWith("/newchart/"))
				image(ex, market.sec(path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.\\w+$", "")), path.endsWith(".gif") ? "gif" : "png");
			else if (path.equals("/share"))
				image(ex, market.sec(param(query, "code")), "png");
			else if (path.startsWith("/img/"))
				picture(ex, path);
			else if (path.matches("/files/gonggao/\\d+\\.PDF"))
				announcementPdf(ex, Long.parseLong(path.replaceAll("\\D", "")));
			else if (path.matches("/pages/(gonggao|news)/\\d+\\.html"))
				page(ex, path);
			else if (path.matches("/apk/[^/]+\\.apk"))
				send(ex, 200, "application/vnd.android.package-archive", zip(path.substring(5)));
			else
				send(ex, 404, "text/plain", "not found".getBytes());
		} catch (Exception e) {
			// Any exception, including one thrown inside a SOAP operation, is answered with status
			// 500 and the exception's text.
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Connection", "close"); // no keep-alive: the app's SOAP client asks for close
		// For HttpServer, -1 means no body and 0 would mean a chunked body, so an empty body is
		// declared with -1.
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0)
			ex.getResponseBody().write(body);
		ex.close();
	}

	/**
	 * The first pair whose key matches exactly gives the value, without URL decoding, e.g.
	 * code=600016&x=1 gives 600016; it returns null when the query is null or has no such key.
	 */
	private static String param(String query, String name) {
		if (query != null)
			for (String kv : query.split("&"))
				if (kv.startsWith(name + "="))
					return kv.substring(name.length() + 1);
		return null;
	}

	// ---- SOAP 1.1

	private void soap(HttpExchange ex) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed because getLocalName returns null otherwise, and the Body
		// check below would then throw.
		f.setNamespaceAware(true);
		Element env = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement(), op = null;
		// op ends up as the first element child of the last non-empty Body.
		for (Element body : children(env))
			if (body.getLocalName().equals("Body") && !children(body).isEmpty())
				op = children(body).get(0);
		// A missing SOAPAction header becomes the text "null" through String.valueOf.
		String action = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
		// With no operation element, the name is taken from the SOAPAction. For Ns/GetQuote, the
		// text after the last slash gives the name GetQuote, and the text up to it gives the
		// namespace Ns/. An action without a slash gives the whole text as the name and an empty
		// namespace.
		String name = op != null ? op.getLocalName() : action.substring(action.lastIndexOf('/') + 1);
		String ns = op != null && op.getNamespaceURI() != null ? op.getNamespaceURI() : action.substring(0, action.lastIndexOf('/') + 1);
		Map<String, String> params = new LinkedHashMap<>();
		// Each child becomes one parameter by local name, holding its whole text content. A
		// repeated name keeps its last value.
		for (Element e : op == null ? List.<Element>of() : children(op))
			params.put(e.getLocalName(), isNull(e) ? null : e.getTextContent());
		Object result = null;
		// Every target that has a public method of this name taking P is invoked, and the result
		// of the last one to match is used.
		for (Object target : new Object[] { stock, user }) {
			Method m;
			try {
				m = target.getClass().getMethod(name, Ops.P.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				// Operations run one at a time and exclude the accessors, the quote feed and the
				// images, so Market and the Ops classes need no locks of their own.
				synchronized (this) {
					result = m.invoke(target, new Ops.P(params));
				}
			} catch (InvocationTargetException e) {
				// The operation's own exception is rethrown so that handle reports it as a 500.
				throw (Exception) e.getCause();
			}
		}
		// A null result, whether no method matched or the method returned null, gives a SOAP Fault
		// with status 500.
		String xml = result == null
				? "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown operation " + esc(name) + "</faultstring></soap:Fault>"
				: "<" + name + "Response xmlns=\"" + esc(ns) + "\"><" + name + "Result>" + esc(gson.toJson(result)) + "</" + name + "Result></" + name
						+ "Response>";
		send(ex, result == null ? 500 : 200, "text/xml; charset=utf-8",
				("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + xml
						+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Only element children are kept, in document order; whitespace text and comments are skipped.
	 */
	private static List<Element> children(Element e) {
		List<Element> l = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				l.add((Element) n);
		return l;
	}

	private static boolean isNull(Element e) {
		NamedNodeMap a = e.getAttributes();
		for (int i = 0; i < a.getLength(); i++)
			if (("null".equals(a.item(i).getLocalName()) || "nil".equals(a.item(i).getLocalName())) && "true".equals(a.item(i).getNodeValue()))
				return true;
		return false;
	}

	private static String esc(String s) {
		// The & is replaced first, so the entities added by the later replacements are not escaped
		// a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- quote feed: var hq_str_<code>="name,open,prevClose,price,high,low,bid,ask,volume,amount,
	// 5 x (bid volume, bid price), 5 x (ask volume, ask price),date,time,00"; GB2312 text, one line per code

	private void quotes(HttpExchange ex, String codes) throws IOException {
		StringBuilder b = new StringBuilder();
		// One lock covers all codes, so every line of a response is computed against the same
		// state.
		synchronized (this) {
			for (String c : codes.split(",")) {
				if (c.isEmpty())
					continue;
				Sec s = market.sec(c);
				// The code is echoed as sent, prefix included; an unknown code still gets a line,
				// with an empty string.
				b.append("var hq_str_").append(c).append("=\"");
				if (s != null) {
					Quote q = market.quote(s);
					// The tick is 0.001 only at three decimal places; two-place stocks and
					// four-place option contracts both use 0.01.
					double tick = Market.dp(s) == 3 ? 0.001 : 0.01;
					String[] f = new String[33];
					f[0] = s.name;
					// These fill fields 1 to 7: open, previous close, price, high, low, bid one
					// tick below the price, and ask at the price.
					double[] v = { q.open, q.prev, q.price, q.high, q.low, q.price - tick, q.price };
					for (int i = 0; i < v.length; i++)
						f[i + 1] = Ops.fp(s, v[i]);
					f[8] = String.valueOf((long) q.vol);
					f[9] = String.format(Locale.ROOT, "%.3f", q.amount);
					for (int i = 0; i < 5; i++) {
						// The lot for level i comes from the code's hash shifted by i bits: 100 ×
						// (3 + 0..49), so it falls between 300 and 5200, and each level uses the
						// same lot on the bid and the ask side.
						long lot = 100L * (3 + Math.abs((s.code.hashCode() >> i) % 50));
						f[10 + 2 * i] = f[20 + 2 * i] = String.valueOf(lot);
						// At price 10.00 with tick 0.01, the bids run from 9.99 down to 9.95 and
						// the asks from 10.00 up to 10.04.
						f[11 + 2 * i] = Ops.fp(s, q.price - tick * (i + 1));
						f[21 + 2 * i] = Ops.fp(s, q.price + tick * i);
					}
					// The date and time come from the simulated clock, not from the minute the
					// price belongs to.
					f[30] = Market.now().toLocalDate().toString();
					f[31] = Market.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"));
					f[32] = s.has('S') ? "03" : "00";
					b.append(String.join(",", f));
				}
				b.append("\";\n");
			}
		}
		// Characters that GB2312 cannot encode are replaced by the charset's replacement byte.
		send(ex, 200, "application/javascript; charset=GB2312", b.toString().getBytes(Charset.forName("GB2312")));
	}

	// ---- images and files (placeholders generated here)

	/** A solid image for a stock or index: red when up, green when down, grey when flat; 404 for an unknown code. */
	private void image(HttpExchange ex, Sec s, String format) throws IOException {
		if (s == null) {
			send(ex, 404, "text/plain", "unknown code".getBytes());
			return;
		}
		double zd;
		synchronized (this) {
			zd = market.quote(s).zd();
		}
		// The image is red when the change is above zero, dark green when below zero and grey at
		// exactly zero.
		send(ex, 200, "image/" + format, solid(zd > 0 ? Color.RED : zd < 0 ? new Color(0, 150, 0) : Color.GRAY, format));
	}

	private void picture(HttpExchange ex, String path) throws IOException {
		byte[] head = null;
		synchronized (this) {
			// For /img/head/ paths, the user id is every digit in the path; other pictures, and
			// users without stored head bytes, get the blue placeholder.
			UserOps.User u = path.startsWith("/img/head/") ? user.user(path.replaceAll("\\D", "")) : null;
			if (u != null)
				head = u.head;
		}
		send(ex, 200, "image/png", head != null ? head : solid(new Color(70, 110, 180), "png"));
	}

	private static byte[] solid(Color c, String format) throws IOException {
		BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 48; x++)
			for (int y = 0; y < 32; y++)
				img.setRGB(x, y, c.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	private void announcementPdf(HttpExchange ex, long id) throws IOException {
		for (String[] a : market.announcements)
			if (Long.parseLong(a[0]) == id && market.sec(a[1]).mkt == 1) {
				send(ex, 200, "application/pdf", pdf("Announcement " + a[0] + "  " + a[1] + "  " + a[2], a[4]));
				return;
			}
		send(ex, 404, "text/plain", "no such announcement".getBytes());
	}

	/** A one-page PDF showing two lines of (ASCII) text. */
	static byte[] pdf(String... lines) {
		// The text is set in font F1 at 11 points, starting at (20,160) with 14-point leading;
		// each line is shown with the ' operator, which moves to the next line before drawing.
		StringBuilder text = new StringBuilder("BT /F1 11 Tf 20 160 Td 14 TL");
		for (String l : lines)
			text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
		text.append(" ET");
		// The objects are numbered 1 to 5 in this order, and the references rely on that: the
		// catalog points to pages 2, which points to page 3, which uses contents 4 and font 5.
		String[] obj = { "<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
				"<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
				"<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>" };
		StringBuilder b = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < obj.length; i++) {
			// Character offsets equal byte offsets because only single-byte ISO-8859-1 text is
			// ever written.
			offsets.add(b.length());
			b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
		}
		int xref = b.length();
		// Entry 0 heads the free list, and each object then gets a 20-byte entry holding its
		// offset.
		b.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
		for (int o : offsets)
			b.append(String.format("%010d 00000 n \n", o));
		b.append("trailer\n<</Size ").append(obj.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return b.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** HTML page of an announcement (HK/US) or a news item. */
	private void page(HttpExchange ex, String path) throws IOException {
		String id = path.replaceAll("\\D", "");
		boolean news = path.startsWith("/pages/news/");
		for (String[] r : news ? market.news : market.announcements)
			if (r[0].equals(id)) {
				// The columns differ by table: news rows are id, date, title, body, while
				// announcement rows are id, code, date, title, body.
				String title = news ? r[2] : r[3], date = news ? r[1] : r[2], body = news ? r[3] : r[4];
				send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
						+ esc(title) + "</h3><p>" + esc(date) + "</p><p>" + esc(body) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
				return;
			}
		send(ex, 404, "text/plain", "not found".getBytes());
	}

	/** A small placeholder package (a zip with one text entry). */
	private static byte[] zip(String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Closing the ZipOutputStream writes the central directory before the bytes are taken.
		try (ZipOutputStream z = new ZipOutputStream(out)) {
			z.putNextEntry(new ZipEntry("README.txt"));
			z.write(("Placeholder update package " + name + " from the stand-in server.\n").getBytes(StandardCharsets.UTF_8));
			z.closeEntry();
		}
		return out.toByteArray();
	}
}
