// Stand-in for the ERP backend server, which can't be had here: a small in-process HTTP and HTTPS server that
// answers the app's endpoints from data held in memory (loaded from stubs/erp-server/data). Started once per JVM
// by the tests and the start runner; the app's host names point at this machine through the test JVM's hosts file.
package erpserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ErpServer {
    /** Each area's endpoints, loaded by name so that an area not yet written is simply absent. */
    private static final String[] AREAS = {"CoreEndpoints", "StoreVisitEndpoints", "ReportWarehouseEndpoints",
            "HomeEndpoints", "PoFormEndpoints", "PurchasingEndpoints", "DriverEndpoints"};
    private static boolean started;

    private ErpServer() {
    }

    public static synchronized void start() {
        // A system property, unlike the flag, is seen by every class loader of this JVM.
        if (started || System.getProperty("erp.server.started") != null) {
            return;
        }
        try {
            Router router = new Router();
            for (String area : AREAS) {
                Class<?> type;
                try {
                    type = Class.forName("erpserver." + area);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                ((Endpoints) type.getDeclaredConstructor().newInstance()).register(router);
            }
            String address = System.getProperty("erp.server.address", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", router);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
        } catch (BindException inUse) {
            throw new IllegalStateException("ERP stand-in server: the address is held by another process; "
                    + "give this run its own with -Derp.server.address=127.0.0.N", inUse);
        } catch (Exception e) {
            throw new IllegalStateException("ERP stand-in server: " + e, e);
        }
        started = true;
        System.setProperty("erp.server.started", "true");
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = ErpServer.class.getResourceAsStream("/erp-server/erp-server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
