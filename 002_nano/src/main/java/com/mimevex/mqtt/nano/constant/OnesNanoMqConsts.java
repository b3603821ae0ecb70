/*
 * Holds the MQTT QoS levels and the NanoMQ result code that marks a successful publish.
 */
package com.mimevex.mqtt.nano.constant;

/**
 * <h2>----------------------------------------</h2>
 * 功能：NanoMQ消息队列常量类
 */
public interface OnesNanoMqConsts {

    interface QoSConsts {
        int QOS0 = 0;

        int QOS1 = 1;

        int QOS2 = 2;
    }

    interface NanoMqResultCodeConsts {
        int CODE_0 = 0;
    }
}
