/*
 * Registers the NanoMQ properties class as a configuration properties bean, so other code can
 * fetch it from the Spring context.
 */
package com.mimevex.mqtt.nano.autoconfigure;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

/**
 * <h2>----------------------------------------</h2>
 * 功能：NanoMQ消息队列配置类
 */
@AutoConfiguration
@EnableConfigurationProperties({
        OnesNanoMqProperties.class,
})
public class OnesNanoMqAutoConfiguration {
}
