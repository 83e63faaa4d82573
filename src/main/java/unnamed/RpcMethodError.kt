package unnamed

/** The error an RPC method answers with in place of its result (G__Error: code, field, message). */
typealias RpcMethodError = com.lanmenia.backend_api.generated.g.struct.Error
