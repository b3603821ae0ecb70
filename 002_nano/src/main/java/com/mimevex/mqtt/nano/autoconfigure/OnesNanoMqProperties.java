package com.mimevex.mqtt.nano.autoconfigure;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * <h2>----------------------------------------</h2>
 * 功能：NanoMQ消息队列参数配置
 */
@Getter
@Setter
@ToString
@ConfigurationProperties(prefix = "mqtt.http-config")
public class OnesNanoMqProperties {

    /**
     * MQ服务地址
     */
    private String host = "127.0.0.1";

    /**
     * MQ服务端口
     */
    private String port = "8081";

    /**
     * MQTT发布方法路径
     */
    private String path = "/api/v4/mqtt/publish";

    /**
     * HTTP用户名
     */
    private String username = "admin";

    /**
     * HTTP密码
     */
    private String password = "public";

    /**
     * MQTT客户端ID
     */
    private String clientId = "ones-mqtt";
}
