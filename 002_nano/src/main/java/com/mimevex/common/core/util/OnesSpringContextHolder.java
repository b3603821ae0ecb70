/*
 * Keeps the ApplicationContext that Spring hands to this bean in a static field, so static code
 * can fetch beans by type. getBean throws NullPointerException until a context has registered this
 * class.
 */
package com.mimevex.common.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * <h2>----------------------------------------</h2>
 * 功能：Spring上下文持有者，静态获取Bean
 */
public class OnesSpringContextHolder implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
