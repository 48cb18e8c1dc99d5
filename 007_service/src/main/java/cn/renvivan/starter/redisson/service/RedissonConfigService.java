package cn.renvivan.starter.redisson.service;

import cn.renvivan.starter.redisson.properties.RedissonProperties;

import org.redisson.config.Config;

/**
 * Redisson Config Service.
 *
 */
public interface RedissonConfigService {

    /**
     * create Redisson config.
     *
     * @param redissonProperties redissonProperties
     * @return Config
     */
    Config createRedissonConfig(RedissonProperties redissonProperties);

}
