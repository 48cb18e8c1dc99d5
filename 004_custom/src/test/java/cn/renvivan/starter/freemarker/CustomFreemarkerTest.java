/*
 * Starts a server on a random port with context path /app, requests /page and expects the rendered
 * page, trimmed, to be exactly "/app".
 */
package cn.renvivan.starter.freemarker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "server.servlet.context-path=/app")
class CustomFreemarkerTest {

    @Autowired
    TestRestTemplate restTemplate;

    @Test
    void exposesContextPathAsBase() {
        // TestRestTemplate resolves "/page" against the local server including its context path;
        // trim drops whitespace the template emits around the value.
        assertEquals("/app", restTemplate.getForObject("/page", String.class).trim());
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Controller
    static class App {

        @GetMapping("/page")
        String page() {
            // In a @Controller this string is a view name, not the response body.
            return "page";
        }
    }
}
