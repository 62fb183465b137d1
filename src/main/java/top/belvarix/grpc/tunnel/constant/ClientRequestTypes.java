/*
 * Names three client request types as string constants, each written with a leading underscore.
 */
package top.belvarix.grpc.tunnel.constant;

/**
 * define client request types
 */
public class ClientRequestTypes {


    public static final String CONNECT = "_CONNECT";

    public static final String DISCONNECT = "_DISCONNECT";

    public static final String HEARTBEAT = "_HEARTBEAT";

}
