/*
 * Contract for supplying headers as a map of string names to string values.
 */
package cn.renvivan.starter.grpc.client.interceptor;

import java.util.Map;

public interface ClientCallStartHeaders {

    public Map<String, String> headers();
}
