package com.mimevex.mqtt.nano.model;

import java.io.Serializable;

import com.mimevex.mqtt.nano.constant.OnesNanoMqConsts;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <h2>----------------------------------------</h2>
 * 功能：MQTT发布消息DTO
 */
@Getter
@Setter
@ToString
public class OnesNanoMqPublishReq implements Serializable {

    /**
     * 客户端ID
     */
    private String clientId;

    /**
     * 主题
     */
    private String topic = "test/connected";

    /**
     * QoS，默认QoS0
     */
    private int qos = OnesNanoMqConsts.QoSConsts.QOS0;

    /**
     * 消息载体
     */
    private String payload = "test succeed";

    /**
     * 是否为保留消息，默认否
     */
    private boolean retain = Boolean.FALSE;
}
