/*
 * Stand-in for the app's servers, which can't be had here: the version server, the WH gateway,
 * the order center and the coupon proxy's file download, on one port of this machine. It checks
 * each request's sign with the keys of the app's config.properties and computes its answers from
 * the requests: orders are kept in memory, files are served from one folder (Range honoured).
 * Run (README): main(port, folder, newestVersion, newestFile[, config.properties])
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.util.Md5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    private final File folder;
    private final String newestVersion;
    private final String newestFile;
    private final Properties keys;
    /** tradeNo -> [transAmt, "paid" or "unpaid"] */
    private final Map<String, String[]> orders = new ConcurrentHashMap<String, String[]>();
    private final AtomicLong tradeNos = new AtomicLong(System.currentTimeMillis());

    private StubServer(File folder, String newestVersion, String newestFile, Properties keys) {
        this.folder = folder;
        this.newestVersion = newestVersion;
        this.newestFile = newestFile;
        this.keys = keys;
    }

    public static HttpServer start(int port, File folder, String newestVersion, String newestFile, Properties keys)
            throws IOException {
        final StubServer stub = new StubServer(folder, newestVersion, newestFile, keys);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    stub.handle(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    stub.send(exchange, 500, e.toString());
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Properties keys = new Properties();
        InputStream in = new FileInputStream(args.length > 4 ? args[4] : "src/main/assets/config.properties");
        keys.load(in);
        in.close();
        start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], keys);
        System.out.println("StubServer listening on 127.0.0.1:" + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/version/")) {
            String key = keys.getProperty("version.proxy.key");
            if (name.equals("queryYtgMobileAppVersion")) {
                String version = params.get("version");
                if (!Md5.md5(version + key).equals(params.get("sign"))) {
                    send(exchange, 403, "sign error");
                } else if (newestVersion.equals(version)) {
                    send(exchange, 200, "{}");
                } else {
                    JSONObject info = new JSONObject();
                    info.put("version", newestVersion);
                    info.put("fileName", newestFile);
                    JSONObject response = new JSONObject();
                    response.put("mobileAppVersionInfo", info);
                    send(exchange, 200, response.toJSONString());
                }
            } else if (name.equals("getFileByName")
                    && Md5.md5("version" + params.get("fileName") + key).equals(params.get("sign"))) {
                sendFile(exchange, params.get("fileName"));
            } else {
                send(exchange, 403, "sign error");
            }
        } else if (path.startsWith("/wh/")) {
            String signSource = "";
            for (String field : new String[] {"appid", "serviceName", "version", "sessionId", "body"}) {
                signSource += params.containsKey(field) ? params.get(field) : "";
            }
            boolean signed = Md5.md5(signSource + keys.getProperty("wh.proxy.key")).equals(params.get("sign"));
            JSONObject response = new JSONObject();
            response.put("respCode", signed ? "00" : "99");
            response.put("respMsg", signed ? "成功" : "签名错误");
            response.put("body", signed ? params.get("body") : null);
            send(exchange, 200, response.toJSONString());
        } else if (path.startsWith("/order/")) {
            String body = params.get("body");
            JSONObject response = body != null
                    && Md5.md5(body + keys.getProperty("order.proxy.key")).equals(params.get("sign"))
                    ? order(name, JSONObject.parseObject(body)) : result("99", "签名错误", null);
            send(exchange, 200, response.toJSONString());
        } else if (path.equals("/couponproxy/getImageById.ads")) {
            sendFile(exchange, params.get("imgName"));
        } else {
            send(exchange, 404, "not found");
        }
    }

    private JSONObject order(String method, JSONObject request) {
        String tradeNo = request.getString("tradeNo");
        String[] order = tradeNo == null ? null : orders.get(tradeNo);
        if (method.equals("createOrder")) {
            tradeNo = String.valueOf(tradeNos.incrementAndGet());
            orders.put(tradeNo, new String[] {request.getString("transAmt"), "unpaid"});
            return result("00", "下单成功", tradeNo);
        }
        if (order == null) {
            return result("01", "订单不存在", tradeNo);
        }
        if (method.equals("pay")) {
            synchronized (order) {
                if (!"unpaid".equals(order[1])) {
                    return result("02", "订单已支付", tradeNo);
                }
                if (!order[0].equals(request.getString("payAmt"))) {
                    return result("03", "支付金额与订单金额不符", tradeNo);
                }
                order[1] = "paid";
                return result("00", "支付成功", tradeNo);
            }
        }
        if (method.equals("queryOrder")) {
            return result("00", "paid".equals(order[1]) ? "已支付" : "未支付", tradeNo);
        }
        return result("04", "未知交易", tradeNo);
    }

    private static JSONObject result(String respNp, String resultMsg, String tradeNo) {
        JSONObject result = new JSONObject();
        result.put("respNp", respNp);
        result.put("resultMsg", resultMsg);
        result.put("tradeNo", tradeNo);
        return result;
    }

    /** Query and form parameters, both UTF-8. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private void sendFile(HttpExchange exchange, String fileName) throws IOException {
        File file = new File(folder, fileName == null ? "" : fileName);
        if (fileName == null || !file.isFile() || !file.getParentFile().equals(folder)) {
            send(exchange, 404, "no such file");
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int start = 0;
        int end = data.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", 2);
            start = Integer.parseInt(bounds[0]);
            end = bounds[1].isEmpty() ? end : Math.min(end, Integer.parseInt(bounds[1]));
            if (start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(exchange, 416, "");
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, end - start + 1);
        OutputStream out = exchange.getResponseBody();
        out.write(data, start, end - start + 1);
        out.close();
    }

    private void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
