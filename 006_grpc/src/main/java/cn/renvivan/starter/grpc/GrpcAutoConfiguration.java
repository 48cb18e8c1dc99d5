package cn.renvivan.starter.grpc;

import cn.renvivan.starter.grpc.client.interceptor.*;
import cn.renvivan.starter.grpc.server.annotation.GrpcService;
import cn.renvivan.starter.grpc.server.interceptor.*;
import io.grpc.*;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * Serves the @GrpcService beans; gives the client header interceptor.
 */
@AutoConfiguration
public class GrpcAutoConfiguration {

    @Bean(initMethod = "start", destroyMethod = "shutdown")
    @ConditionalOnBean(annotation = GrpcService.class)
    public Server grpcServer(@Value("${simple.grpc.server.port:9090}") int port, ApplicationContext context,
            ObjectProvider<ServiceCallStartHeaders> serviceCallStartHeaders) {
        ServerBuilder<?> builder = ServerBuilder.forPort(port);
        context.getBeansWithAnnotation(GrpcService.class).values().forEach(s -> builder.addService((BindableService) s));
        serviceCallStartHeaders.ifAvailable(h -> builder.intercept(new HeaderServerInterceptor(h)));
        return builder.build();
    }

    @Bean
    @ConditionalOnBean(ClientCallStartHeaders.class)
    public HeaderClientInterceptor headerClientInterceptor(ClientCallStartHeaders clientCallStartHeaders) {
        return new HeaderClientInterceptor(clientCallStartHeaders);
    }
}
