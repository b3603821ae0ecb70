/*
 * Checks that a bean implementing IOsMqttClientConnectListener hears a connect, and then a
 * disconnect once the broker stops. The test class itself is that bean. The broker is an
 * in-process mica-mqtt server on a free local port. Static latches carry each callback to the test
 * thread.
 */
package com.mimevex.mqtt.client.event;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.dromara.mica.mqtt.core.server.MqttServer;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.util.TestSocketUtils;

@SpringBootTest(classes = IOsMqttClientConnectListenerTest.class)
@EnableAutoConfiguration
class IOsMqttClientConnectListenerTest implements IOsMqttClientConnectListener {

    static final int PORT = TestSocketUtils.findAvailableTcpPort();
    /**
     * Started during class initialization, so the broker is already listening before the Spring
     * context is built.
     */
    static final MqttServer BROKER = MqttServer.create().ip("127.0.0.1").port(PORT).start();
    static final CountDownLatch CONNECTED = new CountDownLatch(1);
    static final CountDownLatch DISCONNECTED = new CountDownLatch(1);

    public void onConnected() {
        CONNECTED.countDown();
    }

    public void onDisconnect() {
        DISCONNECTED.countDown();
    }

    @DynamicPropertySource
    static void broker(DynamicPropertyRegistry registry) {
        // Points the client at the broker's port; the supplier is read while the context is being
        // built.
        registry.add("mqtt.client.port", () -> PORT);
    }

    @Test
    void connectAndDisconnectReachTheListener() throws Exception {
        assertTrue(CONNECTED.await(10, SECONDS));
        // Stopping the broker drops the connection, which the test expects to arrive as
        // onDisconnect within ten seconds.
        BROKER.stop();
        assertTrue(DISCONNECTED.await(10, SECONDS));
    }
}
