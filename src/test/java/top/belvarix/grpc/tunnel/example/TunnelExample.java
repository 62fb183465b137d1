/*
 * Starts a plaintext gRPC server on the port given as the first argument, or 50051, and serves the
 * tunnel with one handler that answers echo requests by sending the request data back. The handler
 * returns an already completed future, so the service writes each answer at once on the thread
 * that received the request.
 */
package top.belvarix.grpc.tunnel.example;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import io.grpc.Grpc;
import io.grpc.InsecureServerCredentials;
import top.belvarix.grpc.tunnel.handler.MessageHandler;
import top.belvarix.grpc.tunnel.proto.MessageType;
import top.belvarix.grpc.tunnel.proto.ResponsePayload;
import top.belvarix.grpc.tunnel.proto.TunnelMessage;
import top.belvarix.grpc.tunnel.service.GrpcTunnelServiceImpl;

/**
 * Serves the tunnel with one handler, for "echo" requests.
 */
public class TunnelExample {

    /**
     * Serve until stopped
     */
    public static void main(String[] args) throws Exception {
        MessageHandler echo = new MessageHandler() {
            public boolean support(TunnelMessage message) {
                return "echo".equals(message.getRequest().getType());
            }

            public CompletableFuture<TunnelMessage> handle(TunnelMessage message) {
                // Building from the request keeps its message id, client id, timestamp and request
                // payload; only the type, correlation id and response change.
                return CompletableFuture.completedFuture(message.toBuilder()
                        .setType(MessageType.SERVER_RESPONSE).setCorrelationId(message.getMessageId())
                        .setResponse(ResponsePayload.newBuilder().setType("echo").setCode(200)
                                .setData(message.getRequest().getData())).build());
            }
        };
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
        var server = Grpc.newServerBuilderForPort(port, InsecureServerCredentials.create())
                .addService(new GrpcTunnelServiceImpl(List.of(echo))).build().start();
        System.out.println("Tunnel serving on port " + port);
        // Blocks the main thread; the server stops only when it is shut down elsewhere or the
        // process ends.
        server.awaitTermination();
    }
}
