/*
 * Holds a publish reply parsed from the HTTP response, and isOk reports success when the code
 * equals zero.
 */
package com.mimevex.mqtt.nano.model;

import java.io.Serializable;

import com.mimevex.mqtt.nano.constant.OnesNanoMqConsts;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <h2>----------------------------------------</h2>
 * 功能：MQTT发布消息回参VO
 */
@Getter
@Setter
@ToString
public class OnesNanoMqPublishRes implements Serializable {

    /**
     * 返回码：0表示成功，其他表示失败
     */
    private int code;

    /**
     * 异常消息
     */
    private String description;


    /**
     * If the reply has no code field, code keeps the int default of zero, so the reply counts as
     * success.
     */
    public boolean isOk(){
        return this.code == OnesNanoMqConsts.NanoMqResultCodeConsts.CODE_0;
    }
}
