// Stand-in for the Contentful content delivery and sync API: serves the entries of stubs/content.json.
package stubs.servers

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class ContentServer {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = server.start()

    fun stop() = server.stop(0)
}
