// Stand-in for the app-list server that data/api names (its BASE_URL can't be reached here): serves
// stubs/app.json, with {base} replaced by this server's own address, and stubs/icon.png for the
// list's images, on a loopback port. The start and the tests point the app at it through the
// system property app_api_url.
package com.garviria.english_grammar.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object AppListServer {
    fun start(dir: File, port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("/app.json") -> File(dir, "app.json").readText().replace("{base}", base).toByteArray()
                path.endsWith(".png") -> File(dir, "icon.png").readBytes()
                else -> null
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
        System.setProperty("app_api_url", base)
        return server
    }
}
