package cn.renvivan.starter.redisson.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Redisson properties.
 */
@Data
@ConfigurationProperties(prefix = "simple.redisson")
public class RedissonProperties {

    /**
     * redis address
     */
    private String address = "redis://127.0.0.1:6379";

    /**
     * redis password
     */
    private String password;

    /**
     * redis database
     */
    private int database = 0;
}
