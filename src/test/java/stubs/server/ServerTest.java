package stubs.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.lanmenia.backend_api.RequestSender;
import com.lanmenia.backend_api.generated.cars.struct.GetArrayRe;
import com.lanmenia.backend_api.generated.exception.ApiAuthException;
import com.lanmenia.backend_api.generated.settings.struct.GetOnlineRe;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerTest {
    @BeforeClass public static void up() throws Exception { Server.start(0); }
    @AfterClass public static void down() throws Exception { Server.stop(); }

    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String login(String password) throws Exception {
        return post("rpc/app/?m=Users__Login", "[[\"Users__Login\",{\"_t\":1233,\"email\":\"anna@example.com\",\"passMd5\":\""
                + Server.md5(password) + "\"},{}]]");
    }

    static String key() throws Exception {
        return login("anna123").replaceAll(".*\"key\":\"(\\w+)\".*", "$1");
    }

    /** One batch through the app's RPC client; the parsed results, or the Volley error. */
    static Object call(String key, SocketMessage... methods) throws Exception {
        AppContextProvider.INSTANCE.setup("http://127.0.0.1:" + Server.port() + "/rpc/app/", "5.1.2", "537", "com.livegps", key, RuntimeEnvironment.getApplication(), false);
        Object[] out = new Object[1];
        new RequestSender(new ApiCallExecutor(RequestQueueFactory.newRequestQueue(RuntimeEnvironment.getApplication())))
                .send(Arrays.asList(methods), r -> out[0] = r, e -> out[0] = e);
        for (int i = 0; out[0] == null && i < 500; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        return out[0];
    }

    @Test public void loginChecksPasswordAndKey() throws Exception {
        assertTrue(login("anna123").matches("\\[\\[\\{\"_t\":1234,\"key\":\"\\w+\",\"isTwofaRequired\":false,.*\\},null\\],\\{\"error\":null\\}\\]"));
        assertTrue(login("wrong").contains("[null,{\"_t\":2283,"));
        CarsRequest cars = new CarsRequest();
        cars.carIds = Arrays.asList(102);
        assertTrue(call("nokey", cars) instanceof ApiAuthException);
        GetArrayRe re = (GetArrayRe) ((List<?>) call(key(), cars)).get(0);
        assertEquals("[102]", re.items.keySet().toString());
        assertEquals("CD-5678", re.items.get(102L).number);
    }

    @Test public void savedSettingsAreReadBack() throws Exception {
        UserSettingsUpdateRequest save = new UserSettingsUpdateRequest();
        save.settings = new com.lanmenia.backend_api.generated.settings.struct.UpdateOnlineUserSettings();
        save.settings.clusteringEnabled = false;
        save.key = "satellite";
        String key = key();
        GetOnlineRe online = (GetOnlineRe) ((List<?>) call(key, save, new OnlineUsersRequest())).get(1);
        assertEquals("satellite", online.mapType.selected);
        assertFalse(online.userSettings.clusteringEnabled);
    }

    @Test public void socketLoginGetsCarEvents() throws Exception {
        String data = post("rpc/app/?key=" + key(), "[[\"Socket__GetLoginData\",{\"_t\":1155}]]").replaceAll(".*\"data\":(\\{[^}]*\\}).*", "$1");
        LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        WebSocketClient ws = new WebSocketClient(new URI("ws://127.0.0.1:" + Server.wsPort + "/?json")) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String m) { got.add(m); }
            public void onMessage(ByteBuffer b) {}
            public void onClose(int c, String r, boolean remote) {}
            public void onError(Exception e) {}
        };
        ws.connectBlocking();
        ws.send("{\"_\":7,\"_t\":1118,\"data\":" + data + ",\"mobile\":true}");
        assertEquals("{\"_\":7,\"data\":{\"_t\":1119,\"ok\":true}}", got.poll(5, TimeUnit.SECONDS));
        Server.updateCar(103, null, null, null, "driving");
        assertEquals("{\"_\":-1,\"event\":{\"_t\":1156,\"cid\":103,\"state\":\"driving\"}}", got.poll(5, TimeUnit.SECONDS));
        ws.closeBlocking();
    }
}
