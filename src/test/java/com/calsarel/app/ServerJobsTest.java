/*
 * Robolectric tests for the jobs that go over HTTP: version check and download, the WH gateway,
 * auto login, the order center, Downloader and TestMethod. Before each test a 100,001-byte file is
 * written to a temporary folder. StubServer is then started on the port of the configured
 * wh.proxy.url, using the keys from config.properties, and the activity is opened. Every test
 * stops the server at the end. Signs and hashed passwords are rebuilt here with MD5 to check
 * exactly what the app sent.
 */
package com.calsarel.app;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.config.Config;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.main.HzltActivity;
import com.cydator.app.biz.download.Downloader;
import com.cydator.app.biz.download.TestMethod;
import com.cydator.app.biz.wh.dto.ResponseDTO;
import com.cydator.app.biz.wh.service.WHServiceImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Properties;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The jobs that talk to servers, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Content of the served app-1.1.0.apk; every download is compared with it byte for byte.
     */
    private final byte[] apk = new byte[100_001];
    private File served;
    private HttpServer server;
    private HzltActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            // i * 31 + i / 7 cut to a byte, e.g. i = 7 gives 217 + 1 = 218, stored as -38.
            apk[i] = (byte) (i * 31 + i / 7);
        }
        served = temp.newFolder("served");
        Files.write(new File(served, "app-1.1.0.apk").toPath(), apk);
        // With 1.1.0 as newest, StubServer offers an update to any version the app sends other
        // than 1.1.0.
        startServer("1.1.0");
        activity = Page.open();
    }

    private void startServer(String newestVersion) throws Exception {
        Properties keys = new Properties();
        // The path is relative to the working directory, so the tests must run from the module
        // folder.
        InputStream in = new FileInputStream("src/main/assets/config.properties");
        keys.load(in);
        in.close();
        // The server listens on the port of wh.proxy.url; the version, order and coupon jobs reach
        // it too, so the tests rely on their configured URLs using the same port.
        int port = new URL(Config.getString("wh.proxy.url")).getPort();
        server = stubserver.StubServer.start(port, served, newestVersion, "app-1.1.0.apk", keys);
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, which frees the fixed port for the next test's server.
        server.stop(0);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x keeps the leading zeros that BigInteger drops, so a digest starting with a zero
        // byte still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void checkVersionOffersTheNewestAsASignedDownloadAndNothingWhenNewest() throws Exception {
        JSONObject info = JSONObject.parseObject(Page.exec(activity, "ProxyPlugin", "checkVersion"))
                .getJSONObject("mobileAppVersionInfo");
        assertEquals("1.1.0", info.getString("version"));
        String url = info.getString("fileName");
        // The download URL must carry sign = md5("version" + file name + version.proxy.key), the
        // rule StubServer's getFileByName checks before serving.
        assertTrue(url, url.contains("sign=" + md5("versionapp-1.1.0.apk" + Config.getString("version.proxy.key"))));
        File dir = new File(temp.getRoot(), "update");
        // Downloads through that signed URL into a new folder and compares all 100,001 bytes.
        assertTrue(new Downloader().download(url, dir.getPath(), "new.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "new.apk").toPath()));

        server.stop(0);
        // With 1.0.0 as newest, StubServer answers {} only when the app sent version 1.0.0, so
        // this also pins the version the app reports.
        startServer("1.0.0");
        assertEquals("{}", Page.exec(activity, "ProxyPlugin", "checkVersion"));
    }

    @Test
    public void bizSendsPasswordsAsMd5WithDesKeyAndSurvivesAHeaderThatIsNotJson() throws Exception {
        String desKey = Config.getString("whuser.proxy.desKey");
        // The header argument "not json" must not stop the call: the login still goes out signed
        // and is answered 00.
        ResponseDTO login = JSONObject.parseObject(Page.exec(activity, "WHPlugin", "biz",
                "{\"mobileNo\":\"13800000000\",\"password\":\"abc123\",\"loginType\":\"password\"}", "not json", "userLogin"),
                ResponseDTO.class);
        assertEquals("00", login.getRespCode());
        JSONObject loginBody = JSONObject.parseObject(login.getBody());
        assertEquals("13800000000", loginBody.getString("mobileNo"));
        // StubServer echoes the body it received, so this shows the password left the app as
        // md5("abc123" + desKey).
        assertEquals(md5("abc123" + desKey), loginBody.getString("password"));

        // For createPayOrder the password nested in payInfo is hashed the same way, and 00 shows
        // the sign included the header's sessionId.
        ResponseDTO pay = JSONObject.parseObject(Page.exec(activity, "WHPlugin", "biz",
                "{\"orderNo\":\"T1\",\"payMode\":\"ACC\",\"payInfo\":{\"password\":\"654321\"}}",
                "{\"sessionId\":\"s-9\",\"pageNum\":\"1\"}", "createPayOrder"), ResponseDTO.class);
        assertEquals("00", pay.getRespCode());
        JSONObject payBody = JSONObject.parseObject(pay.getBody());
        assertEquals("T1", payBody.getString("orderNo"));
        assertEquals(md5("654321" + desKey), payBody.getJSONObject("payInfo").getString("password"));

        ResponseDTO other = JSONObject.parseObject(Page.exec(activity, "WHPlugin", "biz",
                "{\"keep\":\"as is\"}", "{}", "queryGoods"), ResponseDTO.class);
        // A service with no password field sends its body unchanged.
        assertEquals("{\"keep\":\"as is\"}", other.getBody());
    }

    @Test
    public void autoLoginUsesTheSavedLoginAndNothingWithoutOne() throws Exception {
        // Nothing is saved in USER_PREFERENCES yet, so autoLogin returns null.
        assertNull(new WHServiceImpl().autoLogin());

        // commit() writes synchronously, so the autoLogin call below already sees both values.
        RuntimeEnvironment.getApplication().getSharedPreferences(HzltApplication.USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString("mobileNo", "13900000000").putString("password", "pw88").commit();
        ResponseDTO response = new WHServiceImpl().autoLogin();
        assertEquals("00", response.getRespCode());
        JSONObject body = JSONObject.parseObject(response.getBody());
        assertEquals("13900000000", body.getString("mobileNo"));
        // autoLogin adds loginType "password" and hashes the saved password with desKey, just as
        // biz does.
        assertEquals("password", body.getString("loginType"));
        assertEquals(md5("pw88" + Config.getString("whuser.proxy.desKey")), body.getString("password"));
    }

    @Test
    public void orderIsCreatedPaidOnlyWithItsAmountAndThenQueriedPaid() throws Exception {
        JSONObject created = JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "createOrder", "{\"transAmt\":\"12.50\"}"));
        // 00 means the order center stored a new order with amount "12.50" as unpaid and returned
        // a fresh tradeNo.
        assertEquals("00", created.getString("respNp"));
        String tradeNo = created.getString("tradeNo");
        String query = "{\"tradeNo\":\"" + tradeNo + "\"}";
        assertEquals("未支付", JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "queryOrder", query)).getString("resultMsg"));

        String pay = "{\"tradeNo\":\"" + tradeNo + "\",\"cardKind\":\"ACC\",\"transAmt\":\"12.50\",\"payAmt\":\"";
        // Paying 1.00 against 12.50 gives 03. The amount check compares strings, so "12.5" would
        // be refused as well.
        assertEquals("03", JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "pay", pay + "1.00\"}")).getString("respNp"));
        assertEquals("00", JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "pay", pay + "12.50\"}")).getString("respNp"));
        // A second payment of the same order gives 02, already paid.
        assertEquals("02", JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "pay", pay + "12.50\"}")).getString("respNp"));

        JSONObject queried = JSONObject.parseObject(Page.exec(activity, "OrderPlugin", "queryOrder", query));
        assertEquals(tradeNo, queried.getString("tradeNo"));
        assertEquals("已支付", queried.getString("resultMsg"));
        // Input that is not JSON gets the plain text 调用订单中心出错 instead of a JSON result.
        assertEquals("调用订单中心出错", Page.exec(activity, "OrderPlugin", "queryOrder", "not json"));
    }

    @Test
    public void downloaderWaitsForTwoPartsOrStartsWithoutWaiting() throws Exception {
        // The coupon path needs no sign; imgName names the file in the served folder.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/couponproxy/getImageById.ads?imgName=app-1.1.0.apk";
        File dir = new File(temp.getRoot(), "ads");
        // The three-argument download returns only after the file is written, so the file can be
        // compared at once.
        assertTrue(new Downloader().download(url, dir.getPath(), "waited.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "waited.apk").toPath()));
        // StubServer answers 404 for a file it doesn't have, and download returns false.
        assertFalse(new Downloader().download(url.replace("app-1.1.0", "absent"), dir.getPath(), "absent.apk"));

        // The two-argument form returns false at once, and the file still arrives later. The test
        // expects it to be named after the text following the URL's last '/', started.apk.
        assertFalse(new Downloader().download(url + "&x=/started.apk", dir.getPath()));
        File started = new File(dir, "started.apk");
        // Polls up to 100 times, 100 ms apart (about 10 seconds), until the whole file has
        // arrived.
        for (int i = 0; i < 100 && !(started.exists() && Arrays.equals(apk, Files.readAllBytes(started.toPath()))); i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(apk, Files.readAllBytes(started.toPath()));
    }

    @Test
    public void testMethodFetchesItsFixedAddressFromTheStandInThroughTheProxySetting() throws Exception {
        // TestMethod fetches a fixed file name, so a file of that name is served with the same
        // bytes.
        Files.write(new File(served, "11_1387965415250.mp4").toPath(), apk);
        // The test expects TestMethod to write here; outside Windows this string names a relative
        // folder with a backslash in it.
        File target = new File("E:\\temp", "11_1387965415250.mp4");
        // The HTTP proxy properties send TestMethod's request to StubServer, which handles it by
        // the URI's path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            TestMethod.main(new String[0]);
            for (int i = 0; i < 100 && !(target.exists() && Arrays.equals(apk, Files.readAllBytes(target.toPath()))); i++) {
                Thread.sleep(100);
            }
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        } finally {
            // Clears the proxy properties so later tests in the same JVM make direct connections
            // again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            target.delete();
            target.getParentFile().delete();
        }
    }
}
