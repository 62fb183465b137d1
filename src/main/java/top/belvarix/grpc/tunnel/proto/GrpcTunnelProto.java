/*
 * Holds the protobuf schema for the tunnel messages. When the class is first loaded, its static
 * initializer parses the embedded serialized data into a FileDescriptor. It then takes three
 * message descriptors by position and pairs each with a reflection accessor table. The descriptor
 * and table fields are package-private, so other classes in this package can reach them without
 * going through getDescriptor.
 */
package top.belvarix.grpc.tunnel.proto;

public final class GrpcTunnelProto {

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_top_belvarix_tunnel_grpc_TunnelMessage_descriptor;

  /**
   * Maps each camel-case field name to reflective accessors by position, with one name per
   * descriptor field in field order.
   */
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_top_belvarix_tunnel_grpc_TunnelMessage_fieldAccessorTable;

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_top_belvarix_tunnel_grpc_RequestPayload_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_top_belvarix_tunnel_grpc_RequestPayload_fieldAccessorTable;

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_top_belvarix_tunnel_grpc_ResponsePayload_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_top_belvarix_tunnel_grpc_ResponsePayload_fieldAccessorTable;

  /**
   * The constructor is private because only static members are meant to be used.
   */
  private GrpcTunnelProto() {
  }

  /**
   * No extensions are declared, so the lite registry is left unchanged.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistryLite registry
  ) {
  }

  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistry registry
  ) {
    // The cast selects the lite overload above. Without it, overload resolution would pick this
    // method again and recurse without end.
    registerAllExtensions(
      (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor built in the static block, which is set once class initialization
   * completes.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
    descriptor;

  static {
    // The serialized schema is parsed byte for byte, so altering any escape sequence changes or
    // breaks the parsed result.
    java.lang.String[] descriptorData = {
      "\n\014tunnel.proto\022\030top.belvarix.tunnel" +
        ".grpc\"\216\002\n\rTunnelMessage\022\022\n\nmessage_id\030\001 " +
        "\001(\t\022\021\n\tclient_id\030\002 \001(\t\0223\n\004type\030\003 \001(\0162%." +
        "top.belvarix.tunnel.grpc.MessageTyp" +
        "e\022\021\n\ttimestamp\030\004 \001(\003\0229\n\007request\030\005 \001(\0132(" +
        ".top.belvarix.tunnel.grpc.RequestPa" +
        "yload\022;\n\010response\030\006 \001(\0132).top.belvarix" +
        ".tunnel.grpc.ResponsePayload\022\026\n\016corr" +
        "elation_id\030\007 \001(\t\",\n\016RequestPayload\022\014\n\004ty" +
        "pe\030\001 \001(\t\022\014\n\004data\030\002 \001(\014\"L\n\017ResponsePaylo" +
        "ad\022\014\n\004type\030\001 \001(\t\022\014\n\004code\030\002 \001(\005\022\017\n\007messag" +
        "e\030\003 \001(\t\022\014\n\004data\030\004 \001(\014*_\n\013MessageType\022\022\n" +
        "\016SERVER_REQUEST\020\000\022\023\n\017SERVER_RESPONSE\020\001\022\022" +
        "\n\016CLIENT_REQUEST\020\002\022\023\n\017CLIENT_RESPONSE\020\0032" +
        "|\n\021GrpcTunnelService\022g\n\017EstablishTunnel" +
        "\022\'.top.belvarix.tunnel.grpc.TunnelM" +
        "essage\032\'.top.belvarix.tunnel.grpc.T" +
        "unnelMessage(\0010\001B3\n\036top.belvarix.grp" +
        "c.tunnel.protoB\017GrpcTunnelProtoP\001b\006proto" +
        "3"
    };
    // An empty dependency array means the schema can refer only to its own types. A malformed
    // string makes class initialization fail here.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[]{
        });
    // Index 0 is the first declared message type. The lookups at indexes 1 and 2 rely on the same
    // declaration order.
    internal_static_top_belvarix_tunnel_grpc_TunnelMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each table is built after its descriptor is assigned, because the table reads that
    // descriptor's fields.
    internal_static_top_belvarix_tunnel_grpc_TunnelMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_top_belvarix_tunnel_grpc_TunnelMessage_descriptor,
      new java.lang.String[]{"MessageId", "ClientId", "Type", "Timestamp", "Request", "Response", "CorrelationId",});
    internal_static_top_belvarix_tunnel_grpc_RequestPayload_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Gives two names for message index 1, matched to its fields by position.
    internal_static_top_belvarix_tunnel_grpc_RequestPayload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_top_belvarix_tunnel_grpc_RequestPayload_descriptor,
      new java.lang.String[]{"Type", "Data",});
    internal_static_top_belvarix_tunnel_grpc_ResponsePayload_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Gives four names for message index 2. Reordering them would bind accessors to the wrong
    // fields.
    internal_static_top_belvarix_tunnel_grpc_ResponsePayload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_top_belvarix_tunnel_grpc_ResponsePayload_descriptor,
      new java.lang.String[]{"Type", "Code", "Message", "Data",});
  }

  // @@protoc_insertion_point(outer_class_scope)
}
