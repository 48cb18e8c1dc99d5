/*
 * Contract that checks a call's incoming gRPC metadata and answers with a gRPC Status.
 */
package cn.renvivan.starter.grpc.server.interceptor;

import io.grpc.Metadata;
import io.grpc.Status;

public interface ServiceCallStartHeaders {

    public Status verifyHeaders(Metadata headers);
}
