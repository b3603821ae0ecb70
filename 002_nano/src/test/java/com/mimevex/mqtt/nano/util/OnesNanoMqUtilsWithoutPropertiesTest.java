/*
 * With no NanoMQ properties bean in the context, the first call into OnesNanoMqUtils fails in its
 * static initializer. The JVM wraps the OnesServiceException in ExceptionInInitializerError.
 */
package com.mimevex.mqtt.nano.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mimevex.common.core.util.OnesSpringContextHolder;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// A JVM of its own (reuseForks false): OnesNanoMqUtils stays broken after this.
class OnesNanoMqUtilsWithoutPropertiesTest {

    @Test
    void firstUseFailsWithServiceException() {
        // Creating this context fills the holder's static field, which the helper's initializer
        // reads.
        new AnnotationConfigApplicationContext(OnesSpringContextHolder.class);
        Throwable cause = assertThrows(ExceptionInInitializerError.class, () -> OnesNanoMqUtils.publish("a/b", "hi")).getCause();
        assertEquals("com.mimevex.common.core.exception.OnesServiceException: MQTT服务异常，检测配置参数", cause.toString());
    }
}
