/*
 * Spring configuration that registers the socket starter's components only when
 * simple.socket.enabled equals "true".
 */
package cn.renvivan.starter.socket.scanner;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Scanning includes subpackages, so this one property switches every starter component on or off.
 */
@ComponentScan(value = "cn.renvivan.starter.socket")
@Configuration
@ConditionalOnProperty(prefix = "simple.socket", name = "enabled", havingValue = "true")
public class ServiceScanner {
}
