package top.belvarix.grpc.tunnel;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.MethodDescriptor;
import org.junit.Test;
import top.belvarix.grpc.tunnel.proto.*;

/**
 * Tests of the tunnel protocol.
 */
public class GrpcTunnelTest {

    @Test
    public void messageReadsBackFromItsBytesAndServiceStreamsBothWays() throws Exception {
        TunnelMessage message = TunnelMessage.newBuilder().setMessageId("m1").setClientId("c1")
                .setType(MessageType.CLIENT_RESPONSE).setTimestamp(42L).setCorrelationId("r1")
                .setRequest(RequestPayload.newBuilder().setType("echo").setData(ByteString.copyFromUtf8("in")))
                .setResponse(ResponsePayload.newBuilder().setType("echo").setCode(200).setMessage("ok")
                        .setData(ByteString.copyFromUtf8("out")))
                .build();
        assertEquals(message, TunnelMessage.parseFrom(message.toByteArray()));
        MethodDescriptor method = GrpcTunnelProto.getDescriptor()
                .findServiceByName("GrpcTunnelService").findMethodByName("EstablishTunnel");
        assertTrue(method.isClientStreaming() && method.isServerStreaming());
    }
}
