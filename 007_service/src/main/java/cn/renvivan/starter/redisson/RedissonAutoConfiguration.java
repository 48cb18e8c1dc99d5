/*
 * Binds simple.redisson.* into RedissonProperties and supplies a default RedissonConfigService
 * when the application defines none. It then builds the RedissonClient from the Config that
 * service returns. The client is shut down when the context closes.
 */
package cn.renvivan.starter.redisson;

import cn.renvivan.starter.redisson.properties.RedissonProperties;
import cn.renvivan.starter.redisson.service.RedissonConfigService;
import cn.renvivan.starter.redisson.service.impl.RedissonConfigServiceImpl;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * RedissonClient from simple.redisson.* through RedissonConfigService.
 */
@AutoConfiguration
@EnableConfigurationProperties(RedissonProperties.class)
public class RedissonAutoConfiguration {

    /**
     * An application-defined RedissonConfigService takes precedence, which changes how the Config
     * is built.
     */
    @Bean
    @ConditionalOnMissingBean
    public RedissonConfigService redissonConfigService() {
        return new RedissonConfigServiceImpl();
    }

    /**
     * This bean has no condition, so a client is created from whichever config service is present;
     * shutdown releases its connections on context close.
     */
    @Bean(destroyMethod = "shutdown")
    public RedissonClient redissonClient(RedissonConfigService redissonConfigService, RedissonProperties redissonProperties) {
        return Redisson.create(redissonConfigService.createRedissonConfig(redissonProperties));
    }
}
