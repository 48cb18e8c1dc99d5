package cn.renvivan.starter.socket.service;

import static cn.renvivan.starter.socket.constant.SocketConstants.*;

import com.corundumstudio.socketio.SocketIOServer;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * 推送：applicationName为all时推送所有人，否则推送该应用的房间
 */
@Service
@AllArgsConstructor
public class SocketService {

    private final SocketIOServer socketIOServer;

    public void send(String applicationName, String event, Object data) {
        (SEND_ALL.equals(applicationName) ? socketIOServer.getBroadcastOperations()
                : socketIOServer.getRoomOperations(CONNECT_APPLICATION_NAME_ROOM_PREFIX + applicationName)).sendEvent(event, data);
    }
}
