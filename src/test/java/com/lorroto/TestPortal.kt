package com.lorroto

import estateportal.PortalServer

/**
 * The portal stand-in of the tests. The build gives the JVM the property lorroto.portal with a
 * free port of this machine (pom.xml), which the app reads once; the stand-in runs there.
 */
object TestPortal {
    private val port = System.getProperty("lorroto.portal")!!.substringAfterLast(':').trimEnd('/').toInt()
    private var server: PortalServer = PortalServer.start(port)

    val portal: PortalServer
        get() = server

    /** Runs block with the portal down, then starts it again on the same port. */
    fun down(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            server = PortalServer.start(port)
        }
    }
}
