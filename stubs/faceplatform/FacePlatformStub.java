/*
 * Stand-in for the face platform, for trying and testing the FaceHunter library: the real platform can't be
 * had here. An in-memory HTTP server on localhost: login on 11180, cameras, face repositories, surveillances
 * and subscriptions on 9900, face pictures on 9600, speaking the JSON of the library's packets.
 */
package faceplatform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FacePlatformStub {

	private static final String BASE = "/face/v1/framework/";

	private static final String[] COUNTS = {"face_image_num", "failed_picture_num", "total_picture_num"};

	private final String username;
	private final String passwordMd5;
	private final Set<String> sessions = new HashSet<>();
	private final Map<Integer, JSONObject> cameras = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> repos = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> surveillances = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> subscriptions = new LinkedHashMap<>();
	private final List<JSONObject> faces = new ArrayList<>();
	private final List<HttpServer> servers = new ArrayList<>();
	private int nextId = 1;

	public FacePlatformStub(String username, String password, String camerasFile) throws IOException {
		this.username = username;
		this.passwordMd5 = DigestUtils.md5Hex(password);
		for (JSONObject camera : JSON.parseArray(new String(Files.readAllBytes(Paths.get(camerasFile)), UTF_8), JSONObject.class))
			cameras.put(camera.getInteger("id"), camera);
	}

	/** Arguments: user, password, and the cameras file (stubs/cameras.json if left out). */
	public static void main(String[] args) throws IOException {
		new FacePlatformStub(args[0], args[1], args.length > 2 ? args[2] : "stubs/cameras.json").start();
		System.out.println("face platform stand-in on localhost:11180, 9900, 9600 (Ctrl-C stops it)");
	}

	public void start() throws IOException {
		serve(11180, "user/login");
		serve(9900, "face_video/camera", "face_image/repository", "face_image/repository/clear",
				"face_video/surveillance", "face_video/batch_surveillance", "face_video/subscription");
		serve(9600, "face_image/repository/picture");
	}

	public void stop() {
		servers.forEach(server -> server.stop(0));
		servers.clear();
	}

	private void serve(int port, String... paths) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		for (String path : paths)
			server.createContext(BASE + path, this::exchange);
		server.start();
		servers.add(server);
	}

	private synchronized void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		JSONObject reply = null;
		int status = 200;
		if (!path.equals(ex.getHttpContext().getPath())) {
			status = 404;
		} else if (ex.getLocalAddress().getPort() != 11180
				&& (cookie == null || !sessions.contains(cookie.replaceFirst("^.*session_id=([^;]*).*$", "$1")))) {
			status = 401;
		} else {
			try {
				String body = IOUtils.toString(ex.getRequestBody(), UTF_8);
				String query = ex.getRequestURI().getQuery();
				Integer id = query != null && query.startsWith("id=") ? Integer.valueOf(query.substring(3)) : null;
				reply = answer(ex.getRequestMethod() + " " + path.substring(BASE.length()),
						body.isEmpty() ? new JSONObject() : JSON.parseObject(body), id);
			} catch (RuntimeException e) {
				status = 400;
			}
			if (reply == null && status == 200)
				status = 405;
		}
		if (reply == null) {
			ex.sendResponseHeaders(status, -1);
		} else {
			byte[] out = reply.toJSONString().getBytes(UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			ex.sendResponseHeaders(status, out.length);
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	private JSONObject answer(String route, JSONObject req, Integer id) {
		JSONObject repo, refused;
		switch (route) {
			case "POST user/login":
				if (!username.equals(req.getString("name")) || !passwordMd5.equals(req.getString("password")))
					return fail("用户名或密码错误");
				String session = UUID.randomUUID().toString();
				sessions.add(session);
				return ok().fluentPut("session_id", session);
			case "GET face_video/camera":
				return list(cameras);
			case "PUT face_video/camera":
				return replace(cameras, req);
			case "GET face_image/repository":
				return list(repos);
			case "POST face_image/repository":
				return create(repos, zeroCounts(req.fluentPut("create_time", System.currentTimeMillis())));
			case "PUT face_image/repository":
				repo = repos.get(req.getInteger("id"));
				if (repo == null)
					return fail("人脸库不存在");
				req.remove("create_time");
				for (String count : COUNTS)
					req.remove(count);
				repo.putAll(req);
				return ok();
			case "DELETE face_image/repository":
				return remove(repos, id);
			case "POST face_image/repository/clear":
				repo = repos.get(req.getInteger("id"));
				if (repo == null)
					return fail("人脸库不存在");
				faces.removeIf(face -> req.getInteger("id").equals(face.getInteger("repository_id")));
				zeroCounts(repo);
				return ok();
			case "POST face_image/repository/picture":
				repo = repos.get(req.getInteger("repository_id"));
				if (repo == null)
					return fail("人脸库不存在");
				if (!isImage(req.getString("picture_image_content_base64"))) {
					repo.put("failed_picture_num", repo.getIntValue("failed_picture_num") + 1);
					return fail("图片无法识别");
				}
				repo.put("face_image_num", repo.getIntValue("face_image_num") + 1);
				repo.put("total_picture_num", repo.getIntValue("total_picture_num") + 1);
				req.remove("picture_image_content_base64");
				faces.add(req);
				return ok();
			case "GET face_video/surveillance":
				return list(surveillances);
			case "POST face_video/surveillance":
				return createSurveillance(req);
			case "PUT face_video/surveillance":
				refused = refusal(req);
				return refused != null ? refused : replace(surveillances, req);
			case "DELETE face_video/surveillance":
				return remove(surveillances, id);
			case "POST face_video/batch_surveillance":
				JSONArray results = new JSONArray();
				for (JSONObject item : req.getJSONArray("surveillances").toJavaList(JSONObject.class))
					results.add(createSurveillance(item).fluentPut("camera_id", item.get("camera_id"))
							.fluentPut("repository", item.get("repository_id")));
				return ok().fluentPut("results", results);
			case "GET face_video/subscription":
				return list(subscriptions);
			case "POST face_video/subscription":
				return create(subscriptions, new JSONObject().fluentPut("desc", req.getString("desc")));
			case "DELETE face_video/subscription":
				return remove(subscriptions, id);
			default:
				return null;
		}
	}

	private JSONObject createSurveillance(JSONObject item) {
		JSONObject refused = refusal(item);
		return refused != null ? refused : create(surveillances, item);
	}

	private JSONObject refusal(JSONObject surveillance) {
		if (!cameras.containsKey(surveillance.getInteger("camera_id")))
			return fail("摄像头不存在");
		if (!repos.containsKey(surveillance.getInteger("repository_id")))
			return fail("人脸库不存在");
		return null;
	}

	private JSONObject create(Map<Integer, JSONObject> items, JSONObject item) {
		int id = nextId++;
		items.put(id, item.fluentPut("id", id));
		return ok().fluentPut("id", id);
	}

	private static JSONObject replace(Map<Integer, JSONObject> items, JSONObject item) {
		Integer id = item.getInteger("id");
		if (!items.containsKey(id))
			return fail("ID不存在:" + id);
		items.put(id, item);
		return ok();
	}

	private static JSONObject remove(Map<Integer, JSONObject> items, Integer id) {
		return items.remove(id) != null ? ok() : fail("ID不存在:" + id);
	}

	private static JSONObject list(Map<Integer, JSONObject> items) {
		return ok().fluentPut("results", items.values());
	}

	private static JSONObject zeroCounts(JSONObject repo) {
		for (String count : COUNTS)
			repo.put(count, 0);
		return repo;
	}

	private static boolean isImage(String base64) {
		try {
			return base64 != null && ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64))) != null;
		} catch (IllegalArgumentException | IOException e) {
			return false;
		}
	}

	private static JSONObject ok() {
		return new JSONObject().fluentPut("rtn", 0);
	}

	private static JSONObject fail(String message) {
		return new JSONObject().fluentPut("rtn", -1).fluentPut("message", message);
	}
}
