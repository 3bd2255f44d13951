// Stand-in for Firebase Cloud Messaging's SendException (com.google.firebase.messaging): an
// upstream send failure.
package com.google.firebase.messaging;

public final class SendException extends Exception {
    public SendException(String message) {
        super(message);
    }
}
