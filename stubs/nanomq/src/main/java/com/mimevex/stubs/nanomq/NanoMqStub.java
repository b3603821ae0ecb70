package com.mimevex.stubs.nanomq;

import java.io.IOException;
import java.net.InetSocketAddress;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.dromara.mica.mqtt.codec.MqttQoS;
import org.dromara.mica.mqtt.core.server.MqttServer;

/**
 * Stand-in for NanoMQ, not NanoMQ: an MQTT broker (mica-mqtt-server) and NanoMQ's HTTP publish call, on 127.0.0.1.
 * System properties: mqtt.port (1883), http.port (8081), path (/api/v4/mqtt/publish), user (admin), password (public).
 */
public class NanoMqStub {

    public static void main(String[] args) throws IOException {
        String credentials = System.getProperty("user", "admin") + ":" + System.getProperty("password", "public");
        MqttServer broker = MqttServer.create().ip("127.0.0.1").port(Integer.getInteger("mqtt.port", 1883)).start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.port", 8081)), 0);
        http.createContext(System.getProperty("path", "/api/v4/mqtt/publish"), exchange -> {
            String given = Base64.decodeStr(StrUtil.removePrefix(StrUtil.nullToEmpty(exchange.getRequestHeaders().getFirst("Authorization")), "Basic "));
            if (given.startsWith(":") || given.endsWith(":")) {
                answer(exchange, 401, 104, "empty username or password");
            } else if (!given.equals(credentials)) {
                answer(exchange, 401, 103, "username or password error");
            } else {
                try {
                    JSONObject req = JSONUtil.parseObj(IoUtil.readUtf8(exchange.getRequestBody()));
                    String topic = req.getStr("topic", "");
                    int qos = req.getInt("qos", 0);
                    if (topic.isEmpty()) {
                        answer(exchange, 400, 107, "missing topic");
                    } else if (StrUtil.containsAny(topic, "+", "#")) {
                        answer(exchange, 400, 115, "illegal topic");
                    } else if (qos < 0 || qos > 2) {
                        answer(exchange, 400, 108, "qos must be 0, 1 or 2");
                    } else {
                        broker.publishAll(topic, StrUtil.utf8Bytes(req.getStr("payload", "")), MqttQoS.valueOf(qos), req.getBool("retain", false));
                        answer(exchange, 200, 0, null);
                    }
                } catch (JSONException e) {
                    answer(exchange, 400, 109, "request parameter is not json");
                }
            }
        });
        http.start();
    }

    static void answer(HttpExchange exchange, int status, int code, String description) throws IOException {
        exchange.sendResponseHeaders(status, 0);
        exchange.getResponseBody().write(new JSONObject().set("code", code).set("description", description).toString().getBytes());
        exchange.close();
    }
}
