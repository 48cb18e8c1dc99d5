/*
 * Sends an event to every connected client when applicationName equals SEND_ALL, and otherwise to
 * the room built the same way as the connect listener's.
 */
package cn.renvivan.starter.socket.service;

import static cn.renvivan.starter.socket.constant.SocketConstants.*;

import com.corundumstudio.socketio.SocketIOServer;
import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * Pushes to one application's room, or to everyone for SEND_ALL.
 */
@Service
@AllArgsConstructor
public class SocketService {

    private final SocketIOServer socketIOServer;

    /**
     * A name that no client connected with addresses an empty room, so nothing is delivered.
     */
    public void send(String applicationName, String event, Object data) {
        (SEND_ALL.equals(applicationName) ? socketIOServer.getBroadcastOperations()
                : socketIOServer.getRoomOperations(CONNECT_APPLICATION_NAME_ROOM_PREFIX + applicationName)).sendEvent(event, data);
    }
}
