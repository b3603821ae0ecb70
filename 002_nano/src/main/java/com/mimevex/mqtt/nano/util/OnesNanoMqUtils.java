/*
 * Publishes MQTT messages through an HTTP endpoint. A static initializer reads the properties bean
 * from the Spring context and stores the URL, client ID and credentials in shared static fields.
 * Each publish call fills in a request, posts it as JSON with those credentials, and parses the
 * reply. The class must first be used only after the context holds the properties bean.
 */
package com.mimevex.mqtt.nano.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.mimevex.common.core.exception.OnesServiceException;
import com.mimevex.common.core.util.OnesSpringContextHolder;
import com.mimevex.kit.extra.util.OnesHttpUtils;
import com.mimevex.mqtt.nano.autoconfigure.OnesNanoMqProperties;
import com.mimevex.mqtt.nano.model.OnesNanoMqPublishReq;
import com.mimevex.mqtt.nano.model.OnesNanoMqPublishRes;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeansException;

/**
 * <h2>----------------------------------------</h2>
 * 功能：NanoMQ消息队列操作工具类
 */
@UtilityClass
@Slf4j
public class OnesNanoMqUtils {

    private static OnesNanoMqProperties properties;

    /**
     * 服务器地址
     */
    private static String MQTT_URL;

    /**
     * 客户端ID
     */
    private static String CLIENT_ID;

    /**
     * 用户名
     */
    private static String USER;

    /**
     * 密码
     */
    private static String PASS;

    static {
        // If this lookup fails, class initialization fails, and later uses of the class in this
        // class loader fail as well.
        try {
            properties = OnesSpringContextHolder.getBean(OnesNanoMqProperties.class);
        } catch (BeansException e){
            log.error("******************* NanoMQ工具类装配失败 *******************");
            throw new OnesServiceException("MQTT服务异常，检测配置参数");
        }
        String url = StrUtil.builder()
                .append(properties.getHost())
                .append(":")
                .append(properties.getPort())
                .append(properties.getPath())
                .toString();
        init(url, properties.getClientId(), properties.getUsername(), properties.getPassword());
        log.warn("******************* NanoMQ工具类装配完成 *******************");
    }

    /**
     * Replaces the shared settings for every later caller.
     */
    public static void init(String mqttUrl, String clientId, String username, String password){
        MQTT_URL = mqttUrl;
        CLIENT_ID = clientId;
        USER = username;
        PASS = password;
    }

    /**
     * The request keeps its defaults of qos 0 and retain false.
     */
    public static boolean publish(String topic, String payload) {
        OnesNanoMqPublishReq dto = new OnesNanoMqPublishReq();
        dto.setClientId(CLIENT_ID);
        dto.setTopic(topic);
        dto.setPayload(payload);
        return OnesNanoMqUtils.publish(dto);
    }

    public static boolean publish(OnesNanoMqPublishReq dto) {
        OnesNanoMqPublishRes res = publish4Res(dto);
        return res.isOk();
    }

    public static OnesNanoMqPublishRes publish4Res(OnesNanoMqPublishReq dto) {
        // Overwrites any client ID the caller set on the request with the shared one.
        dto.setClientId(CLIENT_ID);
        String jsonStr = OnesHttpUtils.post4Auth(USER, PASS, MQTT_URL, JSONUtil.toJsonStr(dto));
        return JSONUtil.toBean(jsonStr, OnesNanoMqPublishRes.class);
    }
}
