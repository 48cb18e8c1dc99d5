package cn.renvivan.starter.grpc;

import static io.grpc.health.v1.HealthCheckResponse.ServingStatus.SERVING;
import static org.junit.jupiter.api.Assertions.*;

import cn.renvivan.starter.grpc.client.interceptor.*;
import cn.renvivan.starter.grpc.server.annotation.GrpcService;
import cn.renvivan.starter.grpc.server.interceptor.ServiceCallStartHeaders;
import io.grpc.*;
import io.grpc.health.v1.*;
import io.grpc.stub.StreamObserver;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.*;

@SpringBootTest(properties = "simple.grpc.server.port=0")
class GrpcAutoConfigurationTest {

    @Autowired
    Server server;

    @Autowired
    HeaderClientInterceptor interceptor;

    @Test
    void checksHeaders() {
        Channel channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.getPort()).usePlaintext().build();
        var request = HealthCheckRequest.getDefaultInstance();
        assertEquals(SERVING, HealthGrpc.newBlockingStub(ClientInterceptors.intercept(channel, interceptor)).check(request).getStatus());
        var e = assertThrows(StatusRuntimeException.class, () -> HealthGrpc.newBlockingStub(channel).check(request));
        assertEquals(Status.Code.UNAUTHENTICATED, e.getStatus().getCode());
    }

    @GrpcService
    static class Health extends HealthGrpc.HealthImplBase {

        @Override
        public void check(HealthCheckRequest request, StreamObserver<HealthCheckResponse> observer) {
            observer.onNext(HealthCheckResponse.newBuilder().setStatus(SERVING).build());
            observer.onCompleted();
        }
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(Health.class)
    static class App {

        @Bean
        ServiceCallStartHeaders serviceCallStartHeaders() {
            return headers -> "t".equals(headers.get(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER))) ? Status.OK
                    : Status.UNAUTHENTICATED;
        }

        @Bean
        ClientCallStartHeaders clientCallStartHeaders() {
            return () -> Map.of("token", "t");
        }
    }
}
