package com.dalbetia.book;

import android.app.Application;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bookserver.BookServer;

/** Starts the book server stand-in once for a test class; the app's API settings point at it. */
public abstract class ServerTestBase {

    protected static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BookServer(new File(".")).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static MyApplication app() {
        Application application = RuntimeEnvironment.getApplication();
        return (MyApplication) application;
    }
}
