package com.dalbetia.book;

import android.app.Application;

import com.ralbezo.core.booklib.db.DB;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import bookserver.BookServer;

/**
 * Starts the book server stand-in once for a test class (the app's API settings point at it), and
 * gives each test a new process.
 */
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

    /** Each test is a new process, as on a device: the app's process-wide singletons start empty. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(LocalData.class, "accessor", null);
        ReflectionHelpers.setStaticField(DB.class, "dao", null);
        ReflectionHelpers.setStaticField(DB.class, "db", null);
        ReflectionHelpers.setStaticField(Config.class, "config", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(IndexDataCache.class, "memorycache").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    protected static MyApplication app() {
        Application application = RuntimeEnvironment.getApplication();
        return (MyApplication) application;
    }
}
