/*
 * Holds simple.redisson.* settings, with defaults of a local server on 6379, no password and
 * database 0.
 */
package cn.renvivan.starter.redisson.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Redisson properties.
 */
@Data
@ConfigurationProperties(prefix = "simple.redisson")
public class RedissonProperties {

    private String address = "redis://127.0.0.1:6379";

    private String password;

    private int database = 0;
}
