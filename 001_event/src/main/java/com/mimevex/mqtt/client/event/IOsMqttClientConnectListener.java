/*
 * Turns MQTT client connect and disconnect events into two argument-free callbacks: the annotated
 * default methods receive each event, discard it, and call the matching abstract method that
 * implementers supply.
 */
package com.mimevex.mqtt.client.event;

import org.dromara.mica.mqtt.spring.client.event.MqttConnectedEvent;
import org.dromara.mica.mqtt.spring.client.event.MqttDisconnectEvent;

import org.springframework.context.event.EventListener;

/**
 * mqtt客户端连接事件监听器
 */
public interface IOsMqttClientConnectListener {
    /**
     * 连接至服务端成功时调用
     * @param connectedEvent 连接事件
     */
    @EventListener
    default void onConnected(MqttConnectedEvent connectedEvent) {
        onConnected();
    }

    /**
     * Gets no event details, because the default handler drops the event object.
     */
    void onConnected();

    /**
     * 从服务端断开时调用
     * @param disconnectEvent 断开事件
     */
    @EventListener
    default void onDisconnect(MqttDisconnectEvent disconnectEvent) {
        onDisconnect();
    }

    void onDisconnect();
}
