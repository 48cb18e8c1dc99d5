package cn.renvivan.starter.grpc.server.interceptor;

import io.grpc.*;
import lombok.AllArgsConstructor;

/**
 * Closes a call with the status of ServiceCallStartHeaders unless it is OK.
 */
@AllArgsConstructor
public class HeaderServerInterceptor implements ServerInterceptor {

    private final ServiceCallStartHeaders serviceCallStartHeaders;

    @Override
    public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
            ServerCallHandler<ReqT, RespT> next) {
        Status status = serviceCallStartHeaders.verifyHeaders(headers);
        if (status.isOk()) {
            return next.startCall(call, headers);
        }
        call.close(status, new Metadata());
        return new ServerCall.Listener<>() {
        };
    }
}
