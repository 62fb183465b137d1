/*
 * Runs the server side of a two-way tunnel stream: each incoming message either gets an immediate
 * acknowledgement, when its request type is connect, disconnect or heartbeat, or goes to the
 * lowest-ordered handler whose support check accepts it. That handler's future result is later
 * written back on the same stream. Handlers are copied and sorted once at construction, and every
 * write to a stream goes through one synchronized helper.
 */
package top.belvarix.grpc.tunnel.service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import io.grpc.stub.StreamObserver;
import top.belvarix.grpc.tunnel.constant.ClientRequestTypes;
import top.belvarix.grpc.tunnel.handler.MessageHandler;
import top.belvarix.grpc.tunnel.proto.GrpcTunnelServiceGrpc;
import top.belvarix.grpc.tunnel.proto.MessageType;
import top.belvarix.grpc.tunnel.proto.ResponsePayload;
import top.belvarix.grpc.tunnel.proto.TunnelMessage;

/**
 * Serves the tunnel: answers the client request types itself and hands every other message to the
 * first handler, by order, that supports it.
 */
public class GrpcTunnelServiceImpl extends GrpcTunnelServiceGrpc.GrpcTunnelServiceImplBase {

    private final List<MessageHandler> handlers;

    /**
     * @param handlers message handlers, ranked by getOrder, lowest first
     */
    public GrpcTunnelServiceImpl(List<MessageHandler> handlers) {
        // The list is copied before sorting so that an immutable input such as List.of still
        // works; List.sort is stable, so handlers with equal order keep the order they were given
        // in.
        this.handlers = new ArrayList<>(handlers);
        this.handlers.sort(Comparator.comparingInt(MessageHandler::getOrder));
    }

    /**
     * Open the tunnel: returns the observer of the client's messages, answered on tunnel
     */
    @Override
    public StreamObserver<TunnelMessage> establishTunnel(StreamObserver<TunnelMessage> tunnel) {
        return new StreamObserver<TunnelMessage>() {
            @Override
            public void onNext(TunnelMessage message) {
                String type = message.getRequest().getType();
                switch (type) {
                    case ClientRequestTypes.CONNECT:
                    case ClientRequestTypes.DISCONNECT:
                    case ClientRequestTypes.HEARTBEAT:
                        // The acknowledgement gets a fresh random id and echoes the request's
                        // message id as its correlation id, so the client can match it; the
                        // response holds only the request type and code 200.
                        send(tunnel, TunnelMessage.newBuilder().setMessageId(UUID.randomUUID().toString())
                                .setClientId(message.getClientId()).setType(MessageType.SERVER_RESPONSE)
                                .setTimestamp(System.currentTimeMillis()).setCorrelationId(message.getMessageId())
                                .setResponse(ResponsePayload.newBuilder().setType(type).setCode(200)).build());
                        return;
                    default:
                        // Only the first supporting handler runs, and if none supports the message
                        // nothing is sent back. The reply is written whenever the future
                        // completes, possibly on another thread; if the future fails, thenAccept
                        // skips the send.
                        handlers.stream().filter(handler -> handler.support(message)).findFirst().ifPresent(
                                handler -> handler.handle(message).thenAccept(response -> send(tunnel, response)));
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                // Completing the client side completes the reply stream at once.
                tunnel.onCompleted();
            }
        };
    }

    private static void send(StreamObserver<TunnelMessage> tunnel, TunnelMessage message) {
        // Locks on the observer because handler futures may complete on different threads, and
        // gRPC requires calls on one StreamObserver to be serialized.
        synchronized (tunnel) {
            tunnel.onNext(message);
        }
    }
}
