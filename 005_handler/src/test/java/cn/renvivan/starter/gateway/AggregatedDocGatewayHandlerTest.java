package cn.renvivan.starter.gateway;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.cloud.discovery.client.simple.instances.user-service[0].uri=http://localhost:1",
        "spring.cloud.gateway.server.webflux.routes[0].uri=lb://user-service",
        "spring.cloud.gateway.server.webflux.routes[0].predicates[0]=Path=/user/**",
        "knife4j.gateway.enabled=true", "knife4j.gateway.strategy=discover", "knife4j.gateway.discover.version=openapi3"})
class AggregatedDocGatewayHandlerTest {

    @Autowired
    WebTestClient webTestClient;

    @Test
    void clearsContextPaths() {
        webTestClient.get().uri("/v3/api-docs/swagger-config").exchange().expectBody()
                .jsonPath("$.urls[0].url").isEqualTo("/user/v3/api-docs")
                .jsonPath("$.urls[0].contextPath").isEqualTo("");
    }

    // Empty class, so every bean under test comes from auto-configuration and the properties
    // above.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }
}
