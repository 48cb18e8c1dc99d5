/*
 * Creates the Socket.IO server bean on simple.socket.port (default 9092), started and stopped with
 * the context. On connect, each client joins a room named by the prefix plus its applicationName
 * URL parameter.
 */
package cn.renvivan.starter.socket.config;

import static cn.renvivan.starter.socket.constant.SocketConstants.*;

import com.corundumstudio.socketio.SocketIOServer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Socket.IO server; a client joins the room of its applicationName URL parameter.
 */
@Configuration
public class SocketConfig {

    @Bean(initMethod = "start", destroyMethod = "stop")
    public SocketIOServer socketIOServer(@Value("${simple.socket.port:9092}") int port) {
        com.corundumstudio.socketio.Configuration configuration = new com.corundumstudio.socketio.Configuration();
        configuration.setPort(port);
        SocketIOServer server = new SocketIOServer(configuration);
        // Without the parameter, getSingleUrlParam yields null, and string concatenation makes the
        // room name the prefix followed by "null".
        server.addConnectListener(client -> client.joinRoom(
                CONNECT_APPLICATION_NAME_ROOM_PREFIX + client.getHandshakeData().getSingleUrlParam(CONNECT_APPLICATION_NAME)));
        return server;
    }
}
