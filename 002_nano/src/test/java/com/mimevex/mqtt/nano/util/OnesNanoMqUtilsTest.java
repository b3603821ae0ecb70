/*
 * Runs the static OnesNanoMqUtils helpers against a JDK HttpServer on a free local port. The
 * server records each request's path, Authorization header and body in one string and answers with
 * the JSON held in reply. The tests share static state: the error reply set by the second test is
 * still in place during the third, and the third repoints the helper.
 */
package com.mimevex.mqtt.nano.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;

import cn.hutool.core.io.IoUtil;

import com.mimevex.mqtt.nano.model.OnesNanoMqPublishReq;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

// Settings reach OnesNanoMqUtils through the imports file; by name, init() runs last.
@SpringBootTest(classes = OnesNanoMqUtilsTest.class, properties = "mqtt.http-config.client-id=test-client")
@EnableAutoConfiguration
@TestMethodOrder(MethodOrderer.MethodName.class)
class OnesNanoMqUtilsTest {

    static HttpServer server;
    static String reply = "{\"code\":0}";
    static String request;

    @DynamicPropertySource
    static void nanoMq(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the OS choose the port; the server starts here because the supplier below
        // reads that port while the context is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + IoUtil.readUtf8(exchange.getRequestBody());
            // Length 0 means a chunked response of unknown size, ended by close().
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        server.start();
        registry.add("mqtt.http-config.port", () -> server.getAddress().getPort());
    }

    @Test
    void publishTextPostsJsonWithBasicAuth() {
        assertTrue(OnesNanoMqUtils.publish("a/b", "hi"));
        // No credential property is set here, so the Basic value is whatever the helper holds by
        // default. The client ID comes from the property above, and a bare publish sends qos 0 and
        // retain false.
        assertEquals("/api/v4/mqtt/publish Basic YWRtaW46cHVibGlj "
                + "{\"clientId\":\"test-client\",\"topic\":\"a/b\",\"qos\":0,\"payload\":\"hi\",\"retain\":false}", request);
    }

    @Test
    void publishWithRequestKeepsQosAndRetainAndReturnsTheError() {
        // An error reply comes back as the result object rather than an exception.
        reply = "{\"code\":103,\"description\":\"bad password\"}";
        OnesNanoMqPublishReq dto = new OnesNanoMqPublishReq();
        dto.setClientId("mine");
        dto.setQos(2);
        dto.setRetain(true);
        assertEquals("OnesNanoMqPublishRes(code=103, description=bad password)", OnesNanoMqUtils.publish4Res(dto).toString());
        // The configured client ID replaces the DTO's own one, while qos and retain pass through.
        // Topic and payload, left unset, fall back to fixed values.
        assertTrue(request.endsWith("{\"clientId\":\"test-client\",\"topic\":\"test/connected\",\"qos\":2,\"payload\":\"test succeed\",\"retain\":true}"));
    }

    @Test
    void reInitSendsLaterPublishesElsewhere() {
        // init takes host:port plus path, then client ID, username and password. The result is
        // unchecked because reply still holds the earlier error.
        OnesNanoMqUtils.init("127.0.0.1:" + server.getAddress().getPort() + "/other", "c2", "u", "p");
        OnesNanoMqUtils.publish("a/b", "hi");
        assertEquals("/other Basic dTpw {\"clientId\":\"c2\",\"topic\":\"a/b\",\"qos\":0,\"payload\":\"hi\",\"retain\":false}", request);
    }
}
