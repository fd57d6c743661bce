package com.teldatro.server

import com.sun.net.httpserver.HttpServer
import com.teldatro.server.http.Api
import java.net.InetSocketAddress

/**
 * The platform's HTTP API on 127.0.0.1 at the port Api fixes (20011): each path answers with the
 * given status and body. The app is pointed at it with Api.setApi, as the login does.
 */
class LoopbackApi(routes: Map<String, Pair<Int, String>>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Api.PORT.toInt()), 0)

    init {
        server.createContext("/") { exchange ->
            val (status, body) = routes[exchange.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Api.setApi("127.0.0.1")
    }

    override fun close() = server.stop(0)
}
