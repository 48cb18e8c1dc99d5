package cn.renvivan.starter.redisson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "simple.redisson.address=redis://127.0.0.1:6379")
class RedissonAutoConfigurationTest {

    @Autowired
    RedissonClient redissonClient;

    @Test
    void writesAndReadsBucket() {
        // The key "simple" is overwritten on every run, so repeated runs do not depend on earlier
        // state.
        redissonClient.getBucket("simple").set("v");
        assertEquals("v", redissonClient.getBucket("simple").get());
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }
}
