/*
 * Builds a single-server Redisson Config from the bound properties.
 */
package cn.renvivan.starter.redisson.service.impl;

import cn.renvivan.starter.redisson.properties.RedissonProperties;
import cn.renvivan.starter.redisson.service.RedissonConfigService;
import org.redisson.config.Config;

/**
 * Single server config.
 */
public class RedissonConfigServiceImpl implements RedissonConfigService {

    @Override
    public Config createRedissonConfig(RedissonProperties redissonProperties) {
        Config config = new Config();
        config.useSingleServer().setAddress(redissonProperties.getAddress()).setPassword(redissonProperties.getPassword())
                .setDatabase(redissonProperties.getDatabase());
        return config;
    }
}
