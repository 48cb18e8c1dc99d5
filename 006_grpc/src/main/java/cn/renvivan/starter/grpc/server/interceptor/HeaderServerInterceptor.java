package cn.renvivan.starter.grpc.server.interceptor;

import io.grpc.*;

import lombok.AllArgsConstructor;

/**
 * 服务端拦截器：ServiceCallStartHeaders校验请求头，非OK时以该状态结束调用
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
