package cn.renvivan.starter.grpc.client.interceptor;

import io.grpc.*;

import lombok.AllArgsConstructor;

/**
 * 客户端拦截器：调用开始时写入ClientCallStartHeaders的请求头
 */
@AllArgsConstructor
public class HeaderClientInterceptor implements ClientInterceptor {

    private final ClientCallStartHeaders clientCallStartHeaders;

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                clientCallStartHeaders.headers().forEach((k, v) -> headers.put(Metadata.Key.of(k, Metadata.ASCII_STRING_MARSHALLER), v));
                super.start(responseListener, headers);
            }
        };
    }
}
