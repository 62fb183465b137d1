package top.belvarix.grpc.tunnel.handler;

import java.util.concurrent.CompletableFuture;

import top.belvarix.grpc.tunnel.proto.TunnelMessage;

/**
 * Each message goes to a handler whose support returns true. getOrder ranks handlers and returns 0
 * unless overridden, so handlers that keep the default tie.
 */
public interface MessageHandler {

    /**
     * Check if this handler supports processing the given message
     *
     * @param message Tunnel message
     * @return true if this handler can process the message
     */
    boolean support(TunnelMessage message);

    /**
     * Handle the tunnel message
     *
     * @param message Tunnel message
     * @return CompletableFuture with response message
     */
    CompletableFuture<TunnelMessage> handle(TunnelMessage message);

    /**
     * Get handler order
     *
     * @return order value, 0 by default
     */
    default int getOrder() {
        return 0;
    }
}
