/*
 * Unchecked exception for business errors that carries only a message and no cause.
 */
package com.mimevex.common.core.exception;

/**
 * <h2>----------------------------------------</h2>
 * 功能：业务异常
 */
public class OnesServiceException extends RuntimeException {

    public OnesServiceException(String message) {
        super(message);
    }
}
