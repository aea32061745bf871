/*
 * Checks the application's start-up and its coin formatting. A local HttpServer, started before
 * Robolectric creates the app, records the last request's path and apikey header and answers every
 * path with the same JSON. A Retrofit call through the app then shows that the app took its API
 * URL from the system property.
 */
package com.teldatra.alias1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.teldatra.alias1.service.DemoPushService;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.service.UserService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread; it holds only the latest
     * request.
     */
    private static final AtomicReference<String> seen = new AtomicReference<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestURI().getPath() + " apikey=" + exchange.getRequestHeaders().getFirst("apikey"));
            // State 0 with data "WEEK" answers every path, which is what the getVipCard check
            // expects.
            byte[] body = "{\"state\":0,\"data\":\"WEEK\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set in @BeforeClass so that the app, created for each test afterwards, builds its
        // network on this port.
        System.setProperty("alias1.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("alias1.api.url");
    }

    @Test
    public void startSetsUpTheNetworkOnTheSettingAndStartsPushAndAnalytics() {
        MyApplication app = MyApplication.getInstance();
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(DemoPushService.class.getName(), push.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Umeng").get(0).msg.startsWith("deviceToken: "));

        String card = RetrofitFactory.INSTANCE.getRetrofit(UserService.class).getVipCard().blockingFirst().getData();
        assertEquals("WEEK", card);
        // The path shows that the base URL came from the property, and the header shows that the
        // app's client added its key.
        assertEquals("/user/getVipCard apikey=YOUR_API_KEY", seen.get());
    }

    @Test
    public void coinsAreShownAsTenthsRoundedDown() {
        MyApplication app = MyApplication.getInstance();
        assertEquals("15", app.divideByTen(157));
        assertEquals("0", app.divideByTen(9));
        // -15 gives -1, not -2, so the tenth is cut toward zero rather than floored.
        assertEquals("-1", app.divideByTen(-15));
        // 0.125 gives 0.12, so a third decimal of exactly 5 is not rounded up.
        assertEquals("0.12", app.divideToTwoDecimals(1, 8));
        assertEquals("0.33", app.divideToTwoDecimals(1, 3));
    }

    @Test(expected = ArithmeticException.class)
    public void divideToTwoDecimalsByZeroThrows() {
        MyApplication.getInstance().divideToTwoDecimals(1, 0);
    }
}
