/*
 * Checks the tunnel message format and the service's dispatch without a network: a protobuf round
 * trip and the method's streaming kind, then the service driven through a recording observer that
 * stores every reply and notes completion. Test handlers are built from an order and a request
 * type, and stamp their order into the correlation id so that a test can tell which handler
 * replied.
 */
package top.belvarix.grpc.tunnel;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.MethodDescriptor;
import io.grpc.stub.StreamObserver;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import top.belvarix.grpc.tunnel.constant.ClientRequestTypes;
import top.belvarix.grpc.tunnel.handler.MessageHandler;
import top.belvarix.grpc.tunnel.proto.*;
import top.belvarix.grpc.tunnel.service.GrpcTunnelServiceImpl;

/**
 * Tests of the tunnel protocol and its service.
 */
public class GrpcTunnelTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<TunnelMessage> sent = new ArrayList<>();
    private boolean completed;
    private final StreamObserver<TunnelMessage> tunnel = new StreamObserver<TunnelMessage>() {
        public void onNext(TunnelMessage m) {
            sent.add(m);
        }

        public void onError(Throwable t) {
        }

        public void onCompleted() {
            completed = true;
        }
    };

    @Test
    public void messageReadsBackFromItsBytesAndServiceStreamsBothWays() throws Exception {
        TunnelMessage message = TunnelMessage.newBuilder().setMessageId("m1").setClientId("c1")
                .setType(MessageType.CLIENT_RESPONSE).setTimestamp(42L).setCorrelationId("r1")
                .setRequest(RequestPayload.newBuilder().setType("echo").setData(ByteString.copyFromUtf8("in")))
                .setResponse(ResponsePayload.newBuilder().setType("echo").setCode(200).setMessage("ok")
                        .setData(ByteString.copyFromUtf8("out")))
                .build();
        // Every field set, including both payloads, must survive serialising to bytes and parsing
        // back.
        assertEquals(message, TunnelMessage.parseFrom(message.toByteArray()));
        MethodDescriptor method = GrpcTunnelProto.getDescriptor()
                .findServiceByName("GrpcTunnelService").findMethodByName("EstablishTunnel");
        // EstablishTunnel must stream in both directions, which matches its observer-in,
        // observer-out signature.
        assertTrue(method.isClientStreaming() && method.isServerStreaming());
    }

    @Test
    public void messageGoesToFirstSupportingHandlerByOrder() {
        // Handlers are given out of order: orders 5 and 1 both accept echo, so sorting must pick
        // order 1, while the order 0 handler accepts only none.
        StreamObserver<TunnelMessage> client = new GrpcTunnelServiceImpl(
                List.of(handler(5, "echo"), handler(1, "echo"), handler(0, "none"))).establishTunnel(tunnel);
        client.onNext(request("echo"));
        // No handler supports other, so it adds no reply and the count stays at one.
        client.onNext(request("other"));
        assertEquals(1, sent.size());
        assertEquals("order 1", sent.get(0).getCorrelationId());
    }

    @Test
    public void serviceAnswersClientRequestTypesItself() {
        StreamObserver<TunnelMessage> client =
                new GrpcTunnelServiceImpl(List.of(handler(0, null))).establishTunnel(tunnel);
        for (String type : List.of(ClientRequestTypes.CONNECT, ClientRequestTypes.HEARTBEAT,
                ClientRequestTypes.DISCONNECT)) {
            client.onNext(request(type));
            // Message id and timestamp are random and time-based, so they are cleared before
            // comparing; the correlation id must be "id" followed by the type, as request builds
            // it.
            assertEquals(TunnelMessage.newBuilder().setType(MessageType.SERVER_RESPONSE).setCorrelationId("id" + type)
                            .setResponse(ResponsePayload.newBuilder().setType(type).setCode(200)).build(),
                    sent.get(sent.size() - 1).toBuilder().clearMessageId().clearTimestamp().build());
        }
        assertFalse(completed);
        // Completing the client side must complete the recording observer.
        client.onCompleted();
        assertTrue(completed);
    }

    private static TunnelMessage request(String type) {
        return TunnelMessage.newBuilder().setMessageId("id" + type)
                .setRequest(RequestPayload.newBuilder().setType(type)).build();
    }

    private static MessageHandler handler(int order, String type) {
        return new MessageHandler() {
            public boolean support(TunnelMessage m) {
                // A null type makes the handler accept every message.
                return type == null || type.equals(m.getRequest().getType());
            }

            public CompletableFuture<TunnelMessage> handle(TunnelMessage m) {
                // Returns the request itself with the handler's order in the correlation id, for
                // example order 1.
                return CompletableFuture.completedFuture(m.toBuilder().setCorrelationId("order " + order).build());
            }

            public int getOrder() {
                return order;
            }
        };
    }
}
