package cn.renvivan.starter.grpc.client.interceptor;

import io.grpc.*;
import lombok.AllArgsConstructor;

/**
 * Puts the headers of ClientCallStartHeaders into each call's metadata.
 */
@AllArgsConstructor
public class HeaderClientInterceptor implements ClientInterceptor {

    private final ClientCallStartHeaders clientCallStartHeaders;

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> listener, Metadata headers) {
                clientCallStartHeaders.headers().forEach((k, v) -> headers.put(Metadata.Key.of(k, Metadata.ASCII_STRING_MARSHALLER), v));
                super.start(listener, headers);
            }
        };
    }
}
