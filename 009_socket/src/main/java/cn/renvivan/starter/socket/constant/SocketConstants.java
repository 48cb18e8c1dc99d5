/*
 * Shared string keys for socket connections: the application-name parameter, its room prefix, and
 * a broadcast marker.
 */
package cn.renvivan.starter.socket.constant;

public class SocketConstants {

    public static final String CONNECT_APPLICATION_NAME = "applicationName";

    /**
     * Evaluates to "applicationName-"; an application name appended forms its room key.
     */
    public static final String CONNECT_APPLICATION_NAME_ROOM_PREFIX = CONNECT_APPLICATION_NAME + "-";

    /**
     * 推送所有人
     */
    public static final String SEND_ALL = "all";


}
