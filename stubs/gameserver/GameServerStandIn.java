/*
 * Stand-in for the game's server (the real one is not part of this project and is not rebuilt).
 * A plain HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver), everything in memory:
 *  - POST <base>/user/<name>.do with the body json=<JSON> (form-encoded as HttpRequester's postForm
 *    and postJson send it, or raw) answers with the JSON fields that the callbacks in
 *    com.fh.tangguo.android read. It keeps what it is sent (devices, profiles, money, props, stars,
 *    tasks, chat lines, orders, missions), so each answer follows from the earlier requests.
 *  - <base>/activity/<file> and <base>/version/<file> serve files put in with putFile, or read
 *    from a folder given to the constructor.
 * <base> is baseUrl() = http://127.0.0.1:PORT/GameServer. Player records use the field names of
 * com.fh.tangguo.bean.BeanBase; a new player starts with BeanBase's string defaults. The packs'
 * contents are the stand-in's own; the sign-in reward of each day (dl.txt), prices and amounts
 * (sc.txt, cs.txt), a task's target and finish-now cost (rw.txt) and the VIP thresholds (gz.txt)
 * are read from the game's own data tables (res/data/).
 */
package gameserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GameServerStandIn {
	private final HttpServer http;
	private final File folder;
	private final Map<String, byte[]> files = new TreeMap<String, byte[]>();
	private final Map<String, JSONObject> players = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> devices = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
	private final List<JSONObject> missions = new ArrayList<JSONObject>();
	private final List<JSONObject> spent = new ArrayList<JSONObject>();
	private final List<JSONObject> chat = new ArrayList<JSONObject>();
	/** The names (<name>.do, or file paths) requested so far, in order. */
	public final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
	/** The newest version; a client that sends another one gets the version/ file list. */
	public String version = "1";

	/** port 0 picks a free port. */
	public GameServerStandIn(int port) throws IOException {
		this(port, null);
	}

	/** folder: where activity/ and version/ files are read from when not put in with putFile. */
	public GameServerStandIn(int port, File folder) throws IOException {
		this.folder = folder;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/GameServer/", this::handle);
	}

	public GameServerStandIn start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/GameServer";
	}

	/** path is "activity/<name>" or "version/<name>". */
	public synchronized void putFile(String path, byte[] data) {
		files.put(path, data);
	}

	public synchronized Map<String, JSONObject> devices() {
		return new HashMap<String, JSONObject>(devices);
	}

	public synchronized Map<String, JSONObject> orders() {
		return new HashMap<String, JSONObject>(orders);
	}

	public synchronized List<JSONObject> missions() {
		return new ArrayList<JSONObject>(missions);
	}

	public synchronized List<JSONObject> spent() {
		return new ArrayList<JSONObject>(spent);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/GameServer/".length());
		byte[] body = ex.getRequestBody().readAllBytes();
		String name = path.startsWith("user/") ? path.substring(5) : path;
		seen.add(name);
		System.out.println("stand-in server: " + name);
		byte[] out;
		if (path.startsWith("user/") && path.endsWith(".do")) {
			String s = new String(body, StandardCharsets.UTF_8);
			s = s.startsWith("json=") ? s.substring(5) : s;
			if (!s.startsWith("{")) // form-encoded (postForm, postJson); raw JSON starts with {
				s = URLDecoder.decode(s, "UTF-8");
			JSONObject in = s.isEmpty() ? new JSONObject() : JSON.parseObject(s);
			String answer = answer(name.substring(0, name.length() - 3), in);
			out = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
		} else {
			out = file(path);
		}
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		}
		ex.close();
	}

	private byte[] file(String path) throws IOException {
		if (files.containsKey(path))
			return files.get(path);
		File f = folder == null || path.contains("..") ? null : new File(folder, path);
		return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
	}

	/** {list:[{name}]} of the files under dir/ (map and folder). */
	private JSONArray list(String dir) {
		List<String> names = new ArrayList<String>();
		for (String p : files.keySet())
			if (p.startsWith(dir + "/"))
				names.add(p.substring(dir.length() + 1));
		String[] inFolder = folder == null ? null : new File(folder, dir).list();
		if (inFolder != null)
			for (String n : inFolder)
				if (!names.contains(n))
					names.add(n);
		JSONArray list = new JSONArray();
		for (String n : names)
			list.add(new JSONObject().fluentPut("name", n));
		return list;
	}

	private JSONObject player(String uid) {
		JSONObject p = players.get(uid);
		if (p == null) {
			p = new JSONObject();
			p.put("uid", uid);
			p.put("iconName", "");
			p.put("sign", "");
			p.put("icon", "");
			for (String k : new String[] { "sex", "nation", "prov", "lv", "exp", "vip", "loginNum", "money",
					"moneyBuy", "score", "recordWCScore", "recordCCScore" })
				p.put(k, 0);
			p.put("strStarLvl", "1,26,16,8,3");
			p.put("strStarIndex", "0,4,2,1,0");
			p.put("strProNum", "10,14,12,11,10");
			p.put("strHonour", "0,1,2,3,22,1,10,4,5,3,11,6,22,40,22");
			p.put("strTaskSta", "0,1,0,6,2,0,13,0,0");
			p.put("strTaskCon", "0,5,2,2,3,2");
			players.put(uid, p);
		}
		return p;
	}

	private static int[] ints(JSONObject p, String key) {
		String[] parts = p.getString(key).split(",");
		int[] a = new int[parts.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Integer.parseInt(parts[i]);
		return a;
	}

	private static void put(JSONObject p, String key, int[] a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++)
			sb.append(i == 0 ? "" : ",").append(a[i]);
		p.put(key, sb.toString());
	}

	/** Row id of the game's own data table res/data/<name>.txt (on the classpath), its columns. */
	private static String[] row(String name, int id) {
		try (InputStream in = GameServerStandIn.class.getResourceAsStream("/res/data/" + name + ".txt")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r\n")[id + 1].split("\t");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** {code:0, data:{the named fields of p}} */
	private static String data(JSONObject p, String... keys) {
		JSONObject d = new JSONObject();
		for (String k : keys)
			d.put(k, p.get(k));
		return new JSONObject().fluentPut("code", 0).fluentPut("data", d).toJSONString();
	}

	private static final String OK = "{\"code\":0}";

	/** The answer to <name>.do, or null for a name it does not serve (404). */
	private String answer(String name, JSONObject in) {
		String uid = in.getString("uid");
		JSONObject p = uid == null ? null : player(uid);
		switch (name) {
		case "addMachine": // device registration
			devices.put(uid, in);
			return OK;
		case "reline": // heartbeat
			return OK;
		case "saveUser": // profile save (name, sign, sex, prov, iconName, icon)
			for (String k : in.keySet())
				if (!k.equals("gameUid") && !k.equals("uid"))
					p.put(k, in.get(k));
			return OK;
		case "getUser": // own profile; empty for a player who never saved one
			return p.containsKey("name") ? p.toJSONString() : "";
		case "detail": { // another player's profile
			JSONObject other = players.get(in.getString("youUid"));
			return other != null && other.containsKey("name") ? other.toJSONString() : "";
		}
		case "getIcon":
			return new JSONObject().fluentPut("uid", uid).fluentPut("iconName", p.get("iconName"))
					.fluentPut("icon", p.get("icon")).toJSONString();
		case "upScores": { // type 0 world, 1 China; 10 exp a game, a level each 100 exp
			int score = in.getIntValue("score");
			String record = in.getIntValue("type") == 0 ? "recordWCScore" : "recordCCScore";
			p.put("score", p.getIntValue("score") + score);
			p.put(record, p.getIntValue(record) + score);
			int exp = p.getIntValue("exp") + 10;
			if (exp >= 100 && p.getIntValue("lv") < 29) {
				exp -= 100;
				p.put("lv", p.getIntValue("lv") + 1);
			}
			p.put("exp", Math.min(exp, 100));
			return data(p, "score", "exp", "lv", "recordCCScore", "recordWCScore", "strHonour");
		}
		case "rank": { // type 0/1 world, 2/3 China: named players by record, best first
			int type = in.getIntValue("type");
			String record = type < 2 ? "recordWCScore" : "recordCCScore";
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject q : players.values())
				if (q.containsKey("name"))
					list.add((JSONObject) q.clone());
			list.sort((a, b) -> b.getIntValue(record) - a.getIntValue(record));
			for (int i = 0; i < list.size(); i++)
				list.get(i).put("rank", i + 1);
			return new JSONObject().fluentPut("type", type).fluentPut("list", list).toJSONString();
		}
		case "denglu": { // sign-in: the reward of day loginNum, as the panel shows it (dl.txt: icon 5 coins, 0..4 that prop; count)
			String[] day = row("dl", p.getIntValue("loginNum"));
			int[] pro = ints(p, "strProNum");
			if (day[1].equals("5"))
				p.put("money", p.getIntValue("money") + Integer.parseInt(day[2]));
			else
				pro[Integer.parseInt(day[1])] += Integer.parseInt(day[2]);
			put(p, "strProNum", pro);
			p.put("loginNum", p.getIntValue("loginNum") + 1);
			return data(p, "money", "strProNum", "strHonour");
		}
		case "upTaskSta": { // task slot id: progress num, or num < 0 finishes it (the task table rw.txt)
			int[] sta = ints(p, "strTaskSta");
			int id = in.getIntValue("id"), num = in.getIntValue("num");
			String[] task = row("rw", sta[id * 3]);
			if (num >= 0) {
				sta[id * 3 + 1] = num;
			} else if (p.getIntValue("money") >= Integer.parseInt(task[5])) { // finish now: its target, for its cost
				p.put("money", p.getIntValue("money") - Integer.parseInt(task[5]));
				sta[id * 3 + 1] = Integer.parseInt(task[2].split(",")[sta[id * 3 + 2]]);
			}
			put(p, "strTaskSta", sta);
			return data(p, "money", "strTaskSta");
		}
		case "getTaskCon": { // the claim of the tasks' reward, pairs (item, count): item 0..4 a prop, 5 coins; once
			int[] con = ints(p, "strTaskCon"), pro = ints(p, "strProNum");
			for (int i = 0; i + 1 < con.length; i += 2) {
				if (con[i] < pro.length && con[i + 1] > 0)
					pro[con[i]] += con[i + 1];
				else if (con[i] == 5 && con[i + 1] > 0)
					p.put("money", p.getIntValue("money") + con[i + 1]);
				con[i + 1] = -Math.abs(con[i + 1]); // a negative count: claimed
			}
			put(p, "strTaskCon", con);
			put(p, "strProNum", pro);
			return data(p, "money", "strProNum", "strTaskCon", "strHonour");
		}
		case "upStarLv": { // star upgrade, paid with coins: the level times the cost per level (cs.txt row 3)
			int[] lv = ints(p, "strStarLvl");
			int i = in.getIntValue("index"), cost = lv[i] * Integer.parseInt(row("cs", 3)[1]);
			if (p.getIntValue("money") < cost)
				return new JSONObject().fluentPut("code", 1).fluentPut("data", "金币不足").toJSONString();
			p.put("money", p.getIntValue("money") - cost);
			lv[i]++;
			put(p, "strStarLvl", lv);
			return data(p, "money", "strStarLvl", "strHonour");
		}
		case "upStarIndex": { // selected stage of star slot index
			int[] idx = ints(p, "strStarIndex");
			idx[in.getIntValue("index")] = in.getIntValue("value");
			put(p, "strStarIndex", idx);
			return new JSONObject().fluentPut("code", 0).fluentPut("data", p.get("strStarIndex")).toJSONString();
		}
		case "usePro": { // one prop of kind id used
			int[] pro = ints(p, "strProNum");
			int id = in.getIntValue("id");
			pro[id] = Math.max(0, pro[id] - 1);
			put(p, "strProNum", pro);
			return data(p, "strProNum", "strHonour");
		}
		case "buyMoney": { // 0..3 packs (one of each prop), 4..7 coins, 8..12 props for coins (sc.txt)
			int i = in.getIntValue("index");
			String[] shop = row("sc", i);
			int[] pro = ints(p, "strProNum");
			if (i < 8) { // paid in the store: its price (sc.txt) counts toward the VIP thresholds (gz.txt)
				p.put("moneyBuy", p.getIntValue("moneyBuy") + Integer.parseInt(shop[3]));
				for (int v = 1; v <= 6 && p.getIntValue("moneyBuy") >= Integer.parseInt(row("gz", v - 1)[4]); v++)
					p.put("vip", v);
			}
			if (i < 4) {
				for (int k = 0; k < pro.length; k++)
					pro[k]++;
			} else if (i < 8) {
				p.put("money", p.getIntValue("money") + Integer.parseInt(shop[2]));
			} else if (i - 8 < pro.length && p.getIntValue("money") >= Integer.parseInt(shop[3])) {
				p.put("money", p.getIntValue("money") - Integer.parseInt(shop[3]));
				pro[Integer.parseInt(shop[1])] += Integer.parseInt(shop[2]);
			}
			put(p, "strProNum", pro);
			return data(p, "money", "moneyBuy", "vip", "strProNum", "strStarLvl", "strHonour");
		}
		case "upChat": // a chat line, to everyone (youUid null) or to one player
			chat.add(new JSONObject().fluentPut("txt", in.getString("txt")).fluentPut("youUid", in.getString("youUid")));
			return OK;
		case "getChat": { // the lines after "time" (a line count) for youUid
			String time = in.getString("time");
			String you = in.getString("youUid");
			JSONArray lines = new JSONArray();
			for (int i = time == null || time.isEmpty() ? 0 : Integer.parseInt(time); i < chat.size(); i++)
				if (you == null ? chat.get(i).getString("youUid") == null : you.equals(chat.get(i).getString("youUid")))
					lines.add(new JSONObject().fluentPut("txt", chat.get(i).getString("txt")));
			return new JSONObject().fluentPut("time", "" + chat.size()).fluentPut("data", lines).toJSONString();
		}
		case "activity": // the activity file list
			return new JSONObject().fluentPut("list", list("activity")).toJSONString();
		case "verFiles": // the version file list, when the client's version is not the newest
			return new JSONObject().fluentPut("version", version)
					.fluentPut("list", version.equals(in.getString("version")) ? new JSONArray() : list("version"))
					.toJSONString();
		case "saveResource": // virtual resource spent
			spent.add(in);
			return OK;
		case "buy": // order report (reportOrder), then the charge with its item (reportCharge)
			JSONObject order = orders.get(in.getString("orderid"));
			if (order == null)
				orders.put(in.getString("orderid"), in);
			else
				order.putAll(in);
			return OK;
		case "node": { // mission start (no id: answers a new id), success or failure of id
			String id = in.getString("id");
			if (id == null) {
				id = "" + (missions.size() + 1);
				missions.add(in.fluentPut("id", id));
			} else if (Integer.parseInt(id) <= missions.size()) {
				missions.get(Integer.parseInt(id) - 1).putAll(in);
			}
			return id;
		}
		default:
			return null;
		}
	}
}
