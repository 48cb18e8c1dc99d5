/*
 * Binds the server to a free port, connects clients a and b, sends one message to room a and one
 * to all, and checks what each client receives. A nested context expects no SocketIOServer bean.
 */
package cn.renvivan.starter.socket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import cn.renvivan.starter.socket.service.SocketService;
import com.corundumstudio.socketio.SocketIOServer;
import io.socket.client.*;
import java.util.concurrent.*;
import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.util.TestSocketUtils;

@SpringBootTest(properties = "simple.socket.enabled=true")
class SocketServiceTest {

    /**
     * The static initializer runs at class load, before Spring builds the context, so
     * ${simple.socket.port} resolves from this system property.
     */
    static int port = TestSocketUtils.findAvailableTcpPort();

    static {
        System.setProperty("simple.socket.port", "" + port);
    }

    @Autowired
    SocketService socketService;

    @Test
    void pushesToRoomOrAll() throws Exception {
        BlockingQueue<Object> a = connect("a"), b = connect("b");
        socketService.send("a", "msg", "1");
        socketService.send("all", "msg", "2");
        // a must receive "1" then "2"; b's first poll being "2" shows the room push did not reach
        // it. A poll that times out returns null and fails the assertion.
        assertEquals("1", a.poll(5, SECONDS));
        assertEquals("2", a.poll(5, SECONDS));
        assertEquals("2", b.poll(5, SECONDS));
    }

    BlockingQueue<Object> connect(String applicationName) throws Exception {
        BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        Socket socket = IO.socket("http://127.0.0.1:" + port + "?applicationName=" + applicationName).connect();
        // Each event's first argument is queued.
        socket.on("msg", args -> queue.add(args[0]));
        // Polls every 50 ms until the client reports connected; there is no timeout.
        while (!socket.connected()) {
            Thread.sleep(50);
        }
        return queue;
    }

    @Nested
    @SpringBootTest
    class Disabled {

        @Autowired
        ApplicationContext context;

        @Test
        void startsNoServer() {
            // This nested context sets no simple.socket.enabled=true and expects zero
            // SocketIOServer beans.
            assertTrue(context.getBeansOfType(SocketIOServer.class).isEmpty());
        }
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }
}
