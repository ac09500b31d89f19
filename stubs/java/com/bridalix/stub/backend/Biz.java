// Stand-in backend for the app's shop API (no real backend can be had here): a business error,
// answered as HTTP 200 with {code:500, message:<Chinese text>} so the app toasts the message.
package com.bridalix.stub.backend;

final class Biz extends RuntimeException {
    Biz(String message) {
        super(message, null, false, false);
    }
}
