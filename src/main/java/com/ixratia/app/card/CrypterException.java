package com.ixratia.app.card;

/**
 * Unchecked wrapper, so callers need not declare or catch the cause.
 */
public final class CrypterException extends RuntimeException {

    public CrypterException(Throwable e) {
        super(e);
    }

    public CrypterException(String detailMessage, Throwable e) {
        super(detailMessage, e);
    }
}
