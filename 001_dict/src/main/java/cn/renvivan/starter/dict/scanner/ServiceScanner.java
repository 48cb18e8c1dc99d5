package cn.renvivan.starter.dict.scanner;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Registers all beans under cn.renvivan.starter.dict unless simple.dict.enabled is set to anything but
 * "true".
 */
@Configuration
@ComponentScan({"cn.renvivan.starter.dict"})
@ConditionalOnProperty(prefix = "simple.dict", name = "enabled", havingValue = "true", matchIfMissing = true)
public class ServiceScanner {
}
