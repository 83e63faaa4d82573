package stubs.server;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerTest {
    @BeforeClass public static void up() throws Exception { Server.start(18480); }
    @AfterClass public static void down() throws Exception { Server.stop(); }

    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18480/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String login(String password) throws Exception {
        return post("rpc/app/?m=Users__Login", "[[\"Users__Login\",{\"_t\":1233,\"email\":\"anna@example.com\",\"passMd5\":\""
                + Server.md5(password) + "\"},{}]]");
    }

    @Test public void loginChecksPasswordAndKey() throws Exception {
        String ok = login("anna123");
        assertTrue(ok, ok.matches("\\[\\[\\{\"_t\":1234,\"key\":\"\\w+\",\"isTwofaRequired\":false,.*\\},null\\],\\{\"error\":null\\}\\]"));
        assertTrue(login("wrong").contains("[null,{\"_t\":2283,"));
        assertEquals("[[null,\"auth\"],{\"error\":null}]", post("rpc/app/?m=Cars__GetArray&key=nokey", "[[\"Cars__GetArray\",{},{}]]"));
    }
}
